package veldetor.agent.room.personal.ui.activity.second_house.model;

import veldetor.agent.room.personal.data.Response;

public class DaikanNumBean extends Response {
}

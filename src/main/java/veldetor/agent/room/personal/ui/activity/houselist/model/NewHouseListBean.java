package veldetor.agent.room.personal.ui.activity.houselist.model;

import veldetor.agent.room.personal.data.Response;

public class NewHouseListBean extends Response {
}

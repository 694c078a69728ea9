package veldetor.agent.room.personal.ui.activity.push_new_house.model;

import veldetor.agent.room.personal.data.Response;

public class EditHouseTypeBean extends Response {
}

package veldetor.agent.room.personal.ui.activity.new_house.model;

import veldetor.agent.room.personal.data.Response;

public class HouseZixunListBean extends Response {
}

package veldetor.agent.room.personal.ui.activity.rent_house.model;

import veldetor.agent.room.personal.data.Response;

public class OwnerBean extends Response {
}

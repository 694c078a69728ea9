package veldetor.agent.room.personal.ui.activity.push_rent_house.model;

import veldetor.agent.room.personal.data.Response;

public class EditRentHouseData2 extends Response {
}

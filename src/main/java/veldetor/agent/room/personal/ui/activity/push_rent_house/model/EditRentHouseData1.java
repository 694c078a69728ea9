package veldetor.agent.room.personal.ui.activity.push_rent_house.model;

import veldetor.agent.room.personal.data.Response;

public class EditRentHouseData1 extends Response {
}

package veldetor.agent.room.personal.ui.activity.pushhouse.model;

import veldetor.agent.room.personal.data.Response;

public class EditHouseData2 extends Response {
}

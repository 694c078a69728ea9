package veldetor.agent.room.personal.ui.activity.pushhouse.model;

import veldetor.agent.room.personal.data.Response;

public class PushHouseBean extends Response {
}

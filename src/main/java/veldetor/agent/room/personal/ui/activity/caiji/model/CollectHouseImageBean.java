package veldetor.agent.room.personal.ui.activity.caiji.model;

import veldetor.agent.room.personal.data.Response;

public class CollectHouseImageBean extends Response {
}

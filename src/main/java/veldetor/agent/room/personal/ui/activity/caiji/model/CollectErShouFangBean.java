package veldetor.agent.room.personal.ui.activity.caiji.model;

import veldetor.agent.room.personal.data.Response;

public class CollectErShouFangBean extends Response {
}

package veldetor.agent.room.personal.ui.activity.bounty.model;

import veldetor.agent.room.personal.data.Response;

public class BountyPersonListBean extends Response {
}

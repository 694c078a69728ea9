package veldetor.agent.room.personal.ui.fragment.keyuan.model;

import veldetor.agent.room.personal.data.Response;

public class AllKeyuanBean extends Response {
}

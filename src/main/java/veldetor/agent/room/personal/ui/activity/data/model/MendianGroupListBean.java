package veldetor.agent.room.personal.ui.activity.data.model;

import veldetor.agent.room.personal.data.Response;

public class MendianGroupListBean extends Response {
}

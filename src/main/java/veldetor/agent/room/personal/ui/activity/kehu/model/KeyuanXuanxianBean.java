package veldetor.agent.room.personal.ui.activity.kehu.model;

import veldetor.agent.room.personal.data.Response;

public class KeyuanXuanxianBean extends Response {
}

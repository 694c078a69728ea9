package veldetor.agent.room.personal.ui.activity.news.model;

import veldetor.agent.room.personal.data.Response;

public class XiaoxiCenterBean extends Response {
}

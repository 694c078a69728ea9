package veldetor.agent.room.personal.ui.activity.wode.model;

import veldetor.agent.room.personal.data.Response;

public class MyGongfangchiDetailsBean extends Response {
}

package veldetor.agent.room.personal.ui.fragment.houselist.model;

import veldetor.agent.room.personal.data.Response;

public class ScreenLableBean extends Response {
}

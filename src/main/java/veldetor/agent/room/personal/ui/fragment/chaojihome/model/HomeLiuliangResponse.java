package veldetor.agent.room.personal.ui.fragment.chaojihome.model;

import veldetor.agent.room.personal.data.Response;

public class HomeLiuliangResponse extends Response {
}

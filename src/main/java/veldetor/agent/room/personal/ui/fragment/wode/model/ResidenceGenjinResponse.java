package veldetor.agent.room.personal.ui.fragment.wode.model;

import veldetor.agent.room.personal.data.Response;

public class ResidenceGenjinResponse extends Response {
}

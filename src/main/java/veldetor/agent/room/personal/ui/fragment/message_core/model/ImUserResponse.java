package veldetor.agent.room.personal.ui.fragment.message_core.model;

import veldetor.agent.room.personal.data.Response;

public class ImUserResponse extends Response {
}

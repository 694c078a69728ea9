package veldetor.agent.room.personal.ui.activity.flow.model.video;

import veldetor.agent.room.personal.data.Response;

public class AudioBean extends Response {
}

package veldetor.agent.room.personal.ui.activity.flow.model.video;

public class CloudVideo {
}

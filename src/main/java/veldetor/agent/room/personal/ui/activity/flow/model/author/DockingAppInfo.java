package veldetor.agent.room.personal.ui.activity.flow.model.author;

public class DockingAppInfo {
}

package veldetor.agent.room.personal.ui.activity.flow.model.data_comparison;

public class Total {
}

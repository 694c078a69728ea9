package veldetor.agent.room.personal.ui.activity.pushhouse.model;

/**
 * The stored draft of a second-hand house being published.
 */
public class PushErshoufangContentBean {
}

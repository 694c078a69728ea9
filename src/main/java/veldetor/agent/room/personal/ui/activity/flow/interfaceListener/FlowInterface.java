/*
 * Callback base for requests: onRequest when one starts, onError with a message.
 */
package veldetor.agent.room.personal.ui.activity.flow.interfaceListener;

public interface FlowInterface {
    void onRequest();
    void onError(String msg);
}

/*
 * Generic listener that receives an item of type T together with its position.
 */
package veldetor.agent.room.personal.ui.activity.flow.interfaceListener;

/**
 *
 * 描述:各种点击监听的接口
 */

public interface OnItemInterface<T> {

    void onItem(T data,int position);
}

/*
 * Wraps the DockingAppInfo list found under an auth-list response's data; null until set.
 */
package veldetor.agent.room.personal.ui.activity.flow.model.author;

import java.util.List;

public class AppAuthList {
    private List<DockingAppInfo> list;

    public List<DockingAppInfo> getList() {
        return list;
    }

    public void setList(List<DockingAppInfo> list) {
        this.list = list;
    }
}

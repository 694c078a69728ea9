/*
 * Response with its data typed as AppAuthList; the authorization service reads getData().getList()
 * from it.
 */
package veldetor.agent.room.personal.ui.activity.flow.model.author;

import veldetor.agent.room.personal.data.Response;

public class AuthListBean extends Response {

    private AppAuthList data;

    public AppAuthList getData() {
        return data;
    }

    public void setData(AppAuthList data) {
        this.data = data;
    }
}

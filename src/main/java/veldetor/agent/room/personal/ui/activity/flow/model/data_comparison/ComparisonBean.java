/*
 * Response whose data is a Comparison, so callers reach its three Total values through getData().
 */
package veldetor.agent.room.personal.ui.activity.flow.model.data_comparison;

import veldetor.agent.room.personal.data.Response;

public class ComparisonBean extends Response{

    private Comparison data;

    public Comparison getData() {
        return data;
    }

    public void setData(Comparison data) {
        this.data = data;
    }
}

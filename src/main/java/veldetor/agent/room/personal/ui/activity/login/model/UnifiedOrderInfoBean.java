/*
 * Holds a response whose data carries one string, private_data, stored and returned exactly as
 * given; it reads null until setPrivate_data is called, and nothing here parses or splits it.
 */
package veldetor.agent.room.personal.ui.activity.login.model;

import veldetor.agent.room.personal.data.Response;

public class UnifiedOrderInfoBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String private_data;

        public String getPrivate_data() {
            return private_data;
        }

        public void setPrivate_data(String private_data) {
            this.private_data = private_data;
        }
    }
}

/*
 * Holds a server reply that adds to Response one data object with a single String field,
 * bounty_info_id; data and the id both stay null until their setters run.
 */
package veldetor.agent.room.personal.ui.activity.bounty.model;

import veldetor.agent.room.personal.data.Response;

public class RecommendBountyBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String bounty_info_id;

        public String getBounty_info_id() {
            return bounty_info_id;
        }

        public void setBounty_info_id(String bounty_info_id) {
            this.bounty_info_id = bounty_info_id;
        }
    }
}

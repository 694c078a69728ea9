/*
 * Holds the counts of handled and not-yet-handled coupons as strings. CouponsService passes both
 * on unchanged to CouponsCountCall, and only when data is present.
 */
package veldetor.agent.room.personal.cpupons.model;

import veldetor.agent.room.personal.data.Response;

public class MeCouponsCountResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Strings, not numbers, so a missing value arrives at the callback as null rather than 0.
         */
        private String count;
        private String used_count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getUsed_count() {
            return used_count;
        }

        public void setUsed_count(String used_count) {
            this.used_count = used_count;
        }
    }
}

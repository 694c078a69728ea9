/*
 * Holds a response whose data describes one order: its order_sn, a title, a duration text, start
 * and end times kept as strings, and amount_money as a double. The accessors store and return
 * values as they are, with no formatting or checks.
 */
package veldetor.agent.room.personal.ui.activity.login.model;

import veldetor.agent.room.personal.data.Response;

public class OrderAffirmInfoBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_sn;
        private String order_title;
        private String duration_text;
        /**
         * Both times are plain strings; nothing here parses them or checks that the start comes
         * before the end.
         */
        private String start_time;
        private String end_time;
        /**
         * A primitive double, so it reads 0.0 when never set, while the string fields read null.
         */
        private double amount_money;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_title() {
            return order_title;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public String getDuration_text() {
            return duration_text;
        }

        public void setDuration_text(String duration_text) {
            this.duration_text = duration_text;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public double getAmount_money() {
            return amount_money;
        }

        public void setAmount_money(double amount_money) {
            this.amount_money = amount_money;
        }
    }
}

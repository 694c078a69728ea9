/*
 * Holds a response whose data carries one string, order_sn; the field stays null until setOrder_sn
 * is called, and the getter returns it unchanged.
 */
package veldetor.agent.room.personal.ui.activity.login.model;

import veldetor.agent.room.personal.data.Response;

public class CreateOrderBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}

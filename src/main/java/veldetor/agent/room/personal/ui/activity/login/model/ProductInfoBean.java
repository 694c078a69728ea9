/*
 * Holds a response whose data wraps a list of entries, each with product_id, duration_text, money
 * and message, all kept as strings. The list and its entries are handed out by reference and read
 * null until set.
 */
package veldetor.agent.room.personal.ui.activity.login.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class ProductInfoBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list; none of its four fields is validated or converted.
         */
        public static class ListBean {

            private String product_id;
            private String duration_text;
            /**
             * Text, not a number, so any arithmetic first needs a parse, which fails on text that
             * is not a number.
             */
            private String money;
            private String message;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getDuration_text() {
                return duration_text;
            }

            public void setDuration_text(String duration_text) {
                this.duration_text = duration_text;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}

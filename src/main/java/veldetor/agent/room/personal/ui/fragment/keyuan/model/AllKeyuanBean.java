/*
 * Models a response holding a page of customer records: a count and a list of entries, each entry
 * a flat set of twelve string fields. Nothing here derives one value from another. So count is
 * whatever was set and need not equal the list's size. Unset strings read as null and an unset
 * count reads as 0.
 */
package veldetor.agent.room.personal.ui.fragment.keyuan.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class AllKeyuanBean extends Response {

    /**
     * Null when no body was mapped; check it before reading count or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept apart from list, so it can differ from list.size(); for example, a count of 40 can
         * sit beside a list of 20 entries.
         */
        private int count;
        /**
         * Null when unset; an empty list and a null list are both possible and need separate
         * handling.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One customer record. Every field is a String, so values that look like numbers or times
         * arrive as text and must be parsed before use in arithmetic or sorting.
         */
        public static class ListBean {

            /**
             * A String, so any leading zeros survive; compare it with equals, not ==.
             */
            private String customer_number;
            private String nick_name;
            private String mobile;
            private String rank;
            private String yixiang;
            private String source;
            private String customer_status;
            /**
             * Text with no format rule in this class; parse it with the format the sender uses.
             */
            private String input_time;
            /**
             * The bili and jine fields come in two pairs, one suffixed _keyuan and one _fangyuan.
             * Each field is read and set on its own, and no link is kept between them.
             */
            private String bili_keyuan;
            private String jine_keyuan;
            private String bili_fangyuan;
            private String jine_fangyuan;

            public String getCustomer_number() {
                return customer_number;
            }

            public void setCustomer_number(String customer_number) {
                this.customer_number = customer_number;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getYixiang() {
                return yixiang;
            }

            public void setYixiang(String yixiang) {
                this.yixiang = yixiang;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getCustomer_status() {
                return customer_status;
            }

            public void setCustomer_status(String customer_status) {
                this.customer_status = customer_status;
            }

            public String getInput_time() {
                return input_time;
            }

            public void setInput_time(String input_time) {
                this.input_time = input_time;
            }

            public String getBili_keyuan() {
                return bili_keyuan;
            }

            public void setBili_keyuan(String bili_keyuan) {
                this.bili_keyuan = bili_keyuan;
            }

            public String getJine_keyuan() {
                return jine_keyuan;
            }

            public void setJine_keyuan(String jine_keyuan) {
                this.jine_keyuan = jine_keyuan;
            }

            public String getBili_fangyuan() {
                return bili_fangyuan;
            }

            public void setBili_fangyuan(String bili_fangyuan) {
                this.bili_fangyuan = bili_fangyuan;
            }

            public String getJine_fangyuan() {
                return jine_fangyuan;
            }

            public void setJine_fangyuan(String jine_fangyuan) {
                this.jine_fangyuan = jine_fangyuan;
            }
        }
    }
}

/*
 * Holds the parsed details of one recommended customer: a top-level data object plus a url string,
 * where data carries a single CustomerBean, an int count and a list of ListBean entries. Each
 * class is a plain mutable holder whose setters store the given reference and whose getters return
 * it unchanged, so a caller that edits the returned list edits the holder's list. Nothing here
 * checks that count matches the list size or that any field is set. Unset Strings and lists stay
 * null, and unset ints stay 0. Fields and accessors keep the snake_case key names rather than Java
 * camel case.
 */
package veldetor.agent.room.personal.ui.activity.recommend.model;

import veldetor.agent.room.personal.data.Response;

import java.util.List;

/**
 * Adds data and url to the fields that Response contributes; both stay null until their setters
 * run.
 */
public class MeRecommendPassengerDetailsResponse extends Response {

    private DataBean data;
    private String url;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Payload of the response: one customer record plus a count and a list of entries, each set
     * independently of the others.
     */
    public static class DataBean {

        private CustomerBean customer;
        /**
         * Stored apart from list, and no code here ties it to list.size(), so the two can
         * disagree, for example count 5 with a 2-element list.
         */
        private int count;
        /**
         * Null until setList runs, so callers see a missing list and an empty list as different
         * states.
         */
        private List<ListBean> list;

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list object rather than a copy, so later changes to that list show
         * through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flat record of the customer in which every value except id, create_time and delete is a
         * String, so pairs such as zongjia_min/zongjia_max or area_min/area_max must be parsed by
         * the reader before any numeric comparison.
         */
        public static class CustomerBean {
            private int id;
            private String shop_serial_number;
            private String personnel_serial_number;
            private String store_serial_number;
            private String customer_number;
            private String bili_fangyuan;
            private String bili_keyuan;
            private String jine_fangyuan;
            private String jine_keyuan;
            /**
             * An int here, while ListBean below holds create_time as a String, so the two
             * timestamps cannot be assigned to each other without conversion.
             */
            private int create_time;
            private int delete;
            private String huxing;
            private String yixiangquyu;
            private String xiaoqu_name;
            private String zongjia_min;
            private String zongjia_max;
            private String area_min;
            private String area_max;
            private String rank;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShop_serial_number() {
                return shop_serial_number;
            }

            public void setShop_serial_number(String shop_serial_number) {
                this.shop_serial_number = shop_serial_number;
            }

            public String getPersonnel_serial_number() {
                return personnel_serial_number;
            }

            public void setPersonnel_serial_number(String personnel_serial_number) {
                this.personnel_serial_number = personnel_serial_number;
            }

            public String getStore_serial_number() {
                return store_serial_number;
            }

            public void setStore_serial_number(String store_serial_number) {
                this.store_serial_number = store_serial_number;
            }

            public String getCustomer_number() {
                return customer_number;
            }

            public void setCustomer_number(String customer_number) {
                this.customer_number = customer_number;
            }

            public String getBili_fangyuan() {
                return bili_fangyuan;
            }

            public void setBili_fangyuan(String bili_fangyuan) {
                this.bili_fangyuan = bili_fangyuan;
            }

            public String getBili_keyuan() {
                return bili_keyuan;
            }

            public void setBili_keyuan(String bili_keyuan) {
                this.bili_keyuan = bili_keyuan;
            }

            public String getJine_fangyuan() {
                return jine_fangyuan;
            }

            public void setJine_fangyuan(String jine_fangyuan) {
                this.jine_fangyuan = jine_fangyuan;
            }

            public String getJine_keyuan() {
                return jine_keyuan;
            }

            public void setJine_keyuan(String jine_keyuan) {
                this.jine_keyuan = jine_keyuan;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public int getDelete() {
                return delete;
            }

            public void setDelete(int delete) {
                this.delete = delete;
            }

            public String getHuxing() {
                return huxing;
            }

            public void setHuxing(String huxing) {
                this.huxing = huxing;
            }

            public String getYixiangquyu() {
                return yixiangquyu;
            }

            public void setYixiangquyu(String yixiangquyu) {
                this.yixiangquyu = yixiangquyu;
            }

            public String getXiaoqu_name() {
                return xiaoqu_name;
            }

            public void setXiaoqu_name(String xiaoqu_name) {
                this.xiaoqu_name = xiaoqu_name;
            }

            public String getZongjia_min() {
                return zongjia_min;
            }

            public void setZongjia_min(String zongjia_min) {
                this.zongjia_min = zongjia_min;
            }

            public String getZongjia_max() {
                return zongjia_max;
            }

            public void setZongjia_max(String zongjia_max) {
                this.zongjia_max = zongjia_max;
            }

            public String getArea_min() {
                return area_min;
            }

            public void setArea_min(String area_min) {
                this.area_min = area_min;
            }

            public String getArea_max() {
                return area_max;
            }

            public void setArea_max(String area_max) {
                this.area_max = area_max;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }
        }

        /**
         * One entry of the list, holding only a create_time String and an int type; type reads 0
         * when it was never set.
         */
        public static class ListBean {

            private String create_time;
            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}

/*
 * Holds a page of recommended customers: data carries an int count and a list of ListBean rows,
 * and url sits beside data at the top level. Each row is a flat mutable record of Strings plus one
 * int type, filled by setters and read back by getters with no validation or copying. Compared
 * with the CustomerBean of the details response, a row drops id, delete and the serial-number
 * strings, adds sex, yixiang, source and customer_status, and holds create_time as a String.
 */
package veldetor.agent.room.personal.ui.activity.recommend.model;

import veldetor.agent.room.personal.data.Response;

import java.util.List;

/**
 * Extends Response with data and url, both null until set.
 */
public class MeRecommendPassengerResponse extends Response {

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
     * Container for the rows; count is held apart from list, and nothing here keeps the two equal.
     */
    public static class DataBean {

        private int count;
        /**
         * Null until setList stores the caller's reference; getList hands back that same object.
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
         * One recommended customer row; the accessors below follow a different order than the
         * fields, which has no effect because each accessor reads only its own field.
         */
        public static class ListBean {
            private String customer_number;
            private String bili_fangyuan;
            private String bili_keyuan;
            private String jine_fangyuan;
            private String jine_keyuan;
            /**
             * A String here, unlike the int create_time in the details CustomerBean, so code that
             * moves values between the two must convert them.
             */
            private String create_time;
            private String huxing;
            private String yixiangquyu;
            private String xiaoqu_name;
            /**
             * The zongjia and area min/max pairs arrive as Strings, so readers must parse them and
             * handle null or non-numeric text before comparing.
             */
            private String zongjia_min;
            private String zongjia_max;
            private String area_min;
            private String area_max;
            private String rank;
            /**
             * The only int in the row; it defaults to 0 when not set, which callers cannot tell
             * apart from an explicit 0.
             */
            private int type;
            private String sex;
            private String yixiang;
            private String source;
            /**
             * Held as a plain String rather than an enum, so any value that is set is kept
             * unchanged.
             */
            private String customer_status;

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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getHuxing() {
                return huxing;
            }

            public void setHuxing(String huxing) {
                this.huxing = huxing;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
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
    }
}

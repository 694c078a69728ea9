/*
 * Models a server reply that adds a url string and a nested data object to the shared Response
 * base, where the data object's only content is one edit record of many fields. The classes only
 * hold state: every getter returns the field exactly as stored and every setter overwrites it,
 * with no checks, defaults or conversion. Callers should therefore treat any field as possibly
 * unset, and check each nesting level (data, then edit) before reading deeper.
 */
package veldetor.agent.room.personal.ui.activity.kehu.model;

import veldetor.agent.room.personal.data.Response;

import java.util.List;

public class UpdataKehuResponse extends Response {

    /**
     * Stays null until setData is called, so getData().getEdit() needs a null check on both levels
     * before use.
     */
    private DataBean data;
    /**
     * Independent of data: either one can be set while the other is still null.
     */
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
     * Static nested, so it can be created without an enclosing UpdataKehuResponse; it does nothing
     * but wrap a single EditBean.
     */
    public static class DataBean {

        /**
         * Null until setEdit is called; nothing here creates a default EditBean.
         */
        private EditBean edit;

        public EditBean getEdit() {
            return edit;
        }

        public void setEdit(EditBean edit) {
            this.edit = edit;
        }

        /**
         * Flat record of scalar fields and string lists. If it is filled by a library that binds
         * fields by name, renaming a field here would stop that field from being set.
         */
        public static class EditBean {

            /**
             * Unset int fields keep Java's default of 0, so for id, customer_status, sex and the
             * three time fields a 0 cannot be told apart from a value that was never supplied.
             */
            private int id;
            private String customer_number;
            private String rank;
            private String yixiang;
            private int customer_status;
            private String nick_name;
            private String real_name;
            private int sex;
            private String mobile;
            private String beiyong_mobile;
            private String remarks;
            /**
             * The three time fields are 32-bit ints, so they cannot hold any value above
             * Integer.MAX_VALUE (2147483647).
             */
            private int input_time;
            private int next_genjin_time;
            private int genjin_time;
            private String shop_personnel_serial_number;
            private String yixiangquyu;
            private String xiaoqu_name;
            /**
             * The price bounds are Strings, not numbers, so they must be parsed before they are
             * compared. A plain string comparison would rank "9" above "10".
             */
            private String zongjia_min;
            private String zongjia_max;
            /**
             * The area bounds are also Strings and follow the same rule: parse them before any
             * numeric range check.
             */
            private String area_min;
            private String area_max;
            private String source;
            /**
             * List fields are null until set, which is different from an empty list; callers
             * iterating them must check for null first.
             */
            private List<String> huxing;
            private List<String> fangwuyongtu;
            private List<String> zhuangxiuleixing;
            private List<String> floor_type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCustomer_number() {
                return customer_number;
            }

            public void setCustomer_number(String customer_number) {
                this.customer_number = customer_number;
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

            public int getCustomer_status() {
                return customer_status;
            }

            public void setCustomer_status(int customer_status) {
                this.customer_status = customer_status;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getBeiyong_mobile() {
                return beiyong_mobile;
            }

            public void setBeiyong_mobile(String beiyong_mobile) {
                this.beiyong_mobile = beiyong_mobile;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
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

            public int getInput_time() {
                return input_time;
            }

            public void setInput_time(int input_time) {
                this.input_time = input_time;
            }

            public int getNext_genjin_time() {
                return next_genjin_time;
            }

            public void setNext_genjin_time(int next_genjin_time) {
                this.next_genjin_time = next_genjin_time;
            }

            public int getGenjin_time() {
                return genjin_time;
            }

            public void setGenjin_time(int genjin_time) {
                this.genjin_time = genjin_time;
            }

            public String getShop_personnel_serial_number() {
                return shop_personnel_serial_number;
            }

            public void setShop_personnel_serial_number(String shop_personnel_serial_number) {
                this.shop_personnel_serial_number = shop_personnel_serial_number;
            }

            /**
             * Returns the stored list itself, not a copy, so a caller that modifies it changes
             * this record's state.
             */
            public List<String> getHuxing() {
                return huxing;
            }

            /**
             * Keeps the caller's list reference. If the caller later adds to that same list,
             * getHuxing shows the change; the other three list setters behave the same way.
             */
            public void setHuxing(List<String> huxing) {
                this.huxing = huxing;
            }

            public List<String> getFangwuyongtu() {
                return fangwuyongtu;
            }

            public void setFangwuyongtu(List<String> fangwuyongtu) {
                this.fangwuyongtu = fangwuyongtu;
            }

            public List<String> getZhuangxiuleixing() {
                return zhuangxiuleixing;
            }

            public void setZhuangxiuleixing(List<String> zhuangxiuleixing) {
                this.zhuangxiuleixing = zhuangxiuleixing;
            }

            public List<String> getFloor_type() {
                return floor_type;
            }

            public void setFloor_type(List<String> floor_type) {
                this.floor_type = floor_type;
            }
        }
    }
}

package veldetor.agent.room.personal.ui.activity.kehu.model;

import veldetor.agent.room.personal.data.Response;

public class KeyuanDetailsBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private EditBean edit;

        public EditBean getEdit() {
            return edit;
        }

        public void setEdit(EditBean edit) {
            this.edit = edit;
        }

        public static class EditBean {

            private String customer_number;
            private String nick_name;
            private String mobile;
            private String rank;
            private String yixiang;
            private String source;
            private String customer_status;
            private String yixiangquyu;
            private String xiaoqu_name;
            private String huxing_str;
            private String zongjia_min;
            private String zongjia_max;
            private String area_min;
            private String area_max;
            private String fangwuyongtu_str;
            private String zhuangxiuleixing_str;
            private String floor_type_str;
            private String remarks;
            private String input_time;
            private int is_gongke;
            private String jingjiren_serial_number;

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

            public String getHuxing_str() {
                return huxing_str;
            }

            public void setHuxing_str(String huxing_str) {
                this.huxing_str = huxing_str;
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

            public String getFangwuyongtu_str() {
                return fangwuyongtu_str;
            }

            public void setFangwuyongtu_str(String fangwuyongtu_str) {
                this.fangwuyongtu_str = fangwuyongtu_str;
            }

            public String getZhuangxiuleixing_str() {
                return zhuangxiuleixing_str;
            }

            public void setZhuangxiuleixing_str(String zhuangxiuleixing_str) {
                this.zhuangxiuleixing_str = zhuangxiuleixing_str;
            }

            public String getFloor_type_str() {
                return floor_type_str;
            }

            public void setFloor_type_str(String floor_type_str) {
                this.floor_type_str = floor_type_str;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getInput_time() {
                return input_time;
            }

            public void setInput_time(String input_time) {
                this.input_time = input_time;
            }

            public int getIs_gongke() {
                return is_gongke;
            }

            public void setIs_gongke(int is_gongke) {
                this.is_gongke = is_gongke;
            }

            public String getJingjiren_serial_number() {
                return jingjiren_serial_number;
            }

            public void setJingjiren_serial_number(String jingjiren_serial_number) {
                this.jingjiren_serial_number = jingjiren_serial_number;
            }
        }
    }
}

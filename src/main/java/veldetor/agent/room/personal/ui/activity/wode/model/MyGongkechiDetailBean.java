/*
 * Carries the result of one detail request as plain mutable state: the inherited Response part,
 * plus a DataBean that pairs a single TitleBean of header strings with a list of personnel
 * entries. Nothing is computed here. Each getter hands back the stored reference and each setter
 * replaces it, so a field stays null until something sets it.
 */
package veldetor.agent.room.personal.ui.activity.wode.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class MyGongkechiDetailBean extends Response {

    /**
     * Null until setData is called, so readers must check it before reaching title or
     * personnel_list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private TitleBean title;
        /**
         * Entries reuse MyGongfangchiDetailsBean.DataBean.ListBean instead of a type of their own,
         * so changing that nested class also changes the shape of this list.
         */
        private List<MyGongfangchiDetailsBean.DataBean.ListBean> personnel_list;

        public TitleBean getTitle() {
            return title;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        /**
         * Returns the same list object that was set, not a copy, so edits made through it are seen
         * by every holder of this DataBean.
         */
        public List<MyGongfangchiDetailsBean.DataBean.ListBean> getPersonnel_list() {
            return personnel_list;
        }

        public void setPersonnel_list(List<MyGongfangchiDetailsBean.DataBean.ListBean> personnel_list) {
            this.personnel_list = personnel_list;
        }

        /**
         * Every field here is a String, including bili_keyuan and jine_keyuan. Any arithmetic on
         * them needs the caller to parse the text and to handle null or malformed values.
         */
        public static class TitleBean {

            private String customer_number;
            private String nick_name;
            private String rank;
            private String yixiang;
            private String source;
            private String yixiangquyu;
            private String xiaoqu_name;
            private String bili_keyuan;
            private String jine_keyuan;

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
        }
    }
}

/*
 * Carries entries in data.list that each pair a TitleBean, made of five string fields from
 * customer_number to rank, with a personnel_list. The people reuse
 * MyGongfangListBean.DataBean.ListBeanX.ListBean, the same person type that response uses for its
 * houses, so both share one shape.
 */
package veldetor.agent.room.personal.ui.activity.wode.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class MyGongkeListBean extends Response {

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

        public static class ListBean {

            private TitleBean title;
            /**
             * null if never set; the element type lives in MyGongfangListBean, so edits there
             * change this list too.
             */
            private List<MyGongfangListBean.DataBean.ListBeanX.ListBean> personnel_list;

            public TitleBean getTitle() {
                return title;
            }

            public void setTitle(TitleBean title) {
                this.title = title;
            }

            public List<MyGongfangListBean.DataBean.ListBeanX.ListBean> getPersonnel_list() {
                return personnel_list;
            }

            public void setPersonnel_list(List<MyGongfangListBean.DataBean.ListBeanX.ListBean> personnel_list) {
                this.personnel_list = personnel_list;
            }

            public static class TitleBean {

                /**
                 * customer_number is text, so any leading zeros it has are kept.
                 */
                private String customer_number;
                private String nick_name;
                /**
                 * This mobile belongs to the TitleBean itself, apart from the mobile of each
                 * person in personnel_list.
                 */
                private String mobile;
                private String yixiang;
                /**
                 * rank is a string, so ordering by it compares text unless converted: "10" sorts
                 * before "9".
                 */
                private String rank;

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

                public String getYixiang() {
                    return yixiang;
                }

                public void setYixiang(String yixiang) {
                    this.yixiang = yixiang;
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
}

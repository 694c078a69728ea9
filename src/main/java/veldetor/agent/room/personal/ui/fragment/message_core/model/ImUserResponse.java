/*
 * Shapes a server answer whose data bean holds a list of ListBean entries, each with three String
 * fields: huanxin_username, mobile and headimg. Every class only stores and returns its fields.
 */
package veldetor.agent.room.personal.ui.fragment.message_core.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class ImUserResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null unless set, so a caller has to check it before iterating; an empty list and a
         * missing list are different states here.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * All three values are stored as given, with no trimming or checking.
             */
            private String huanxin_username;
            private String mobile;
            private String headimg;

            public String getHuanxin_username() {
                return huanxin_username;
            }

            public void setHuanxin_username(String huanxin_username) {
                this.huanxin_username = huanxin_username;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }
    }
}

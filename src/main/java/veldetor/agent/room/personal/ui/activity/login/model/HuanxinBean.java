/*
 * Holds a response whose data carries two strings, huanxin_username and huanxin_password, the same
 * pair that GetUserInfoBean.DataBean also holds. Both read null until set, and the accessors store
 * and return them without copying or checks.
 */
package veldetor.agent.room.personal.ui.activity.login.model;

import veldetor.agent.room.personal.data.Response;

public class HuanxinBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, attached through setData.
     */
    public static class DataBean {

        private String huanxin_username;
        private String huanxin_password;

        public String getHuanxin_username() {
            return huanxin_username;
        }

        public void setHuanxin_username(String huanxin_username) {
            this.huanxin_username = huanxin_username;
        }

        public String getHuanxin_password() {
            return huanxin_password;
        }

        public void setHuanxin_password(String huanxin_password) {
            this.huanxin_password = huanxin_password;
        }
    }
}

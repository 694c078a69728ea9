/*
 * Holds a response whose data carries a single token string; it stays null until setToken is
 * called, and getToken returns it unchanged.
 */
package veldetor.agent.room.personal.ui.activity.login.model;

import veldetor.agent.room.personal.data.Response;

public class LoginBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}

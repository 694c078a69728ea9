/*
 * Holds a server answer: the shared code and msg plus data, which carries two strings, subs_id and
 * phone_no_x. All values stay null until set; nothing here checks them.
 */
package veldetor.agent.room.personal.model;

import veldetor.agent.room.personal.data.Response;

public class PhoneprotectionBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String subs_id;
        private String phone_no_x;

        public String getSubs_id() {
            return subs_id;
        }

        public void setSubs_id(String subs_id) {
            this.subs_id = subs_id;
        }

        public String getPhone_no_x() {
            return phone_no_x;
        }

        public void setPhone_no_x(String phone_no_x) {
            this.phone_no_x = phone_no_x;
        }
    }
}

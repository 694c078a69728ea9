/*
 * Reply type extending Response whose data holds a single field, number, kept as a String rather
 * than a numeric type. data stays null until setData runs.
 */
package veldetor.agent.room.personal.ui.activity.liebian.model;

import veldetor.agent.room.personal.data.Response;

public class AddPageBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}

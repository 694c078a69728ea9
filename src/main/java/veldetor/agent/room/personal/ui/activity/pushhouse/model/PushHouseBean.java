/*
 * Reply to a publish request: the shared Response fields plus a data object whose serial_number
 * names the stored house.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse.model;

import veldetor.agent.room.personal.data.Response;

public class PushHouseBean extends Response {

    /**
     * Stays null unless set, so a reader checks it before calling getSerial_number.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String serial_number;

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }
    }
}

/*
 * Response whose data carries only serial_number_quarters, the key name that
 * EditNewHouseBean.HouseBean and PushNewHouseContentBean also hold. Both getData() and that field
 * are null until set.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house.model;

import veldetor.agent.room.personal.data.Response;

public class PushNewHouseBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String serial_number_quarters;

        public String getSerial_number_quarters() {
            return serial_number_quarters;
        }

        public void setSerial_number_quarters(String serial_number_quarters) {
            this.serial_number_quarters = serial_number_quarters;
        }
    }
}

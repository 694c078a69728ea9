/*
 * Reply type extending Response whose data object holds one string, jingxuan_serial_number.
 * getData returns null until setData runs, so callers should check data before reading the number.
 */
package veldetor.agent.room.personal.ui.activity.liebian.model;

import veldetor.agent.room.personal.data.Response;

public class AddJingxuanHouseBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String jingxuan_serial_number;

        public String getJingxuan_serial_number() {
            return jingxuan_serial_number;
        }

        public void setJingxuan_serial_number(String jingxuan_serial_number) {
            this.jingxuan_serial_number = jingxuan_serial_number;
        }
    }
}

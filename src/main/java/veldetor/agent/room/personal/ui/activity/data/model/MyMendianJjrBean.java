/*
 * Models a list of agents: DataBean wraps a list of PersonnelBean, each with a serial number, a
 * name and a mobile, all strings. JingjirenListAdapter shows the name and mobile of each entry.
 * personnel_serial_number has the same name as the extra that the data centre screen reads and
 * passes to its count requests.
 */
package veldetor.agent.room.personal.ui.activity.data.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class MyMendianJjrBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when never set; an adapter built on it shows no rows only if it is given an empty
         * list.
         */
        private List<PersonnelBean> personnel;

        public List<PersonnelBean> getPersonnel() {
            return personnel;
        }

        public void setPersonnel(List<PersonnelBean> personnel) {
            this.personnel = personnel;
        }

        public static class PersonnelBean {

            private String personnel_serial_number;
            private String name;
            /**
             * Held as a String, so formatting such as leading zeros or a plus sign is kept as
             * given.
             */
            private String mobile;

            public String getPersonnel_serial_number() {
                return personnel_serial_number;
            }

            public void setPersonnel_serial_number(String personnel_serial_number) {
                this.personnel_serial_number = personnel_serial_number;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}

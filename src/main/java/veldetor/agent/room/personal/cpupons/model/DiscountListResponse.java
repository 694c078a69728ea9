/*
 * Holds the answer of the limited-time discount list: data carries one page in list and a count.
 * CouponsService passes only data.list to DiscountListCall, or null when data is missing.
 */
package veldetor.agent.room.personal.cpupons.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class DiscountListResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * A primitive int, so it reads 0 when absent; the service does not forward it.
         */
        private int count;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * One discount campaign: an identifier and name, how many houses it covers, two times as
         * strings, and a numeric status.
         */
        public static class ListBean {

            private String serial_number;
            private String name;
            /**
             * A primitive int, so it reads 0 when the field is missing.
             */
            private int house_count;
            /**
             * Both times stay strings and are not parsed in this class.
             */
            private String create_time;
            private String end_time;
            /**
             * An int code; its values are not interpreted anywhere in this class.
             */
            private int status;

            public String getSerial_number() {
                return serial_number;
            }

            public void setSerial_number(String serial_number) {
                this.serial_number = serial_number;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getHouse_count() {
                return house_count;
            }

            public void setHouse_count(int house_count) {
                this.house_count = house_count;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}

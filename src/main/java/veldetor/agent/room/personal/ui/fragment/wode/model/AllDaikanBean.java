/*
 * Holds one list response: a count plus entries, each with a serial number, an integer type, a
 * house name and an image string. It only stores values; nothing here checks or converts them.
 */
package veldetor.agent.room.personal.ui.fragment.wode.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class AllDaikanBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored apart from list, so it need not match the list size; it stays 0 if never set.
         */
        private int count;
        /**
         * Null, not empty, if never set, so callers should check it before iterating.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String yuekan_serial_number;
            /**
             * Held as a plain int, with no mapping here from a value to its meaning.
             */
            private int type;
            private String house_name;
            private String image;

            public String getYuekan_serial_number() {
                return yuekan_serial_number;
            }

            public void setYuekan_serial_number(String yuekan_serial_number) {
                this.yuekan_serial_number = yuekan_serial_number;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}

/*
 * Models the list of stores: DataBean holds a list of StoreBean, and each StoreBean is a serial
 * number plus a display name, both strings.
 */
package veldetor.agent.room.personal.ui.activity.data.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class MyDataInitializationBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when never set, which differs from an empty list; code iterating it must handle
         * both cases.
         */
        private List<StoreBean> store;

        public List<StoreBean> getStore() {
            return store;
        }

        public void setStore(List<StoreBean> store) {
            this.store = store;
        }

        public static class StoreBean {

            /**
             * Held as a String, so it is compared with equals and keeps whatever characters it was
             * given, leading zeros included.
             */
            private String store_serial_number;
            private String store_name;

            public String getStore_serial_number() {
                return store_serial_number;
            }

            public void setStore_serial_number(String store_serial_number) {
                this.store_serial_number = store_serial_number;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }
        }
    }
}

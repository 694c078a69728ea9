/*
 * Carries the store figures table: data.list holds one row per store, with a serial number, a name
 * and six int counts. StatisticsListFragment shows store_name in its fixed column, sends
 * store_serial_number and store_name to MendianDataActivity on a click, and lays the counts out in
 * field order under its six headings.
 */
package veldetor.agent.room.personal.ui.activity.statistics.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class StatisticsModelReponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Passed as the store_serial_number extra when a name is clicked, so this value
             * identifies the store on the next screen.
             */
            private String store_serial_number;
            private String store_name;
            /**
             * Primitive counts read 0 when never set, and the table turns each into text, so a
             * store with no figures shows a row of zeros rather than blanks.
             */
            private int xinzengluru_num;
            private int customer_num;
            private int genjin_customer_num;
            private int daikan_num;
            private int fenxiang_num;
            private int fangke_num;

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

            public int getXinzengluru_num() {
                return xinzengluru_num;
            }

            public void setXinzengluru_num(int xinzengluru_num) {
                this.xinzengluru_num = xinzengluru_num;
            }

            public int getCustomer_num() {
                return customer_num;
            }

            public void setCustomer_num(int customer_num) {
                this.customer_num = customer_num;
            }

            public int getGenjin_customer_num() {
                return genjin_customer_num;
            }

            public void setGenjin_customer_num(int genjin_customer_num) {
                this.genjin_customer_num = genjin_customer_num;
            }

            public int getDaikan_num() {
                return daikan_num;
            }

            public void setDaikan_num(int daikan_num) {
                this.daikan_num = daikan_num;
            }

            public int getFenxiang_num() {
                return fenxiang_num;
            }

            public void setFenxiang_num(int fenxiang_num) {
                this.fenxiang_num = fenxiang_num;
            }

            public int getFangke_num() {
                return fangke_num;
            }

            public void setFangke_num(int fangke_num) {
                this.fangke_num = fangke_num;
            }
        }
    }
}

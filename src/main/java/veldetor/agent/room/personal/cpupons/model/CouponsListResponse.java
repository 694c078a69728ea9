/*
 * Holds the answer of the shop's coupon list: data carries one page of coupons in list and a
 * count. CouponsService passes only data.list to CouponsListCall, or null when data is missing, so
 * count goes no further in the code shown.
 */
package veldetor.agent.room.personal.cpupons.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class CouponsListResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page wrapper; list can be null or shorter than the page size, and the service passes both
     * cases on unchanged.
     */
    public static class DataBean {

        private List<ListBean> list;
        /**
         * A primitive int, so it reads 0 when the answer left it out.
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
         * One coupon as the shop issued it, with typed numbers and times kept as strings.
         */
        public static class ListBean {

            /**
             * Kept as a String, not a number, so values pass through exactly as the server wrote
             * them.
             */
            private String serial_number;
            private String name;
            /**
             * A type code string; here it is only stored, and nothing in this class branches on
             * it.
             */
            private String quan_type;
            /**
             * A double, so fractional values survive; whether it is a discount figure or an amount
             * depends on quan_type.
             */
            private double quan_type_value;
            /**
             * A double on the same scale as the adapter's require_money, where 0 means no minimum
             * spend.
             */
            private double require_money;
            /**
             * Both counts are primitive ints, so a missing field reads 0 rather than null.
             */
            private int lingqu_count;
            private int release_number;
            /**
             * The four time fields are plain strings and are never parsed in this class; any
             * ordering between them is up to the server.
             */
            private String lingqu_start_time;
            private String lingqu_end_time;
            private String shiyong_start_time;
            private String shiyong_end_time;
            /**
             * An int here, while the my-coupon rows in UnusedListResponse carry status as a
             * String.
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

            public String getQuan_type() {
                return quan_type;
            }

            public void setQuan_type(String quan_type) {
                this.quan_type = quan_type;
            }

            public double getQuan_type_value() {
                return quan_type_value;
            }

            public void setQuan_type_value(double quan_type_value) {
                this.quan_type_value = quan_type_value;
            }

            public double getRequire_money() {
                return require_money;
            }

            public void setRequire_money(double require_money) {
                this.require_money = require_money;
            }

            public int getLingqu_count() {
                return lingqu_count;
            }

            public void setLingqu_count(int lingqu_count) {
                this.lingqu_count = lingqu_count;
            }

            public int getRelease_number() {
                return release_number;
            }

            public void setRelease_number(int release_number) {
                this.release_number = release_number;
            }

            public String getLingqu_start_time() {
                return lingqu_start_time;
            }

            public void setLingqu_start_time(String lingqu_start_time) {
                this.lingqu_start_time = lingqu_start_time;
            }

            public String getLingqu_end_time() {
                return lingqu_end_time;
            }

            public void setLingqu_end_time(String lingqu_end_time) {
                this.lingqu_end_time = lingqu_end_time;
            }

            public String getShiyong_start_time() {
                return shiyong_start_time;
            }

            public void setShiyong_start_time(String shiyong_start_time) {
                this.shiyong_start_time = shiyong_start_time;
            }

            public String getShiyong_end_time() {
                return shiyong_end_time;
            }

            public void setShiyong_end_time(String shiyong_end_time) {
                this.shiyong_end_time = shiyong_end_time;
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

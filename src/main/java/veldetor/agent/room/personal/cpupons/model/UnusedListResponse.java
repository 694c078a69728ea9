/*
 * Holds the row data for the my-coupon lists: CouponsService sends both the personal and the
 * shop-wide coupon answers here, and it delivers them through the same callback.
 * MeCouponsListAdapter and MeUsedCouponsListAdapter bind these rows, and bindCoupon reads the
 * coupon fields for both.
 */
package veldetor.agent.room.personal.cpupons.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class UnusedListResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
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

        public static class ListBean {

            /**
             * This is the value the void and use buttons hand to ItemClick.
             */
            private String serial_number;
            private String name;
            /**
             * bindCoupon shows "zhe" as a discount coupon and any other value, including null, as
             * a reduction coupon.
             */
            private String quan_type;
            private double quan_type_value;
            /**
             * bindCoupon compares this exactly with 0 to pick the no-threshold text.
             */
            private double require_money;
            private String shiyong_start_time;
            private String shiyong_end_time;
            /**
             * Nullable; bindCoupon turns null into an empty name.
             */
            private String nickname;
            private String lingqu_time;
            /**
             * A String here, unlike the int status of the shop list rows; the adapters show
             * status_text instead.
             */
            private String status;
            /**
             * Shown as is by the handled-coupons adapter.
             */
            private String status_text;
            /**
             * The handled-coupons adapter shows null as an empty handling time.
             */
            private String update_time;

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

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getLingqu_time() {
                return lingqu_time;
            }

            public void setLingqu_time(String lingqu_time) {
                this.lingqu_time = lingqu_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }
    }
}

/*
 * Carries the reply for one message's details: the base response fields, then data, then info,
 * which holds the message text together with house fields such as name, serial number, type and
 * prices. Each level is a plain holder with getters and setters, so a value is reached through
 * getData().getInfo() and a caller must handle null at each step when a level was never set. Every
 * field except house_type is a String, so nothing is parsed or checked here.
 */
package veldetor.agent.room.personal.ui.activity.news.model;

import veldetor.agent.room.personal.data.Response;

public class XiaoxiDetilsBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * unit_price, total_price and yuekan_number are stored as strings, so any arithmetic on
         * them needs parsing by the caller first, and a value that is not a number is only found
         * then.
         */
        public static class InfoBean {

            private String title;
            private String content;
            private String details;
            private String create_time;
            private String image;
            private String house_name;
            private String serial_number;
            /**
             * house_type reads 0 when it was never set, while every String field in this class
             * reads null in the same case.
             */
            private int house_type;
            private String unit_price;
            private String total_price;
            private String yuekan_number;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getSerial_number() {
                return serial_number;
            }

            public void setSerial_number(String serial_number) {
                this.serial_number = serial_number;
            }

            public int getHouse_type() {
                return house_type;
            }

            public void setHouse_type(int house_type) {
                this.house_type = house_type;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getYuekan_number() {
                return yuekan_number;
            }

            public void setYuekan_number(String yuekan_number) {
                this.yuekan_number = yuekan_number;
            }
        }
    }
}

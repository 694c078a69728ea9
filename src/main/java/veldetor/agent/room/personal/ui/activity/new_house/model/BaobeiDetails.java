/*
 * Response subclass for one record's full details. data is a flat DataBean of strings covering
 * name, mobile, card, yixiang_area, yixiang_time, baobei_day, two serial numbers, huxing, house,
 * personnel and status names, and create and end times. Every value, times included, is a String
 * holding exactly what was received, so any date arithmetic or ordering must parse first.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

import veldetor.agent.room.personal.data.Response;

public class BaobeiDetails extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * ItemBaobeiBean carries a subset of these same fields (id, name, mobile, huxing_name,
     * house_name, yixiang_time, end_time, status_name) for list rows; the other fields here exist
     * only in this detail form.
     */
    public static class DataBean {

        /**
         * id is a String, so matching it against another id must use equals rather than ==.
         */
        private String id;
        private String name;
        private String mobile;
        private String card;
        private String yixiang_area;
        private String yixiang_time;
        /**
         * Held as a String here, as in BaobeiInitBean; turning it into a number needs an explicit
         * parse, which throws NumberFormatException on non-numeric text.
         */
        private String baobei_day;
        /**
         * Both serial numbers are kept as opaque strings; serial_number_house_type has the same
         * name as the field in BaobeiInitBean.HouseTypeBean and HuxingJiesaoBean.InfoBean.
         */
        private String serial_number_house_type;
        private String serial_number_quarters;
        private String huxing_name;
        private String house_name;
        private String personnel_name;
        /**
         * create_time and end_time are raw strings; comparing them as strings gives time order
         * only when both share one fixed-width format, so parse them before comparing.
         */
        private String create_time;
        private String end_time;
        private String status_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getYixiang_area() {
            return yixiang_area;
        }

        public void setYixiang_area(String yixiang_area) {
            this.yixiang_area = yixiang_area;
        }

        public String getYixiang_time() {
            return yixiang_time;
        }

        public void setYixiang_time(String yixiang_time) {
            this.yixiang_time = yixiang_time;
        }

        public String getBaobei_day() {
            return baobei_day;
        }

        public void setBaobei_day(String baobei_day) {
            this.baobei_day = baobei_day;
        }

        public String getSerial_number_house_type() {
            return serial_number_house_type;
        }

        public void setSerial_number_house_type(String serial_number_house_type) {
            this.serial_number_house_type = serial_number_house_type;
        }

        public String getSerial_number_quarters() {
            return serial_number_quarters;
        }

        public void setSerial_number_quarters(String serial_number_quarters) {
            this.serial_number_quarters = serial_number_quarters;
        }

        public String getHuxing_name() {
            return huxing_name;
        }

        public void setHuxing_name(String huxing_name) {
            this.huxing_name = huxing_name;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getPersonnel_name() {
            return personnel_name;
        }

        public void setPersonnel_name(String personnel_name) {
            this.personnel_name = personnel_name;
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

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }
    }
}

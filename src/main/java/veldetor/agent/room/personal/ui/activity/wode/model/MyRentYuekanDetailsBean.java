/*
 * Holds the payload of one detail record as mutable fields behind the inherited Response. The
 * DataBean has a serial number, an int status and text fields for the house, times, contact and
 * pingjia. Getters and setters only store and return values, so readers see exactly what was last
 * set, with null for unset strings.
 */
package veldetor.agent.room.personal.ui.activity.wode.model;

import veldetor.agent.room.personal.data.Response;

public class MyRentYuekanDetailsBean extends Response {

    /**
     * Stays null until setData runs, so callers reaching into DataBean must guard against it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String yuekan_serial_number;
        /**
         * The only non-String field. Left unset it reads as 0, which cannot be told apart from an
         * explicit 0, and this class defines no meaning for any code.
         */
        private int status;
        private String house_title;
        /**
         * zongjia, num and pingjia_score look numeric but are kept as text. Comparing or summing
         * them needs parsing, and the caller has to handle a null or non-numeric string.
         */
        private String zongjia;
        private String image;
        private String kanfang_time;
        private String end_time;
        private String num;
        private String name;
        private String mobile;
        private String end_yuanyin;
        private String prove_image;
        private String pingjia_text;
        private String pingjia_score;

        /**
         * Every field of this DataBean also appears, with the same type, in
         * MySecondYuekanDetailsBean.DataBean. The two are unrelated classes, though, so code
         * cannot treat one as the other without copying field by field.
         */
        public String getYuekan_serial_number() {
            return yuekan_serial_number;
        }

        public void setYuekan_serial_number(String yuekan_serial_number) {
            this.yuekan_serial_number = yuekan_serial_number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public String getZongjia() {
            return zongjia;
        }

        public void setZongjia(String zongjia) {
            this.zongjia = zongjia;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getKanfang_time() {
            return kanfang_time;
        }

        public void setKanfang_time(String kanfang_time) {
            this.kanfang_time = kanfang_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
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

        public String getEnd_yuanyin() {
            return end_yuanyin;
        }

        public void setEnd_yuanyin(String end_yuanyin) {
            this.end_yuanyin = end_yuanyin;
        }

        public String getProve_image() {
            return prove_image;
        }

        public void setProve_image(String prove_image) {
            this.prove_image = prove_image;
        }

        public String getPingjia_text() {
            return pingjia_text;
        }

        public void setPingjia_text(String pingjia_text) {
            this.pingjia_text = pingjia_text;
        }

        public String getPingjia_score() {
            return pingjia_score;
        }

        public void setPingjia_score(String pingjia_score) {
            this.pingjia_score = pingjia_score;
        }
    }
}

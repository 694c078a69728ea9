/*
 * Holds one house type record: the envelope inherited from Response plus a single DataBean. Every
 * DataBean field is a String and nothing here converts or checks a value, so room, hall and
 * toilet, the pair area and area_max, and flags such as is_zhuli reach callers exactly as they
 * were set, and callers parse them.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house.model;

import veldetor.agent.room.personal.data.Response;

public class EditHouseTypeBean extends Response {

    /**
     * Stays null until setData is called, so a caller must check getData() for null before reading
     * a house type.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shares serial_number_house_type, name, area, area_max, huxingjiegou and image with
     * HouseTypeLiseBean.ListBean by the same field names, and adds room, hall, toilet, chufang,
     * huxingmiaoshu, image_id, is_zhuli and label.
     */
    public static class DataBean {

        /**
         * serial_number_house_type has the same name as the key on each HouseTypeLiseBean list
         * entry.
         */
        private String serial_number_house_type;
        private String name;
        private String room;
        private String hall;
        private String toilet;
        private String chufang;
        private String huxingjiegou;
        /**
         * area and area_max are independent Strings, and no rule here keeps area_max at or above
         * area. A caller showing a range such as "80" to "120" must compare them itself.
         */
        private String area;
        private String area_max;
        private String huxingmiaoshu;
        /**
         * image and image_id are set separately, so a caller replacing the picture must set both
         * or the two will disagree.
         */
        private String image;
        private String image_id;
        private String is_zhuli;
        private String label;
    
        public String getSerial_number_house_type() {
            return serial_number_house_type;
        }

        public void setSerial_number_house_type(String serial_number_house_type) {
            this.serial_number_house_type = serial_number_house_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public String getToilet() {
            return toilet;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public String getChufang() {
            return chufang;
        }

        public void setChufang(String chufang) {
            this.chufang = chufang;
        }

        public String getHuxingjiegou() {
            return huxingjiegou;
        }

        public void setHuxingjiegou(String huxingjiegou) {
            this.huxingjiegou = huxingjiegou;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getArea_max() {
            return area_max;
        }

        public void setArea_max(String area_max) {
            this.area_max = area_max;
        }

        public String getHuxingmiaoshu() {
            return huxingmiaoshu;
        }

        public void setHuxingmiaoshu(String huxingmiaoshu) {
            this.huxingmiaoshu = huxingmiaoshu;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage_id() {
            return image_id;
        }

        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }

        public String getIs_zhuli() {
            return is_zhuli;
        }

        public void setIs_zhuli(String is_zhuli) {
            this.is_zhuli = is_zhuli;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}

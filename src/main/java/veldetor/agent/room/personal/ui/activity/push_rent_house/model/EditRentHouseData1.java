/*
 * Holds a response whose data carries one house record, nested as data then house, on top of what
 * Response supplies. Every house field is a String, including coordinates, floors and areas, so
 * any number must be parsed where it is used, and an absent value stays null. Two image lists hang
 * off the house: one of a local type with an int type code, and one reusing
 * UploadimgBean.DataBean. There is no logic beyond getters and setters.
 */
package veldetor.agent.room.personal.ui.activity.push_rent_house.model;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.List;

public class EditRentHouseData1 extends Response {

    /**
     * data is null until set, so callers reach the house through getData() and then getHouse(),
     * and either level can be null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the single house object; house stays null when it is never set.
     */
    public static class DataBean {

        private HouseBean house;

        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        /**
         * Flat record of string values whose setters store exactly what they are given; nothing is
         * validated, trimmed or converted.
         */
        public static class HouseBean {

            /**
             * Names and ids come in pairs at each level, so a name can be changed without its id
             * and the two may disagree; nothing here keeps them in step.
             */
            private String province_name;
            private String province_id;
            private String city_name;
            private String city_id;
            private String district_name;
            private String district_id;
            private String house_name;
            private String xiaoqu_uid;
            /**
             * Coordinates are kept as text; parsing to a number is left to the caller, and null
             * means unset.
             */
            private String lng;
            private String lat;
            private String building_no;
            private String unit;
            private String house_number;
            /**
             * floor and total_floor are independent strings, so nothing here keeps floor within
             * total_floor.
             */
            private String floor;
            private String total_floor;
            private String room;
            private String hall;
            private String toilet;
            private String jianzhu_area;
            private String taonei_area;
            private String orientation;
            /**
             * dianti and elevator are separate fields with their own accessors; neither is derived
             * from the other.
             */
            private String dianti;
            private String elevator;
            private String door;
            private String fangwuleixing;
            /**
             * Both image lists are null until set and are held by reference, not copied.
             */
            private List<HousePremisesPermitImagesBean> house_premises_permit_images;
            /**
             * Reuses the upload result type from the second_house package, so a change to that
             * class also changes this list's shape.
             */
            private List<UploadimgBean.DataBean> weituoxieyi_images;

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public void setDistrict_name(String district_name) {
                this.district_name = district_name;
            }

            public String getDistrict_id() {
                return district_id;
            }

            public void setDistrict_id(String district_id) {
                this.district_id = district_id;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getXiaoqu_uid() {
                return xiaoqu_uid;
            }

            public void setXiaoqu_uid(String xiaoqu_uid) {
                this.xiaoqu_uid = xiaoqu_uid;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getBuilding_no() {
                return building_no;
            }

            public void setBuilding_no(String building_no) {
                this.building_no = building_no;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getHouse_number() {
                return house_number;
            }

            public void setHouse_number(String house_number) {
                this.house_number = house_number;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getTotal_floor() {
                return total_floor;
            }

            public void setTotal_floor(String total_floor) {
                this.total_floor = total_floor;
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

            public String getJianzhu_area() {
                return jianzhu_area;
            }

            public void setJianzhu_area(String jianzhu_area) {
                this.jianzhu_area = jianzhu_area;
            }

            public String getTaonei_area() {
                return taonei_area;
            }

            public void setTaonei_area(String taonei_area) {
                this.taonei_area = taonei_area;
            }

            public String getOrientation() {
                return orientation;
            }

            public void setOrientation(String orientation) {
                this.orientation = orientation;
            }

            public String getDianti() {
                return dianti;
            }

            public void setDianti(String dianti) {
                this.dianti = dianti;
            }

            public String getElevator() {
                return elevator;
            }

            public void setElevator(String elevator) {
                this.elevator = elevator;
            }

            public String getDoor() {
                return door;
            }

            public void setDoor(String door) {
                this.door = door;
            }

            public String getFangwuleixing() {
                return fangwuleixing;
            }

            public void setFangwuleixing(String fangwuleixing) {
                this.fangwuleixing = fangwuleixing;
            }

            /**
             * Returns the stored list itself, so a caller that adds or removes entries changes
             * this bean.
             */
            public List<HousePremisesPermitImagesBean> getHouse_premises_permit_images() {
                return house_premises_permit_images;
            }

            public void setHouse_premises_permit_images(List<HousePremisesPermitImagesBean> house_premises_permit_images) {
                this.house_premises_permit_images = house_premises_permit_images;
            }

            /**
             * Same by-reference behaviour as the permit list getter; a null list is returned as
             * is.
             */
            public List<UploadimgBean.DataBean> getWeituoxieyi_images() {
                return weituoxieyi_images;
            }

            public void setWeituoxieyi_images(List<UploadimgBean.DataBean> weituoxieyi_images) {
                this.weituoxieyi_images = weituoxieyi_images;
            }

            /**
             * Entry of house_premises_permit_images: a numeric type, an id and an image string.
             */
            public static class HousePremisesPermitImagesBean {

                /**
                 * An int, so it reads 0 when never set rather than null.
                 */
                private int type;
                private String id;
                private String image;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImage() {
                    return image;
                }

                /**
                 * Stores the string as given, with no check that it is a usable address or path.
                 */
                public void setImage(String image) {
                    this.image = image;
                }
            }
        }
    }
}

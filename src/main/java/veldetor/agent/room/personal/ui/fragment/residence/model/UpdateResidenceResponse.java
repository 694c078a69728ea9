/*
 * Holds a two-part record under one DataBean. data_house has serial_number, house_name, province,
 * city and district (each as an id String plus a name String), xiaoqu_uid, and lat/lng doubles.
 * data_office has a long set of String attributes plus lists for facilities, tags and images. The
 * two parts are separate objects: either may be null, and nothing here cross-checks them. Every
 * value is stored and returned as given, with no parsing, defaulting or validation, and list
 * getters return the stored list itself.
 */
package veldetor.agent.room.personal.ui.fragment.residence.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class UpdateResidenceResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * data_house and data_office are read independently, so a caller using both must
         * null-check each one separately.
         */
        private DataHouseBean data_house;
        private DataOfficeBean data_office;

        public DataHouseBean getData_house() {
            return data_house;
        }

        public void setData_house(DataHouseBean data_house) {
            this.data_house = data_house;
        }

        public DataOfficeBean getData_office() {
            return data_office;
        }

        public void setData_office(DataOfficeBean data_office) {
            this.data_office = data_office;
        }

        /**
         * Each place level comes as a pair: province_id with province, city_id with city,
         * district_id with district. The ids are Strings, so "7" equals only "7" and not "07", and
         * matching them against int ids elsewhere needs an explicit conversion.
         */
        public static class DataHouseBean {

            private String serial_number;
            private String house_name;
            private String province_id;
            private String province;
            private String city_id;
            private String city;
            private String district_id;
            private String district;
            /**
             * xiaoqu_uid is kept as an opaque String. Nothing here relates it to the province,
             * city or district fields.
             */
            private String xiaoqu_uid;
            /**
             * lat and lng are primitive doubles, so a missing coordinate reads as 0.0. A point at
             * lat 0.0, lng 0.0 therefore looks the same as no point at all.
             */
            private double lat;
            private double lng;

            public String getSerial_number() {
                return serial_number;
            }

            public void setSerial_number(String serial_number) {
                this.serial_number = serial_number;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict_id() {
                return district_id;
            }

            public void setDistrict_id(String district_id) {
                this.district_id = district_id;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getXiaoqu_uid() {
                return xiaoqu_uid;
            }

            public void setXiaoqu_uid(String xiaoqu_uid) {
                this.xiaoqu_uid = xiaoqu_uid;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }

        /**
         * Nearly every attribute is a String, including ones with numeric names such as floor,
         * total_floor, storey_height, jianzhu_area, rent_daily, service_charge and free_days.
         * Arithmetic needs parsing first, and Integer.parseInt throws NumberFormatException on
         * both null and "", so an absent value has to be caught before conversion.
         */
        public static class DataOfficeBean {

            /**
             * building_no, unit and house_number are Strings, so values like "3A" or "0801" keep
             * their letters and leading zeros.
             */
            private String building_no;
            private String unit;
            /**
             * floor and total_floor are separate Strings, and nothing checks one against the
             * other. For example, floor "12" with total_floor "10" is stored unchanged.
             */
            private String floor;
            private String total_floor;
            private String storey_height;
            private String house_number;
            /**
             * jianzhu_area here, like rent_daily further down, is one String.
             * SearchConditionResponse, by contrast, offers groups of that name as ConditionBeans
             * of int-valued options. Relating a stored String to those options takes a conversion
             * that this class does not perform.
             */
            private String jianzhu_area;
            private String orientation;
            private String elevator;
            /**
             * building_type is a single String here, while ResidenceSelectCategoryResponse lists
             * building_type as items with an int id and a name. Nothing here decides which of the
             * two a stored value corresponds to.
             */
            private String building_type;
            private String house_title;
            private String segmentation;
            /**
             * segmentation and seat_number are Strings too. A count held there must be parsed
             * before comparing, because as text "9" sorts after "10".
             */
            private String seat_number;
            private String rent_daily;
            private String payment_type;
            private String decoration;
            private String service_charge;
            private String service_level;
            private String enrollment;
            private String free_days;
            /**
             * highlight, supporting_around, office_superiority, service_introduction and
             * parking_desc are kept exactly as given, with no trimming or length limit applied
             * here.
             */
            private String highlight;
            private String supporting_around;
            private String office_superiority;
            private String service_introduction;
            private String parking_desc;
            /**
             * facilities and tags are lists of plain Strings without ids. Order and duplicates are
             * kept exactly as stored.
             */
            private List<String> facilities;
            /**
             * tags holds Strings, while the office_tags choices in ResidenceSelectCategoryResponse
             * are id/name items. Whether a tag matches an item's id or its name is not settled
             * here.
             */
            private List<String> tags;
            /**
             * main_image is a single String held apart from images. Nothing requires it to equal
             * any ImagesBean.image, and a non-empty images list does not fill it in.
             */
            private String main_image;
            /**
             * May be null or empty regardless of whether main_image is set.
             */
            private List<ImagesBean> images;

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

            public String getStorey_height() {
                return storey_height;
            }

            public void setStorey_height(String storey_height) {
                this.storey_height = storey_height;
            }

            public String getHouse_number() {
                return house_number;
            }

            public void setHouse_number(String house_number) {
                this.house_number = house_number;
            }

            public String getJianzhu_area() {
                return jianzhu_area;
            }

            public void setJianzhu_area(String jianzhu_area) {
                this.jianzhu_area = jianzhu_area;
            }

            public String getOrientation() {
                return orientation;
            }

            public void setOrientation(String orientation) {
                this.orientation = orientation;
            }

            public String getElevator() {
                return elevator;
            }

            public void setElevator(String elevator) {
                this.elevator = elevator;
            }

            public String getBuilding_type() {
                return building_type;
            }

            public void setBuilding_type(String building_type) {
                this.building_type = building_type;
            }

            public String getHouse_title() {
                return house_title;
            }

            public void setHouse_title(String house_title) {
                this.house_title = house_title;
            }

            public String getSegmentation() {
                return segmentation;
            }

            public void setSegmentation(String segmentation) {
                this.segmentation = segmentation;
            }

            public String getSeat_number() {
                return seat_number;
            }

            public void setSeat_number(String seat_number) {
                this.seat_number = seat_number;
            }

            public String getRent_daily() {
                return rent_daily;
            }

            public void setRent_daily(String rent_daily) {
                this.rent_daily = rent_daily;
            }

            public String getPayment_type() {
                return payment_type;
            }

            public void setPayment_type(String payment_type) {
                this.payment_type = payment_type;
            }

            public String getDecoration() {
                return decoration;
            }

            public void setDecoration(String decoration) {
                this.decoration = decoration;
            }

            public String getService_charge() {
                return service_charge;
            }

            public void setService_charge(String service_charge) {
                this.service_charge = service_charge;
            }

            public String getService_level() {
                return service_level;
            }

            public void setService_level(String service_level) {
                this.service_level = service_level;
            }

            public String getEnrollment() {
                return enrollment;
            }

            public void setEnrollment(String enrollment) {
                this.enrollment = enrollment;
            }

            public String getFree_days() {
                return free_days;
            }

            public void setFree_days(String free_days) {
                this.free_days = free_days;
            }

            public String getHighlight() {
                return highlight;
            }

            public void setHighlight(String highlight) {
                this.highlight = highlight;
            }

            public String getSupporting_around() {
                return supporting_around;
            }

            public void setSupporting_around(String supporting_around) {
                this.supporting_around = supporting_around;
            }

            public String getOffice_superiority() {
                return office_superiority;
            }

            public void setOffice_superiority(String office_superiority) {
                this.office_superiority = office_superiority;
            }

            public String getService_introduction() {
                return service_introduction;
            }

            public void setService_introduction(String service_introduction) {
                this.service_introduction = service_introduction;
            }

            public String getParking_desc() {
                return parking_desc;
            }

            public void setParking_desc(String parking_desc) {
                this.parking_desc = parking_desc;
            }

            public List<String> getFacilities() {
                return facilities;
            }

            public void setFacilities(List<String> facilities) {
                this.facilities = facilities;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public String getMain_image() {
                return main_image;
            }

            public void setMain_image(String main_image) {
                this.main_image = main_image;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            /**
             * Each image entry has two ints and a String. The values type can take are not defined
             * here, and both ints read 0 when absent.
             */
            public static class ImagesBean {

                private int id;
                private int type;
                private String image;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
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
}

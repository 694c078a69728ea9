/*
 * Holds the full record for one residence under data: titles, rents, area, floor, orientation,
 * fees, coordinates, long descriptions and a facility list. Nearly every value is a String,
 * numbers included, so anything that computes or compares must parse first. Only status and is_me
 * are ints. No field is checked or converted here, so absent values are null (or 0 for the two
 * ints), and the facility list is returned as the stored reference.
 */
package veldetor.agent.room.personal.ui.fragment.residence.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class ResidenceDetailsResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * serial_number is a String here as in the list response, so it can pass between the two
         * without conversion.
         */
        private String serial_number;
        /**
         * status and is_me default to 0 when unset; nothing in this class gives meaning to
         * particular values.
         */
        private int status;
        private int is_me;
        private String house_title;
        private String house_name;
        /**
         * Rent values are Strings here, whereas rent_daily is an int in AllResidenceListResponse.
         * A value such as "120" must be parsed, for example with Integer.parseInt, which throws
         * NumberFormatException on "120.5" or on an empty string.
         */
        private String rent_daily;
        private String rent_monthly;
        private String jianzhu_area;
        private String building_type;
        private String free_days;
        /**
         * floor and total_floor are separate strings, and either may be null; showing something
         * like 5/20 means the caller joins them.
         */
        private String floor;
        private String total_floor;
        private String orientation;
        private String service_charge;
        private String elevator;
        private String office_level;
        private String storey_height;
        private String enrollment;
        private String decoration;
        private String payment_type;
        private String seat_number;
        /**
         * lat and lng are strings. Double.parseDouble("31.23") gives 31.23, but a null value makes
         * it throw NullPointerException and an empty string makes it throw NumberFormatException,
         * so check them before using them as numbers.
         */
        private String lat;
        private String lng;
        /**
         * From highlight to parking_desc the fields are plain strings, with no length limit or
         * trimming applied here.
         */
        private String highlight;
        private String supporting_around;
        private String office_superiority;
        private String service_introduction;
        private String parking_desc;
        /**
         * facilities is a list of plain strings rather than objects; it is null, not empty, when
         * never set.
         */
        private List<String> facilities;

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * getIs_me keeps the underscore form of the field name, like the other accessors in this
         * class.
         */
        public int getIs_me() {
            return is_me;
        }

        public void setIs_me(int is_me) {
            this.is_me = is_me;
        }

        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getRent_daily() {
            return rent_daily;
        }

        public void setRent_daily(String rent_daily) {
            this.rent_daily = rent_daily;
        }

        public String getRent_monthly() {
            return rent_monthly;
        }

        public void setRent_monthly(String rent_monthly) {
            this.rent_monthly = rent_monthly;
        }

        public String getJianzhu_area() {
            return jianzhu_area;
        }

        public void setJianzhu_area(String jianzhu_area) {
            this.jianzhu_area = jianzhu_area;
        }

        public String getBuilding_type() {
            return building_type;
        }

        public void setBuilding_type(String building_type) {
            this.building_type = building_type;
        }

        public String getFree_days() {
            return free_days;
        }

        public void setFree_days(String free_days) {
            this.free_days = free_days;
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

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public String getElevator() {
            return elevator;
        }

        public void setElevator(String elevator) {
            this.elevator = elevator;
        }

        public String getOffice_level() {
            return office_level;
        }

        public void setOffice_level(String office_level) {
            this.office_level = office_level;
        }

        public String getStorey_height() {
            return storey_height;
        }

        public void setStorey_height(String storey_height) {
            this.storey_height = storey_height;
        }

        public String getEnrollment() {
            return enrollment;
        }

        public void setEnrollment(String enrollment) {
            this.enrollment = enrollment;
        }

        public String getDecoration() {
            return decoration;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getSeat_number() {
            return seat_number;
        }

        public void setSeat_number(String seat_number) {
            this.seat_number = seat_number;
        }

        /**
         * Returns the raw stored text with no parsing or range check, so a value outside -90 to 90
         * passes through unchanged.
         */
        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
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

        /**
         * Stores the caller's list itself, so later changes to that list are visible through
         * getFacilities.
         */
        public void setFacilities(List<String> facilities) {
            this.facilities = facilities;
        }
    }
}

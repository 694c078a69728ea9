/*
 * Carries one house's detail for a single listing: a DataBean with text fields, int flags, a list
 * of strings and a nested FloorTypeBean. Every method only stores or returns a value; nothing is
 * checked or converted. Strings such as the areas, total_floor, lng and lat therefore stay as
 * text, and any parsing falls to the caller. Reading starts at getData(), which is null until set.
 */
package veldetor.agent.room.personal.ui.activity.rent_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class RentHouseInfo extends Response {

    /**
     * Null until set; every reader of the detail goes through it, so a missing data block shows up
     * here as null rather than as empty fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder for the detail; String fields default to null and int fields to 0 until set, so
     * an int that was never set can't be told apart from a 0 that was set.
     */
    public static class DataBean {

        /**
         * The text fields from serial_number down to fangdongzishu are kept exactly as given,
         * empty strings included.
         */
        private String serial_number;
        private String house_title;
        private String house_name;
        private String zujin;
        private String zhifufangshi;
        private String apartment;
        private String jianzhu_area;
        private String taonei_area;
        private String fangwuleixing;
        private String orientation;
        private String dianti;
        /**
         * dianti and elevator are separate strings with separate accessors; setting one leaves the
         * other unchanged.
         */
        private String elevator;
        private String zuqishichang;
        private String zhuangxiuleixing;
        private String total_floor;
        /**
         * The floor is held as a FloorTypeBean rather than a string, so its int code and its text
         * travel together.
         */
        private FloorTypeBean floor_type;
        /**
         * lng and lat are strings; any use as coordinates must parse them and handle null or
         * non-numeric text.
         */
        private String lng;
        private String lat;
        private String fangdongzishu;
        /**
         * Null until set; the setter stores the given list itself, so later changes made to that
         * list show through getPeitaosheshi().
         */
        private List<String> peitaosheshi;
        /**
         * The fields from status to is_guanlian, and collect_id below, are plain ints: an unset
         * value reads as 0, the same as a 0 that was set.
         */
        private int status;
        private int is_xiajia;
        private int is_me;
        private int caozuo;
        private int is_gongfang;
        private int is_guanlian;
        /**
         * Reason texts, null unless set; nothing here ties either one to a value of the int flags.
         */
        private String xiajia_reason;
        private String bohui_reason;
        private int collect_id;
        /**
         * The three agent strings are set one by one, so any of them can be null while the others
         * are filled; a caller showing them checks each.
         */
        private String thirdparty_agent_name;
        private String thirdparty_agent_company;
        private String thirdparty_agent_mobile;

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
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

        public String getZujin() {
            return zujin;
        }

        public void setZujin(String zujin) {
            this.zujin = zujin;
        }

        public String getZhifufangshi() {
            return zhifufangshi;
        }

        public void setZhifufangshi(String zhifufangshi) {
            this.zhifufangshi = zhifufangshi;
        }

        public String getApartment() {
            return apartment;
        }

        public void setApartment(String apartment) {
            this.apartment = apartment;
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

        public String getFangwuleixing() {
            return fangwuleixing;
        }

        public void setFangwuleixing(String fangwuleixing) {
            this.fangwuleixing = fangwuleixing;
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

        public String getZuqishichang() {
            return zuqishichang;
        }

        public void setZuqishichang(String zuqishichang) {
            this.zuqishichang = zuqishichang;
        }

        public String getZhuangxiuleixing() {
            return zhuangxiuleixing;
        }

        public void setZhuangxiuleixing(String zhuangxiuleixing) {
            this.zhuangxiuleixing = zhuangxiuleixing;
        }

        public String getTotal_floor() {
            return total_floor;
        }

        public void setTotal_floor(String total_floor) {
            this.total_floor = total_floor;
        }

        public FloorTypeBean getFloor_type() {
            return floor_type;
        }

        public void setFloor_type(FloorTypeBean floor_type) {
            this.floor_type = floor_type;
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

        public String getFangdongzishu() {
            return fangdongzishu;
        }

        public void setFangdongzishu(String fangdongzishu) {
            this.fangdongzishu = fangdongzishu;
        }

        /**
         * Returns the stored list, not a copy, and may return null.
         */
        public List<String> getPeitaosheshi() {
            return peitaosheshi;
        }

        public void setPeitaosheshi(List<String> peitaosheshi) {
            this.peitaosheshi = peitaosheshi;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_xiajia() {
            return is_xiajia;
        }

        public void setIs_xiajia(int is_xiajia) {
            this.is_xiajia = is_xiajia;
        }

        public int getIs_me() {
            return is_me;
        }

        public void setIs_me(int is_me) {
            this.is_me = is_me;
        }

        public int getCaozuo() {
            return caozuo;
        }

        public void setCaozuo(int caozuo) {
            this.caozuo = caozuo;
        }

        public int getIs_gongfang() {
            return is_gongfang;
        }

        public void setIs_gongfang(int is_gongfang) {
            this.is_gongfang = is_gongfang;
        }

        public int getIs_guanlian() {
            return is_guanlian;
        }

        public void setIs_guanlian(int is_guanlian) {
            this.is_guanlian = is_guanlian;
        }

        public String getXiajia_reason() {
            return xiajia_reason;
        }

        public void setXiajia_reason(String xiajia_reason) {
            this.xiajia_reason = xiajia_reason;
        }

        public String getBohui_reason() {
            return bohui_reason;
        }

        public void setBohui_reason(String bohui_reason) {
            this.bohui_reason = bohui_reason;
        }

        public int getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(int collect_id) {
            this.collect_id = collect_id;
        }

        public String getThirdparty_agent_name() {
            return thirdparty_agent_name;
        }

        public void setThirdparty_agent_name(String thirdparty_agent_name) {
            this.thirdparty_agent_name = thirdparty_agent_name;
        }

        public String getThirdparty_agent_company() {
            return thirdparty_agent_company;
        }

        public void setThirdparty_agent_company(String thirdparty_agent_company) {
            this.thirdparty_agent_company = thirdparty_agent_company;
        }

        public String getThirdparty_agent_mobile() {
            return thirdparty_agent_mobile;
        }

        public void setThirdparty_agent_mobile(String thirdparty_agent_mobile) {
            this.thirdparty_agent_mobile = thirdparty_agent_mobile;
        }

        /**
         * Pairs floor_type as an int with floor_type_text; both are set independently, so nothing
         * here derives the text from the code.
         */
        public static class FloorTypeBean {

            private int floor_type;
            private String floor_type_text;

            public int getFloor_type() {
                return floor_type;
            }

            public void setFloor_type(int floor_type) {
                this.floor_type = floor_type;
            }

            public String getFloor_type_text() {
                return floor_type_text;
            }

            public void setFloor_type_text(String floor_type_text) {
                this.floor_type_text = floor_type_text;
            }
        }
    }
}

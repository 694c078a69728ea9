/*
 * Holds the response for a collected rental. An outer bean has a data object, and its details
 * field carries one HouseDetailsBean. The details are plain getter/setter fields with no checks,
 * so each value leaves exactly as it was set. Anything never set stays null, or 0 for is_zhuanru.
 * Only the innermost bean is Serializable and the two wrappers are not, so only the details object
 * itself can travel in an intent or a bundle.
 */
package veldetor.agent.room.personal.ui.activity.caiji.model;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A rental read from an outside site's page (house_collect/zufang/details).
 */
public class CollectZuFangBean extends Response {

    /**
     * Null until setData is called, and neither accessor supplies a default, so code reading
     * getData().getDetails() must check each level for null.
     */
    private DataBean data;

    /**
     * Returns the stored wrapper itself, not a copy.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike the HouseDetailsBean inside it, so pass the details object between
     * screens rather than this wrapper.
     */
    public static class DataBean {

        /**
         * The single listing in the response; null when none was set.
         */
        private HouseDetailsBean details;

        public HouseDetailsBean getDetails() {
            return details;
        }

        public void setDetails(HouseDetailsBean details) {
            this.details = details;
        }

        /**
         * Serializable, as it goes to the preview screen as the "data" extra. is_zhuanru 1 means
         * the listing can be taken in; id is the collect id its photos and the publish call use.
         */
        public static class HouseDetailsBean implements Serializable {

            /**
             * Kept as text and passed on without parsing. No serialVersionUID is declared, so Java
             * derives one from the class's fields. Adding, removing or retyping a field changes
             * it, and a copy serialized before such a change can no longer be read back.
             */
            private String id;
            /**
             * Declared int, so a bean where it was never set reads 0 rather than null, and 0 is
             * not the 1 the class comment names.
             */
            private int is_zhuanru;
            private String house_title;
            private String house_name;
            private String province_id;
            private String province_name;
            private String city_id;
            private String city_name;
            private String district_id;
            private String district_name;
            /**
             * Coordinates are held as text, so a caller needing numbers must parse them. For
             * example, Double.parseDouble("30.5") gives 30.5, while a null or non-numeric value
             * throws.
             */
            private String lat;
            private String lng;
            private String unit;
            private String building_no;
            /**
             * floor and total_floor, like room, hall and toilet below, are Strings, so nothing
             * here checks any relation between them, such as floor not exceeding total_floor.
             */
            private String floor;
            private String total_floor;
            private String room;
            private String hall;
            private String toilet;
            /**
             * Both areas are text too. Compared as Strings, "90" sorts after "120" because '9' is
             * greater than '1', so parse them before comparing sizes.
             */
            private String jianzhu_area;
            private String taonei_area;
            /**
             * orientation, zhuangxiuleixing and zhifufangshi each have a separate _text field.
             * Each pair is set independently, and nothing here keeps the two in step.
             */
            private String orientation;
            private String orientation_text;
            private String zhuangxiuleixing;
            private String zhuangxiuleixing_text;
            /**
             * house_tag and peitaosheshi are the only List<String> fields; every other plain value
             * is a single String.
             */
            private List<String> house_tag;
            /**
             * Three separate strings for the outside agent. None is required, so any of them may
             * be null.
             */
            private String thirdparty_agent_name;
            private String thirdparty_agent_mobile;
            private String thirdparty_agent_company;
            /**
             * When this list holds any element, UploadimgBean.DataBean must itself be Serializable
             * for the whole bean to serialize. A null or empty list serializes without that.
             */
            private List<UploadimgBean.DataBean> house_premises_permit_images;
            /**
             * Declared ArrayList rather than List, the same type as the list in
             * CollectHouseImageBean, so the two can be exchanged without conversion.
             */
            private ArrayList<UploadimgBean.DataBean> images;
            /**
             * The rent is text like every other amount here; nothing converts or validates it.
             */
            private String zujin;
            private String zhifufangshi;
            private String zhifufangshi_text;
            /**
             * The list and the single peitaosheshi_text string are independent fields, and neither
             * is derived from the other.
             */
            private List<String> peitaosheshi;
            private String peitaosheshi_text;
            /**
             * jiaotongchuxing, zhoubianpeitao and fangyuanyoushi are free text and stay null when
             * unset.
             */
            private String jiaotongchuxing;
            private String zhoubianpeitao;
            private String fangyuanyoushi;

            /**
             * Getters return the stored reference and setters keep the one given, so no value is
             * copied. Changing a list obtained from a getter also changes this bean.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns 0 for a bean whose value was never set.
             */
            public int getIs_zhuanru() {
                return is_zhuanru;
            }

            public void setIs_zhuanru(int is_zhuanru) {
                this.is_zhuanru = is_zhuanru;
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

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getDistrict_id() {
                return district_id;
            }

            public void setDistrict_id(String district_id) {
                this.district_id = district_id;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public void setDistrict_name(String district_name) {
                this.district_name = district_name;
            }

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

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getBuilding_no() {
                return building_no;
            }

            public void setBuilding_no(String building_no) {
                this.building_no = building_no;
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

            public String getOrientation_text() {
                return orientation_text;
            }

            public void setOrientation_text(String orientation_text) {
                this.orientation_text = orientation_text;
            }

            public String getZhuangxiuleixing() {
                return zhuangxiuleixing;
            }

            public void setZhuangxiuleixing(String zhuangxiuleixing) {
                this.zhuangxiuleixing = zhuangxiuleixing;
            }

            public String getZhuangxiuleixing_text() {
                return zhuangxiuleixing_text;
            }

            public void setZhuangxiuleixing_text(String zhuangxiuleixing_text) {
                this.zhuangxiuleixing_text = zhuangxiuleixing_text;
            }

            /**
             * Can return null as well as an empty list, so code iterating the tags must handle
             * both.
             */
            public List<String> getHouse_tag() {
                return house_tag;
            }

            public void setHouse_tag(List<String> house_tag) {
                this.house_tag = house_tag;
            }

            public String getThirdparty_agent_name() {
                return thirdparty_agent_name;
            }

            public void setThirdparty_agent_name(String thirdparty_agent_name) {
                this.thirdparty_agent_name = thirdparty_agent_name;
            }

            public String getThirdparty_agent_mobile() {
                return thirdparty_agent_mobile;
            }

            public void setThirdparty_agent_mobile(String thirdparty_agent_mobile) {
                this.thirdparty_agent_mobile = thirdparty_agent_mobile;
            }

            public String getThirdparty_agent_company() {
                return thirdparty_agent_company;
            }

            public void setThirdparty_agent_company(String thirdparty_agent_company) {
                this.thirdparty_agent_company = thirdparty_agent_company;
            }

            /**
             * Declared List, so the list stored here may be of a different type than images.
             */
            public List<UploadimgBean.DataBean> getHouse_premises_permit_images() {
                return house_premises_permit_images;
            }

            public void setHouse_premises_permit_images(List<UploadimgBean.DataBean> house_premises_permit_images) {
                this.house_premises_permit_images = house_premises_permit_images;
            }

            /**
             * Returns the bean's own list, so adding or removing photos through it alters what the
             * bean later serializes.
             */
            public ArrayList<UploadimgBean.DataBean> getImages() {
                return images;
            }

            /**
             * Keeps the caller's list without copying it, so the caller's later changes to that
             * list show up here.
             */
            public void setImages(ArrayList<UploadimgBean.DataBean> images) {
                this.images = images;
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

            public String getZhifufangshi_text() {
                return zhifufangshi_text;
            }

            public void setZhifufangshi_text(String zhifufangshi_text) {
                this.zhifufangshi_text = zhifufangshi_text;
            }

            public List<String> getPeitaosheshi() {
                return peitaosheshi;
            }

            /**
             * The declared type is List, so a list stored here that is not Serializable makes
             * serializing the whole details bean fail with NotSerializableException.
             */
            public void setPeitaosheshi(List<String> peitaosheshi) {
                this.peitaosheshi = peitaosheshi;
            }

            public String getPeitaosheshi_text() {
                return peitaosheshi_text;
            }

            public void setPeitaosheshi_text(String peitaosheshi_text) {
                this.peitaosheshi_text = peitaosheshi_text;
            }

            public String getJiaotongchuxing() {
                return jiaotongchuxing;
            }

            /**
             * Setters accept null and empty strings alike, and nothing here tells a missing value
             * from a blank one.
             */
            public void setJiaotongchuxing(String jiaotongchuxing) {
                this.jiaotongchuxing = jiaotongchuxing;
            }

            public String getZhoubianpeitao() {
                return zhoubianpeitao;
            }

            public void setZhoubianpeitao(String zhoubianpeitao) {
                this.zhoubianpeitao = zhoubianpeitao;
            }

            public String getFangyuanyoushi() {
                return fangyuanyoushi;
            }

            public void setFangyuanyoushi(String fangyuanyoushi) {
                this.fangyuanyoushi = fangyuanyoushi;
            }
        }
    }
}

/*
 * Holds one new-house record for editing: the Response envelope, then a DataBean with one
 * HouseBean of detail and a list of titled image groups. HouseBean keeps location as name and id
 * pairs, list fields built from XiaoshouNumBean and KaipanTimeBean, and every other value as a
 * String. No getter copies or converts anything and no setter validates, so callers must turn
 * coordinates, prices and areas into numbers themselves and must check the lists and nested beans
 * for null.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class EditNewHouseBean extends Response {

    /**
     * Null until set, like the data of the other Response beans in this package.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Splits one response into the house fields (house) and the pictures (image). Either one can
     * be null independently of the other.
     */
    public static class DataBean {

        /**
         * The single house record; every scalar field inside it is a String.
         */
        private HouseBean house;
        /**
         * Image groups in list order, each carrying its own title and its own picture list.
         */
        private List<ImageBean> image;

        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this bean.
         */
        public List<ImageBean> getImage() {
            return image;
        }

        public void setImage(List<ImageBean> image) {
            this.image = image;
        }

        /**
         * Location is stored as three name and id pairs: province, city and district. These six
         * field names match PublishNewHousepageBean.DataBean.RegionBean exactly, so a picked
         * region can be copied across field by field.
         */
        public static class HouseBean {

            /**
             * Carries the same key name as PushNewHouseBean.DataBean and PushNewHouseContentBean,
             * which lets a saved house be tied back to this record.
             */
            private String serial_number_quarters;
            private String name;
            private String address;
            /**
             * Each name sits beside its id; setting one never updates the other, so a caller
             * changing the region must set both.
             */
            private String province_name;
            private String province_id;
            private String city_name;
            private String city_id;
            private String district_name;
            private String district_id;
            /**
             * lng and lat are Strings here, while PushNewHouseContentBean holds log and lat as
             * doubles. Copying them across needs Double.parseDouble, which throws
             * NumberFormatException on an empty or non-numeric string.
             */
            private String lng;
            private String lat;
            /**
             * A value with its name beside it, like status and status_name below.
             * PublishNewHousepageBean offers option lists under the same keys, wuyeleixing and
             * status.
             */
            private String wuyeleixing;
            private String wuyeleixing_name;
            /**
             * A single String here, whereas PushNewHouseContentBean keeps lable as a List<String>,
             * so moving values between the two needs splitting or joining.
             */
            private String xiaoqubiaoqian;
            /**
             * danjia and zongjia are independent Strings, and nothing here derives one from the
             * other.
             */
            private String danjia;
            private String zongjia;
            /**
             * Each XiaoshouNumBean in this list has its own sale_no field, so the name appears at
             * two levels: the list here and the String inside each entry.
             */
            private List<XiaoshouNumBean> sale_no;
            private String status;
            private String status_name;
            private String suoshukaifashang;
            private String jianzhu_area;
            private String alias_name;
            private String introduce;
            private String lvhualv;
            private String nadi_time;
            /**
             * Together with sale_no and opening_time, one of three list-valued fields in
             * HouseBean, and the only one holding plain Strings.
             */
            private List<String> jianzhuleixing;
            private String rongjilv;
            private String chanquannianxian;
            private String cheweimiaoshu;
            private String zhandi_area;
            private String is_dianti;
            private String zonghushu;
            private String yongshui;
            private String yongdian;
            private String gongnuanfangshi;
            private String ranqi;
            private String wuyegongsi;
            private String wuyefei;
            /**
             * Each KaipanTimeBean entry carries its own opening_time and remarks, so the field
             * name repeats one level down, as with sale_no.
             */
            private List<KaipanTimeBean> opening_time;
            private String youhuixinxi;
            private String zuizaojiaofang;

            public String getSerial_number_quarters() {
                return serial_number_quarters;
            }

            public void setSerial_number_quarters(String serial_number_quarters) {
                this.serial_number_quarters = serial_number_quarters;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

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

            public String getWuyeleixing() {
                return wuyeleixing;
            }

            public void setWuyeleixing(String wuyeleixing) {
                this.wuyeleixing = wuyeleixing;
            }

            public String getWuyeleixing_name() {
                return wuyeleixing_name;
            }

            public void setWuyeleixing_name(String wuyeleixing_name) {
                this.wuyeleixing_name = wuyeleixing_name;
            }

            public String getXiaoqubiaoqian() {
                return xiaoqubiaoqian;
            }

            public void setXiaoqubiaoqian(String xiaoqubiaoqian) {
                this.xiaoqubiaoqian = xiaoqubiaoqian;
            }

            public String getDanjia() {
                return danjia;
            }

            public void setDanjia(String danjia) {
                this.danjia = danjia;
            }

            public String getZongjia() {
                return zongjia;
            }

            public void setZongjia(String zongjia) {
                this.zongjia = zongjia;
            }

            /**
             * Returns the live list, not a copy. Edits made through it are edits to this house.
             */
            public List<XiaoshouNumBean> getSale_no() {
                return sale_no;
            }

            public void setSale_no(List<XiaoshouNumBean> sale_no) {
                this.sale_no = sale_no;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getSuoshukaifashang() {
                return suoshukaifashang;
            }

            public void setSuoshukaifashang(String suoshukaifashang) {
                this.suoshukaifashang = suoshukaifashang;
            }

            public String getJianzhu_area() {
                return jianzhu_area;
            }

            public void setJianzhu_area(String jianzhu_area) {
                this.jianzhu_area = jianzhu_area;
            }

            public String getAlias_name() {
                return alias_name;
            }

            public void setAlias_name(String alias_name) {
                this.alias_name = alias_name;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getLvhualv() {
                return lvhualv;
            }

            public void setLvhualv(String lvhualv) {
                this.lvhualv = lvhualv;
            }

            public String getNadi_time() {
                return nadi_time;
            }

            public void setNadi_time(String nadi_time) {
                this.nadi_time = nadi_time;
            }

            public List<String> getJianzhuleixing() {
                return jianzhuleixing;
            }

            public void setJianzhuleixing(List<String> jianzhuleixing) {
                this.jianzhuleixing = jianzhuleixing;
            }

            public String getRongjilv() {
                return rongjilv;
            }

            public void setRongjilv(String rongjilv) {
                this.rongjilv = rongjilv;
            }

            public String getChanquannianxian() {
                return chanquannianxian;
            }

            public void setChanquannianxian(String chanquannianxian) {
                this.chanquannianxian = chanquannianxian;
            }

            public String getCheweimiaoshu() {
                return cheweimiaoshu;
            }

            public void setCheweimiaoshu(String cheweimiaoshu) {
                this.cheweimiaoshu = cheweimiaoshu;
            }

            public String getZhandi_area() {
                return zhandi_area;
            }

            public void setZhandi_area(String zhandi_area) {
                this.zhandi_area = zhandi_area;
            }

            public String getIs_dianti() {
                return is_dianti;
            }

            public void setIs_dianti(String is_dianti) {
                this.is_dianti = is_dianti;
            }

            public String getZonghushu() {
                return zonghushu;
            }

            public void setZonghushu(String zonghushu) {
                this.zonghushu = zonghushu;
            }

            public String getYongshui() {
                return yongshui;
            }

            public void setYongshui(String yongshui) {
                this.yongshui = yongshui;
            }

            public String getYongdian() {
                return yongdian;
            }

            public void setYongdian(String yongdian) {
                this.yongdian = yongdian;
            }

            public String getGongnuanfangshi() {
                return gongnuanfangshi;
            }

            public void setGongnuanfangshi(String gongnuanfangshi) {
                this.gongnuanfangshi = gongnuanfangshi;
            }

            public String getRanqi() {
                return ranqi;
            }

            public void setRanqi(String ranqi) {
                this.ranqi = ranqi;
            }

            public String getWuyegongsi() {
                return wuyegongsi;
            }

            public void setWuyegongsi(String wuyegongsi) {
                this.wuyegongsi = wuyegongsi;
            }

            public String getWuyefei() {
                return wuyefei;
            }

            public void setWuyefei(String wuyefei) {
                this.wuyefei = wuyefei;
            }

            /**
             * Returns the live list, so appending an opening entry through it changes the bean.
             */
            public List<KaipanTimeBean> getOpening_time() {
                return opening_time;
            }

            public void setOpening_time(List<KaipanTimeBean> opening_time) {
                this.opening_time = opening_time;
            }

            public String getYouhuixinxi() {
                return youhuixinxi;
            }

            public void setYouhuixinxi(String youhuixinxi) {
                this.youhuixinxi = youhuixinxi;
            }

            public String getZuizaojiaofang() {
                return zuizaojiaofang;
            }

            public void setZuizaojiaofang(String zuizaojiaofang) {
                this.zuizaojiaofang = zuizaojiaofang;
            }
        }

        /**
         * One titled group of pictures. A title with a null or empty imglist is still a group and
         * has to be handled by the caller.
         */
        public static class ImageBean {

            private String title;
            /**
             * Pictures of this group in list order; null until set.
             */
            private List<ImglistBean> imglist;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ImglistBean> getImglist() {
                return imglist;
            }

            public void setImglist(List<ImglistBean> imglist) {
                this.imglist = imglist;
            }

            /**
             * One picture: its id and its image, both Strings. The id stays a String even if it
             * looks numeric, so comparing ids means comparing text.
             */
            public static class ImglistBean {

                private String id;
                private String image;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

/*
 * Holds what a new-house form collects in memory, and does not extend Response. Chosen values sit
 * beside their ids (province/provinceId, city/cityId, area/areaId, wuyeleixin/wuyeleixinId,
 * xiaoshouzhuangtai/xiaoshouzhuangtaiId), with coordinates as doubles and three lists for labels,
 * XiaoshouNumBean entries and UploadImgGoupBean image groups. Getters and setters copy nothing and
 * check nothing, so a caller filling it from EditNewHouseBean must convert the String coordinates,
 * split or join labels and turn image groups into UploadImgGoupBean.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house.model;

import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;

import java.util.List;

public class PushNewHouseContentBean {

    /**
     * Same key name as PushNewHouseBean.DataBean, whose response carries it. It stays null until
     * set.
     */
    private String serial_number_quarters;
    /**
     * A primitive boolean, so it starts false and cannot be null.
     */
    private boolean isompiler;
    private String houseName;
    private String houseAddress;
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    /**
     * area and areaId sit after province and city where EditNewHouseBean.HouseBean has
     * district_name and district_id.
     */
    private String area;
    private String areaId;
    /**
     * log and lat default to 0.0, so an unset coordinate cannot be told apart from a real 0.0 by
     * value alone.
     */
    private double log;
    private double lat;
    private String wuyeleixinId;
    private String wuyeleixin;
    /**
     * A list, while EditNewHouseBean.HouseBean holds xiaoqubiaoqian as one String.
     */
    private List<String> lable;
    private String houseUnitPrice;
    private String houseTotalPrice;
    /**
     * Same element type as EditNewHouseBean.HouseBean.sale_no, so entries can be moved between the
     * two unchanged.
     */
    private List<XiaoshouNumBean> xiaoshouzhenghaoList;
    private String xiaoshouzhuangtaiId;
    private String xiaoshouzhuangtai;
    private String suoshukaifashang;
    private String jianzhuArea;
    /**
     * Uses UploadImgGoupBean from the pushhouse package, not EditNewHouseBean's ImageBean groups,
     * so loaded images must be converted before they go in here.
     */
    private List<UploadImgGoupBean> imgListData;

    public String getSerial_number_quarters() {
        return serial_number_quarters;
    }

    public void setSerial_number_quarters(String serial_number_quarters) {
        this.serial_number_quarters = serial_number_quarters;
    }

    public boolean isIsompiler() {
        return isompiler;
    }

    public void setIsompiler(boolean isompiler) {
        this.isompiler = isompiler;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getWuyeleixinId() {
        return wuyeleixinId;
    }

    public void setWuyeleixinId(String wuyeleixinId) {
        this.wuyeleixinId = wuyeleixinId;
    }

    public String getWuyeleixin() {
        return wuyeleixin;
    }

    public void setWuyeleixin(String wuyeleixin) {
        this.wuyeleixin = wuyeleixin;
    }

    /**
     * Returns the stored list itself. Changes made through it change this bean.
     */
    public List<String> getLable() {
        return lable;
    }

    public void setLable(List<String> lable) {
        this.lable = lable;
    }

    public String getHouseUnitPrice() {
        return houseUnitPrice;
    }

    public void setHouseUnitPrice(String houseUnitPrice) {
        this.houseUnitPrice = houseUnitPrice;
    }

    public String getHouseTotalPrice() {
        return houseTotalPrice;
    }

    public void setHouseTotalPrice(String houseTotalPrice) {
        this.houseTotalPrice = houseTotalPrice;
    }

    public List<XiaoshouNumBean> getXiaoshouzhenghaoList() {
        return xiaoshouzhenghaoList;
    }

    public void setXiaoshouzhenghaoList(List<XiaoshouNumBean> xiaoshouzhenghaoList) {
        this.xiaoshouzhenghaoList = xiaoshouzhenghaoList;
    }

    public String getXiaoshouzhuangtaiId() {
        return xiaoshouzhuangtaiId;
    }

    public void setXiaoshouzhuangtaiId(String xiaoshouzhuangtaiId) {
        this.xiaoshouzhuangtaiId = xiaoshouzhuangtaiId;
    }

    public String getXiaoshouzhuangtai() {
        return xiaoshouzhuangtai;
    }

    public void setXiaoshouzhuangtai(String xiaoshouzhuangtai) {
        this.xiaoshouzhuangtai = xiaoshouzhuangtai;
    }

    public String getSuoshukaifashang() {
        return suoshukaifashang;
    }

    public void setSuoshukaifashang(String suoshukaifashang) {
        this.suoshukaifashang = suoshukaifashang;
    }

    public String getJianzhuArea() {
        return jianzhuArea;
    }

    public void setJianzhuArea(String jianzhuArea) {
        this.jianzhuArea = jianzhuArea;
    }

    /**
     * The live list. Adding a group through it changes this bean.
     */
    public List<UploadImgGoupBean> getImgListData() {
        return imgListData;
    }

    public void setImgListData(List<UploadImgGoupBean> imgListData) {
        this.imgListData = imgListData;
    }
}

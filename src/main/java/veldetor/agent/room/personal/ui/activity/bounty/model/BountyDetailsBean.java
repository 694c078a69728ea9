/*
 * Carries one bounty's full detail as the single data object of a response. The outer class only
 * holds DataBean, and DataBean holds the bounty's texts one field each, with plain getters and
 * setters. Nothing converts, checks or links the fields, so readers get exactly what was set.
 */
package veldetor.agent.room.personal.ui.activity.bounty.model;

import veldetor.agent.room.personal.data.Response;

/**
 * data stays null until set, so getData must be checked before reading the bounty.
 */
public class BountyDetailsBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field here is text except deal_ratio. Unset fields read null, but deal_ratio reads
     * 0.0.
     */
    public static class DataBean {

        private String id;
        private String title;
        private String create_time;
        private String state;
        /**
         * The same field name also appears on each BountyPersonListBean row, where it belongs to
         * the recommending agent rather than the bounty.
         */
        private String personnel_serial_number;
        private String agent_name;
        /**
         * touxiang_image and jingjiren_image are two separate picture addresses; neither is
         * derived from the other.
         */
        private String touxiang_image;
        private String jingjiren_image;
        private String shop_name;
        private String store_name;
        /**
         * The province, city and district names are three independent texts, so an address built
         * from them must check each one for null.
         */
        private String province_name;
        private String city_name;
        private String district_name;
        /**
         * reward_type is stored beside the three reward values, but nothing here keeps it
         * consistent with them.
         */
        private String reward_type;
        private String clue_money;
        private String deal_money;
        /**
         * A double here, whereas BountyBean holds the same ratio as text. Moving it between the
         * two needs a format or a parse. An unset ratio and a ratio of zero both read 0.0 and
         * cannot be told apart.
         */
        private double deal_ratio;
        /**
         * house_type and house_type_name are set independently, so a code and its label can
         * disagree.
         */
        private String house_type;
        private String house_type_name;
        private String community_name;
        private String room_name;
        private String area_name;
        private String money_name;
        private String detail;
        /**
         * One text rather than a list. BountyDetailsImageAdapter's constructor takes a single
         * string of this shape and splits it on commas, treating null or empty as no pictures.
         */
        private String image_urls_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPersonnel_serial_number() {
            return personnel_serial_number;
        }

        public void setPersonnel_serial_number(String personnel_serial_number) {
            this.personnel_serial_number = personnel_serial_number;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getTouxiang_image() {
            return touxiang_image;
        }

        public void setTouxiang_image(String touxiang_image) {
            this.touxiang_image = touxiang_image;
        }

        public String getJingjiren_image() {
            return jingjiren_image;
        }

        public void setJingjiren_image(String jingjiren_image) {
            this.jingjiren_image = jingjiren_image;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getReward_type() {
            return reward_type;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }

        public String getClue_money() {
            return clue_money;
        }

        public void setClue_money(String clue_money) {
            this.clue_money = clue_money;
        }

        public String getDeal_money() {
            return deal_money;
        }

        public void setDeal_money(String deal_money) {
            this.deal_money = deal_money;
        }

        /**
         * Returns the primitive, so a missing value comes back as 0.0, never null.
         */
        public double getDeal_ratio() {
            return deal_ratio;
        }

        /**
         * Takes any double without a range check, including negative values or NaN.
         */
        public void setDeal_ratio(double deal_ratio) {
            this.deal_ratio = deal_ratio;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public String getHouse_type_name() {
            return house_type_name;
        }

        public void setHouse_type_name(String house_type_name) {
            this.house_type_name = house_type_name;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getMoney_name() {
            return money_name;
        }

        public void setMoney_name(String money_name) {
            this.money_name = money_name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getImage_urls_name() {
            return image_urls_name;
        }

        public void setImage_urls_name(String image_urls_name) {
            this.image_urls_name = image_urls_name;
        }
    }
}

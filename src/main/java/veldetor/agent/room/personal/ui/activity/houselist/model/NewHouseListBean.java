/*
 * Holds a parsed response for a new-house listing: a DataBean with a count and two lists of
 * HousesBean. Each house has text fields, two int flags, nested type and setting objects, and a
 * show flag. Every member is a plain getter or setter with no checks, so unset values keep their
 * Java defaults: null for objects and lists, 0 for ints, 0.0 for the double and false for show.
 */
package veldetor.agent.room.personal.ui.activity.houselist.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class NewHouseListBean extends Response {

    /**
     * Null until setData is called; getData does not create one.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Nothing here ties count to the size of either list.
         */
        private int count;
        private List<HousesBean> houses;
        /**
         * Same element type as houses; the two lists are stored independently, and callers must
         * read whichever one was filled.
         */
        private List<HousesBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<HousesBean> getHouses() {
            // Returns the stored list itself, so changes made through it show up in this bean.
            return houses;
        }

        public void setHouses(List<HousesBean> houses) {
            this.houses = houses;
        }

        public List<HousesBean> getData() {
            return data;
        }

        public void setData(List<HousesBean> data) {
            this.data = data;
        }

        public static class HousesBean {

            private String serial_number_quarters;
            private String name;
            private String image;
            private String danjia;
            private String city_name;
            private String district_name;
            private String area_name;
            /**
             * A list of one-field objects, unlike xiaoqubiaoqian_name below, which holds bare
             * strings.
             */
            private List<ZhuzhaileixingBean> zhuzhaileixing;
            private List<String> xiaoqubiaoqian_name;
            /**
             * Plain ints rather than booleans; this class does not define which values mean what.
             */
            private int is_xiajia;
            private int is_yincang;
            private HouseSettingBean house_setting;
            /**
             * Unlike the two int flags above, this one is a boolean, with isShow as its getter.
             */
            private boolean show;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDanjia() {
                return danjia;
            }

            public void setDanjia(String danjia) {
                this.danjia = danjia;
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

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public List<ZhuzhaileixingBean> getZhuzhaileixing() {
                return zhuzhaileixing;
            }

            public void setZhuzhaileixing(List<ZhuzhaileixingBean> zhuzhaileixing) {
                this.zhuzhaileixing = zhuzhaileixing;
            }

            public List<String> getXiaoqubiaoqian_name() {
                return xiaoqubiaoqian_name;
            }

            public void setXiaoqubiaoqian_name(List<String> xiaoqubiaoqian_name) {
                this.xiaoqubiaoqian_name = xiaoqubiaoqian_name;
            }

            public int getIs_xiajia() {
                return is_xiajia;
            }

            public void setIs_xiajia(int is_xiajia) {
                this.is_xiajia = is_xiajia;
            }

            public int getIs_yincang() {
                return is_yincang;
            }

            public void setIs_yincang(int is_yincang) {
                this.is_yincang = is_yincang;
            }

            public HouseSettingBean getHouse_setting() {
                return house_setting;
            }

            public void setHouse_setting(HouseSettingBean house_setting) {
                this.house_setting = house_setting;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public static class ZhuzhaileixingBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Nested per house; getHouse_setting returns null when none was set, so callers must
             * check before reading zheval or jianval.
             */
            public static class HouseSettingBean {

                /**
                 * zheval is a double and jianval a String, so an unset zheval reads as 0.0 while
                 * an unset jianval reads as null.
                 */
                private double zheval;
                private String jianval;

                public double getZheval() {
                    return zheval;
                }

                public void setZheval(double zheval) {
                    this.zheval = zheval;
                }

                public String getJianval() {
                    return jianval;
                }

                public void setJianval(String jianval) {
                    this.jianval = jianval;
                }
            }
        }
    }
}

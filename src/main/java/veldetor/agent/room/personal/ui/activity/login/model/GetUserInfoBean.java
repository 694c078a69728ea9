/*
 * Holds a response whose data is a flat record of strings, one int, one boolean and two nested
 * lists. Every accessor stores or returns its field as it is, with no copy or check, so lists
 * handed out by the getters are the bean's own. Object and list fields read null until set, while
 * juese reads 0 and need_pay reads false, so a missing value looks the same as a real 0 or false.
 */
package veldetor.agent.room.personal.ui.activity.login.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class GetUserInfoBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, reached through getData, which stays null until setData runs.
     */
    public static class DataBean {

        /**
         * The three *_serial_number strings and store_serial_number are independent fields;
         * nothing here checks that they are set together or agree.
         */
        private String single_serial_number;
        private String shop_serial_number;
        private String personnel_serial_number;
        /**
         * Kept as a string, so leading zeros or a plus sign survive exactly as given.
         */
        private String mobile;
        private String name;
        /**
         * touxiang_image, mingpian_muban_image and logo_image are plain strings; no format or
         * address check is made on them.
         */
        private String touxiang_image;
        private String shop_name;
        /**
         * An int, not a string, so it reads 0 when the field was never set.
         */
        private int juese;
        private String store_serial_number;
        private String mingpian_muban_image;
        private String logo_image;
        private String store_name;
        private String single_name;
        /**
         * Primitive boolean with the accessor pair isNeed_pay and setNeed_pay; it is false when
         * never set.
         */
        private boolean need_pay;
        /**
         * Stored and returned as plain strings, the same pair of fields that HuanxinBean.DataBean
         * carries.
         */
        private String huanxin_username;
        private String huanxin_password;
        /**
         * Entries of three strings each; the list is returned by reference, so changes made
         * through getModule_info alter this bean.
         */
        private List<ModuleInfo> module_info;
        /**
         * Entries that each carry one string, house_name; the list may be null or empty.
         */
        private List<ZhuyingBean> zhuying;

        public String getSingle_serial_number() {
            return single_serial_number;
        }

        public void setSingle_serial_number(String single_serial_number) {
            this.single_serial_number = single_serial_number;
        }

        public String getShop_serial_number() {
            return shop_serial_number;
        }

        public void setShop_serial_number(String shop_serial_number) {
            this.shop_serial_number = shop_serial_number;
        }

        public String getPersonnel_serial_number() {
            return personnel_serial_number;
        }

        public void setPersonnel_serial_number(String personnel_serial_number) {
            this.personnel_serial_number = personnel_serial_number;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTouxiang_image() {
            return touxiang_image;
        }

        public void setTouxiang_image(String touxiang_image) {
            this.touxiang_image = touxiang_image;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public int getJuese() {
            return juese;
        }

        public void setJuese(int juese) {
            this.juese = juese;
        }

        public String getStore_serial_number() {
            return store_serial_number;
        }

        public void setStore_serial_number(String store_serial_number) {
            this.store_serial_number = store_serial_number;
        }

        public String getMingpian_muban_image() {
            return mingpian_muban_image;
        }

        public void setMingpian_muban_image(String mingpian_muban_image) {
            this.mingpian_muban_image = mingpian_muban_image;
        }

        public String getLogo_image() {
            return logo_image;
        }

        public void setLogo_image(String logo_image) {
            this.logo_image = logo_image;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getSingle_name() {
            return single_name;
        }

        public void setSingle_name(String single_name) {
            this.single_name = single_name;
        }

        public boolean isNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(boolean need_pay) {
            this.need_pay = need_pay;
        }

        public String getHuanxin_username() {
            return huanxin_username;
        }

        public void setHuanxin_username(String huanxin_username) {
            this.huanxin_username = huanxin_username;
        }

        public String getHuanxin_password() {
            return huanxin_password;
        }

        public void setHuanxin_password(String huanxin_password) {
            this.huanxin_password = huanxin_password;
        }

        public List<ModuleInfo> getModule_info() {
            return module_info;
        }

        public void setModule_info(List<ModuleInfo> module_info) {
            this.module_info = module_info;
        }

        public List<ZhuyingBean> getZhuying() {
            return zhuying;
        }

        public void setZhuying(List<ZhuyingBean> zhuying) {
            this.zhuying = zhuying;
        }

        /**
         * All three members are strings, display included, so a display value is text rather than
         * a boolean.
         */
        public static class ModuleInfo {

            private String name;
            /**
             * No fixed type here; any number or flag it holds stays as text.
             */
            private String value;
            private String display;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getDisplay() {
                return display;
            }

            public void setDisplay(String display) {
                this.display = display;
            }
        }

        /**
         * Wraps one string per entry; there is no id or other key beside house_name.
         */
        public static class ZhuyingBean {

            private String house_name;

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }
        }
    }
}

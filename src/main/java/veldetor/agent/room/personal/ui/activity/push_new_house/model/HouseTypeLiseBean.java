/*
 * Holds a list of house type summaries: the Response envelope, then data, then list, then one
 * ListBean per house type. Each entry carries the same key name, serial_number_house_type, as the
 * fuller EditHouseTypeBean, plus name, area range, huxingjiegou, image and is_yincang. All of
 * these are Strings that reach callers as they were set.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class HouseTypeLiseBean extends Response {

    /**
     * Null until set; callers must check it before reading list.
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
         * May be null as well as empty, so callers need both checks before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Shares its name with the key in EditHouseTypeBean.DataBean.
             */
            private String serial_number_house_type;
            private String name;
            private String area;
            /**
             * As in EditHouseTypeBean, area and area_max are separate Strings with no ordering
             * rule kept here.
             */
            private String area_max;
            private String huxingjiegou;
            private String image;
            /**
             * Kept as a String; nothing here turns it into a boolean, so the caller decides which
             * values count as set.
             */
            private String is_yincang;

            public String getSerial_number_house_type() {
                return serial_number_house_type;
            }

            public void setSerial_number_house_type(String serial_number_house_type) {
                this.serial_number_house_type = serial_number_house_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getArea_max() {
                return area_max;
            }

            public void setArea_max(String area_max) {
                this.area_max = area_max;
            }

            public String getHuxingjiegou() {
                return huxingjiegou;
            }

            public void setHuxingjiegou(String huxingjiegou) {
                this.huxingjiegou = huxingjiegou;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getIs_yincang() {
                return is_yincang;
            }

            public void setIs_yincang(String is_yincang) {
                this.is_yincang = is_yincang;
            }
        }
    }
}

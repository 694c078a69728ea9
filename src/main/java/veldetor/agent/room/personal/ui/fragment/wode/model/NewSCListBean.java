/*
 * Holds a paged list of entries on top of the shared Response base. data wraps a DataBean with a
 * count and a list of ListBean items, each with an int id, text fields, a list of tag strings and
 * a show flag. Fields are only stored and returned, with no validation, copying or derived value.
 * An unset object has data null, count 0, c_id 0 and show false.
 */
package veldetor.agent.room.personal.ui.fragment.wode.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class NewSCListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has the same count-and-list shape as the other list beans in this package but is a separate
     * nested type, so it cannot be passed where another class's DataBean is expected.
     */
    public static class DataBean {

        /**
         * Set independently of list, so it may not equal list.size(); paging logic should not
         * assume the two match.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int c_id;
            private String serial_number_quarters;
            private String name;
            /**
             * A single String here, unlike the List<String> image fields in the genjin beans, so a
             * caller wanting several images cannot take them from this field.
             */
            private String images;
            /**
             * Held as text, so any sort or sum by it needs the caller to parse it first.
             */
            private String danjia;
            private String district_name;
            private String area_name;
            private List<String> xiaoqubiaoqian_name;
            /**
             * Defaults to false, and isShow and setShow are its only reader and writer in this
             * class, so any meaning comes from the code that flips it.
             */
            private boolean show;

            public int getC_id() {
                return c_id;
            }

            public void setC_id(int c_id) {
                this.c_id = c_id;
            }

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

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getDanjia() {
                return danjia;
            }

            public void setDanjia(String danjia) {
                this.danjia = danjia;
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

            public List<String> getXiaoqubiaoqian_name() {
                return xiaoqubiaoqian_name;
            }

            public void setXiaoqubiaoqian_name(List<String> xiaoqubiaoqian_name) {
                this.xiaoqubiaoqian_name = xiaoqubiaoqian_name;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}

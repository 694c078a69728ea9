/*
 * Holds a paged list of entries on top of the shared Response base. data wraps a DataBean with a
 * count and a list of ListBean items, and each item carries an int id, price and size text, a list
 * of HouseTagBean text1/value pairs and a show flag. All accessors store or return their field
 * directly, with no copying or validation. A fresh object has data null, count 0, c_id 0 and show
 * false.
 */
package veldetor.agent.room.personal.ui.fragment.wode.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class SecondSCListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Not derived from list and not compared with it anywhere here, so it can differ from
         * list.size(); for example, count 100 with 20 listed items.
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

            /**
             * A primitive int, so an unset id reads as 0 and cannot be told apart from a real id
             * of 0.
             */
            private int c_id;
            private String serial_number;
            private String image;
            private String house_title;
            /**
             * total_price and unit_price are separate strings. Nothing here computes one from the
             * other or from jianzhu_area, so they can disagree, and any arithmetic needs the
             * caller to parse them first.
             */
            private String total_price;
            private String unit_price;
            private String huxing;
            private String jianzhu_area;
            private String orientation;
            private String house_name;
            /**
             * Null until set, so code looping over the tags should check it; getHouse_tag hands
             * back the same list, not a copy.
             */
            private List<HouseTagBean> house_tag;
            /**
             * Starts false, and only isShow and setShow read or change it within this class.
             */
            private boolean show;

            public int getC_id() {
                return c_id;
            }

            public void setC_id(int c_id) {
                this.c_id = c_id;
            }

            public String getSerial_number() {
                return serial_number;
            }

            public void setSerial_number(String serial_number) {
                this.serial_number = serial_number;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getHouse_title() {
                return house_title;
            }

            public void setHouse_title(String house_title) {
                this.house_title = house_title;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public String getHuxing() {
                return huxing;
            }

            public void setHuxing(String huxing) {
                this.huxing = huxing;
            }

            public String getJianzhu_area() {
                return jianzhu_area;
            }

            public void setJianzhu_area(String jianzhu_area) {
                this.jianzhu_area = jianzhu_area;
            }

            public String getOrientation() {
                return orientation;
            }

            public void setOrientation(String orientation) {
                this.orientation = orientation;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public List<HouseTagBean> getHouse_tag() {
                return house_tag;
            }

            public void setHouse_tag(List<HouseTagBean> house_tag) {
                this.house_tag = house_tag;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            /**
             * Nested inside this ListBean, so it is a distinct type from RentSCListBean's
             * HouseTagBean despite having identical text1 and value fields. Lists of the two
             * cannot be assigned to each other without copying each pair.
             */
            public static class HouseTagBean {

                private String text1;
                private String value;

                public String getText1() {
                    return text1;
                }

                public void setText1(String text1) {
                    this.text1 = text1;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}

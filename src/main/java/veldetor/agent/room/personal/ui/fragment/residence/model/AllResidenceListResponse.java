/*
 * Holds a page of residence listings: a Response subclass whose data carries a count and a list of
 * entries. Each entry carries summary fields and a list of office tags, and each tag wraps one
 * text. The classes only store and return values. Nothing checks that fields are present, so
 * missing values stay null, 0 or false, and the list getters hand back the stored list itself
 * rather than a copy.
 */
package veldetor.agent.room.personal.ui.fragment.residence.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class AllResidenceListResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper for the payload under data; getData returns null when nothing was set, and callers
     * reading count or list must handle that.
     */
    public static class DataBean {

        /**
         * count is stored apart from list, and nothing here keeps it equal to list.size(); nothing
         * forbids a count of 40 beside a list of 10 entries.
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

            private String serial_number;
            private String house_title;
            private String house_name;
            private String main_image;
            /**
             * rent_daily is an int here, while ResidenceDetailsResponse keeps a value of the same
             * name as a String, so code moving it between the two must convert it.
             */
            private int rent_daily;
            private String jianzhu_area;
            private String orientation;
            private String decoration;
            private List<OfficeTagsBean> office_tags;
            /**
             * status defaults to 0 when unset, so an unset status cannot be told apart from a real
             * 0.
             */
            private int status;
            /**
             * show is the only boolean field and defaults to false; unlike the other fields it has
             * an is-prefixed getter.
             */
            private boolean show;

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

            public String getMain_image() {
                return main_image;
            }

            public void setMain_image(String main_image) {
                this.main_image = main_image;
            }

            public int getRent_daily() {
                return rent_daily;
            }

            public void setRent_daily(int rent_daily) {
                this.rent_daily = rent_daily;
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

            public String getDecoration() {
                return decoration;
            }

            public void setDecoration(String decoration) {
                this.decoration = decoration;
            }

            public List<OfficeTagsBean> getOffice_tags() {
                return office_tags;
            }

            public void setOffice_tags(List<OfficeTagsBean> office_tags) {
                this.office_tags = office_tags;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            /**
             * Each tag carries a single text value; an entry's office_tags stays null, not empty,
             * when nothing was set.
             */
            public static class OfficeTagsBean {

                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}

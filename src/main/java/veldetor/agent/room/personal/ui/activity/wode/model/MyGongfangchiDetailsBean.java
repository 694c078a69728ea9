/*
 * Carries one house's details as the response's data. These are its own fields (serial number,
 * image, title, prices, room and hall, jianzhu_area, orientation, house name), its tags, and a
 * list of people. Tags reuse SecondHouseListBean's HouseTagBean, so the house list and these
 * details share one tag type. Each person repeats the fields of MyGongfangListBean's person type
 * and adds an int id and an int type.
 */
package veldetor.agent.room.personal.ui.activity.wode.model;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import java.util.List;

public class MyGongfangchiDetailsBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String serial_number;
        private String image;
        private String house_title;
        /**
         * Prices, room, hall and jianzhu_area all arrive as strings; nothing here parses them, so
         * any arithmetic or formatting converts them first.
         */
        private String total_price;
        private String unit_price;
        private String room;
        private String hall;
        private String jianzhu_area;
        private String orientation;
        private String house_name;
        /**
         * Typed with SecondHouseListBean's nested tag class, so that class decides what each tag
         * holds; null if never set.
         */
        private List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> house_tag;
        /**
         * People tied to this house; unlike the person type in MyGongfangListBean, these carry an
         * id and a type.
         */
        private List<ListBean> list;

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

        public List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> getHouse_tag() {
            return house_tag;
        }

        public void setHouse_tag(List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> house_tag) {
            this.house_tag = house_tag;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Primitive ints, so an entry missing either reads 0; type is a raw code with no
             * constants defined here.
             */
            private int id;
            private int type;
            /**
             * These five fields mirror MyGongfangListBean's person class one for one, yet the
             * classes are separate, so a field added to one does not appear in the other.
             */
            private String personnel_serial_number;
            private String name;
            private String mobile;
            private String touxiang_image;
            private String jingjiren_image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getPersonnel_serial_number() {
                return personnel_serial_number;
            }

            public void setPersonnel_serial_number(String personnel_serial_number) {
                this.personnel_serial_number = personnel_serial_number;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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
        }
    }
}

package veldetor.agent.room.personal.ui.activity.rent_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class RentHouseListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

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
            private String image;
            private String zujin;
            private String huxing;
            private String jianzhu_area;
            private String orientation;
            private List<HouseTagBean> house_tag;
            private String bili_keyuan;
            private String jine_keyuan;
            private int is_xiajia;
            private int is_gongxiang;
            private int status;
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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getZujin() {
                return zujin;
            }

            public void setZujin(String zujin) {
                this.zujin = zujin;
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

            public List<HouseTagBean> getHouse_tag() {
                return house_tag;
            }

            public void setHouse_tag(List<HouseTagBean> house_tag) {
                this.house_tag = house_tag;
            }

            public String getBili_keyuan() {
                return bili_keyuan;
            }

            public void setBili_keyuan(String bili_keyuan) {
                this.bili_keyuan = bili_keyuan;
            }

            public String getJine_keyuan() {
                return jine_keyuan;
            }

            public void setJine_keyuan(String jine_keyuan) {
                this.jine_keyuan = jine_keyuan;
            }

            public int getIs_xiajia() {
                return is_xiajia;
            }

            public void setIs_xiajia(int is_xiajia) {
                this.is_xiajia = is_xiajia;
            }

            public int getIs_gongxiang() {
                return is_gongxiang;
            }

            public void setIs_gongxiang(int is_gongxiang) {
                this.is_gongxiang = is_gongxiang;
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

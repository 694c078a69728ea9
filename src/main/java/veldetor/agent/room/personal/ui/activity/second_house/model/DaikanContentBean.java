package veldetor.agent.room.personal.ui.activity.second_house.model;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;

import java.util.List;

public class DaikanContentBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int week_number;
        private int month_number;
        private int all_number;
        private List<ListBean> list;
        private HouseBean house;

        public int getWeek_number() {
            return week_number;
        }

        public void setWeek_number(int week_number) {
            this.week_number = week_number;
        }

        public int getMonth_number() {
            return month_number;
        }

        public void setMonth_number(int month_number) {
            this.month_number = month_number;
        }

        public int getAll_number() {
            return all_number;
        }

        public void setAll_number(int all_number) {
            this.all_number = all_number;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        public static class ListBean {

            private String name;
            private String mobile;
            private String real_mobile;
            private String personnel_serial_number;
            private String personnel_name;
            private String kanfang_time;
            private String num;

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

            public String getReal_mobile() {
                return real_mobile;
            }

            public void setReal_mobile(String real_mobile) {
                this.real_mobile = real_mobile;
            }

            public String getPersonnel_serial_number() {
                return personnel_serial_number;
            }

            public void setPersonnel_serial_number(String personnel_serial_number) {
                this.personnel_serial_number = personnel_serial_number;
            }

            public String getPersonnel_name() {
                return personnel_name;
            }

            public void setPersonnel_name(String personnel_name) {
                this.personnel_name = personnel_name;
            }

            public String getKanfang_time() {
                return kanfang_time;
            }

            public void setKanfang_time(String kanfang_time) {
                this.kanfang_time = kanfang_time;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        public static class HouseBean {

            private String serial_number;
            private String image;
            private String house_title;
            private String house_name;
            private String huxing;
            private String orientation;
            private String zujin;
            private String total_price;
            private String unit_price;
            private List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> house_tag;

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

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getHuxing() {
                return huxing;
            }

            public void setHuxing(String huxing) {
                this.huxing = huxing;
            }

            public String getOrientation() {
                return orientation;
            }

            public void setOrientation(String orientation) {
                this.orientation = orientation;
            }

            public String getZujin() {
                return zujin;
            }

            public void setZujin(String zujin) {
                this.zujin = zujin;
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

            public List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> getHouse_tag() {
                return house_tag;
            }

            public void setHouse_tag(List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> house_tag) {
                this.house_tag = house_tag;
            }
        }
    }
}

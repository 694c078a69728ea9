package veldetor.agent.room.personal.ui.activity.second_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class GenjinListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String house_serial_number;
            private String house_title;
            private String type;
            private String category;
            private String remarks;
            private String next_time;
            private String create_time;
            private List<String> images;
            private ShopPersonnelInfoBean shop_personnel_info;

            public String getHouse_serial_number() {
                return house_serial_number;
            }

            public void setHouse_serial_number(String house_serial_number) {
                this.house_serial_number = house_serial_number;
            }

            public String getHouse_title() {
                return house_title;
            }

            public void setHouse_title(String house_title) {
                this.house_title = house_title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getNext_time() {
                return next_time;
            }

            public void setNext_time(String next_time) {
                this.next_time = next_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public ShopPersonnelInfoBean getShop_personnel_info() {
                return shop_personnel_info;
            }

            public void setShop_personnel_info(ShopPersonnelInfoBean shop_personnel_info) {
                this.shop_personnel_info = shop_personnel_info;
            }

            public static class ShopPersonnelInfoBean {

                private String personnel_serial_number;
                private String name;
                private String mobile;
                private String touxiang_image;
                private String jingjiren_image;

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
}

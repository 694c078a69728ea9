/*
 * Response subclass for house types grouped in two levels. data holds a housetype list; each
 * HousetypeBean pairs a type string with an info list, and each InfoBean has
 * serial_number_house_type, name, area and image. Code that shows every entry walks the groups,
 * then each group's info, while code that needs one group's entries finds it by type first.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class HuxingJiesaoBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<HousetypeBean> housetype;

        public List<HousetypeBean> getHousetype() {
            return housetype;
        }

        public void setHousetype(List<HousetypeBean> housetype) {
            this.housetype = housetype;
        }

        /**
         * info is null when the group carried none, so iterating it needs a null check.
         */
        public static class HousetypeBean {

            private String type;
            private List<InfoBean> info;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            public static class InfoBean {

                private String serial_number_house_type;
                private String name;
                /**
                 * area and image are strings as received; area has no unit or numeric type here,
                 * so sorting or arithmetic on it needs parsing first.
                 */
                private String area;
                private String image;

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

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }
    }
}

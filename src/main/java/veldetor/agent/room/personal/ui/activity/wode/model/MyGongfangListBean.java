/*
 * Carries two levels of lists: data.list holds one ListBeanX per house, with a serial number and
 * title, and each of those holds its own list of people. Each person has a serial number, name,
 * mobile and two image fields. The innermost ListBean is also the element type of
 * MyGongkeListBean's personnel_list, so a change to its fields changes both responses.
 */
package veldetor.agent.room.personal.ui.activity.wode.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class MyGongfangListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * One house with its people: data.getList() yields these houses, while each house's own
         * getList() yields the people attached to it.
         */
        public static class ListBeanX {

            private String house_serial_number;
            private String house_title;
            /**
             * null if never set, so code iterating it checks for null first.
             */
            private List<ListBean> list;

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

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * Each person is keyed by personnel_serial_number; mobile is kept as a string, so
                 * leading zeros and symbols survive.
                 */
                private String personnel_serial_number;
                private String name;
                private String mobile;
                /**
                 * touxiang_image and jingjiren_image are two separate image strings, and either is
                 * null if not set.
                 */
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

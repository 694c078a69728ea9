/*
 * Response whose data is a single staff member. The nested DataBean is the entry type in
 * ChangeFaburenListBean's list and the row type of PeopleAdapter2 and PeopleChangeListAdapter2.
 * Besides the person's fields it carries a show flag on the same object, so a pick is kept in the
 * data list itself rather than in the adapter, and it survives row recycling.
 */
package veldetor.agent.room.personal.ui.activity.second_house.model;

import veldetor.agent.room.personal.data.Response;

public class FaburenBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String personnel_serial_number;
        private String name;
        private String mobile;
        /**
         * touxiang_image is the one both adapters load as the head. jingjiren_image is read by
         * neither.
         */
        private String touxiang_image;
        private String jingjiren_image;
        private String store_name;
        /**
         * The tick read by PeopleChangeListAdapter2 through isShow. It is false on a new object,
         * so rows start unticked until setShow(true) is called.
         */
        private boolean show;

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

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}

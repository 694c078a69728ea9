/*
 * Carries a list of entries under data.list, each with five String fields
 * (personnel_serial_number, name, mobile, store_name, touxiang_image), alongside whatever the
 * Response base type holds. The classes nest three levels deep: the outer object holds one
 * DataBean, and that DataBean holds the List of ListBean. Every getter returns the stored
 * reference itself, so an unset level reads as null. A caller that edits the returned list also
 * edits this object's list.
 */
package veldetor.agent.room.personal.ui.fragment.residence.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class ResidenceMaintainRelevantPersonnelListResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        /**
         * Returns the stored list, not a copy, so it is null or empty exactly as it was set.
         * Nothing here removes repeated entries.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * None of the five fields is parsed or checked, so an absent value stays null rather than
         * becoming an empty string.
         */
        public static class ListBean {

            private String personnel_serial_number;
            private String name;
            private String mobile;
            private String store_name;
            private String touxiang_image;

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

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getTouxiang_image() {
                return touxiang_image;
            }

            public void setTouxiang_image(String touxiang_image) {
                this.touxiang_image = touxiang_image;
            }
        }
    }
}

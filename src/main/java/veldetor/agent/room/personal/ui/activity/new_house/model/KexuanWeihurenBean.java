/*
 * Response subclass listing stores with their personnel. data holds a list of ListBean, each
 * carrying a store name, a store serial number, a personnel list typed as FaburenBean.DataBean
 * from the second-house model package, and a show flag. show defaults to false when not set and
 * has a setter, so it can hold per-store state alongside the received fields.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.activity.second_house.model.FaburenBean;

import java.util.List;

public class KexuanWeihurenBean extends Response {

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

            private String store_name;
            private String store_serial_number;
            /**
             * Reuses FaburenBean.DataBean, so any change to that class changes how each person
             * here is read.
             */
            private List<FaburenBean.DataBean> personnel;
            private boolean show;

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_serial_number() {
                return store_serial_number;
            }

            public void setStore_serial_number(String store_serial_number) {
                this.store_serial_number = store_serial_number;
            }

            public List<FaburenBean.DataBean> getPersonnel() {
                return personnel;
            }

            public void setPersonnel(List<FaburenBean.DataBean> personnel) {
                this.personnel = personnel;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}

/*
 * Response holder listing groups, each with a house, its list of ItemBaobeiBean entries and a show
 * flag. Unlike the other list beans in this package, DataBean has no count, so the number of
 * groups is known only from the list itself.
 */
package veldetor.agent.room.personal.ui.fragment.wode.model;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.activity.new_house.model.ItemBaobeiBean;
import java.util.List;

public class MyBaobeiListBean extends Response {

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

            /**
             * Identifies the group's house by a serial number and a name.
             */
            private HouseBean house;
            /**
             * Null if never set; the shape of each entry is defined by ItemBaobeiBean.
             */
            private List<ItemBaobeiBean> baobei;
            /**
             * Settable like the data fields and false by default, so a group reads as not shown
             * until something sets it.
             */
            private boolean show;

            public HouseBean getHouse() {
                return house;
            }

            public void setHouse(HouseBean house) {
                this.house = house;
            }

            public List<ItemBaobeiBean> getBaobei() {
                return baobei;
            }

            public void setBaobei(List<ItemBaobeiBean> baobei) {
                this.baobei = baobei;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public static class HouseBean {

                private String serial_number_quarters;
                private String name;

                public String getSerial_number_quarters() {
                    return serial_number_quarters;
                }

                public void setSerial_number_quarters(String serial_number_quarters) {
                    this.serial_number_quarters = serial_number_quarters;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}

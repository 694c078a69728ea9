/*
 * Models the house ranking list. DataBean wraps a list of ListBean, and each ListBean pairs an int
 * house_type and an int num with a nested HouseBean. The HouseBean supplies a title, an image and
 * two serial numbers. SiyuHouasAdapter reads num, house_title and image for each cell and reads
 * nothing else.
 */
package veldetor.agent.room.personal.ui.activity.data.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class SiyuHouseBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when never set, which differs from an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * house_type is stored here, but the adapter does not read it.
             */
            private int house_type;
            /**
             * The adapter appends 次 to num, so a value of 12 shows as 12次.
             */
            private int num;
            /**
             * The adapter calls getHouse() and reads its fields directly, so every ListBean it
             * renders needs a non-null house.
             */
            private HouseBean house;

            public int getHouse_type() {
                return house_type;
            }

            public void setHouse_type(int house_type) {
                this.house_type = house_type;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public HouseBean getHouse() {
                return house;
            }

            public void setHouse(HouseBean house) {
                this.house = house;
            }

            public static class HouseBean {

                /**
                 * serial_number_quarters and serial_number are two separate string identifiers;
                 * the adapter reads neither.
                 */
                private String serial_number_quarters;
                private String serial_number;
                private String house_title;
                /**
                 * Handed to Glide unchanged. When the load fails, the ico_picture_plc drawable is
                 * shown instead.
                 */
                private String image;

                public String getSerial_number_quarters() {
                    return serial_number_quarters;
                }

                public void setSerial_number_quarters(String serial_number_quarters) {
                    this.serial_number_quarters = serial_number_quarters;
                }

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

/*
 * Response subclass whose data carries a house_type list and a baobei_day string. HouseTypeBean
 * implements the picker library's IPickerViewData, so a picker built on this list shows each
 * entry's name, while the caller keeps the serial_number_house_type of the chosen index.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

import com.contrarywind.interfaces.IPickerViewData;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class BaobeiInitBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<HouseTypeBean> house_type;
        private String baobei_day;

        public List<HouseTypeBean> getHouse_type() {
            return house_type;
        }

        public void setHouse_type(List<HouseTypeBean> house_type) {
            this.house_type = house_type;
        }

        public String getBaobei_day() {
            return baobei_day;
        }

        public void setBaobei_day(String baobei_day) {
            this.baobei_day = baobei_day;
        }

        public static class HouseTypeBean implements IPickerViewData {

            private String serial_number_house_type;
            private String name;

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

            /**
             * Returns name unchanged, so two entries with the same name look identical in the
             * picker and only their index tells them apart.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}

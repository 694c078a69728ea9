/*
 * Carries a paged list of viewing records: data holds a count and the items. Each item has
 * yuekan_serial_number, int type and status, house_name, zongjia and danjia as strings, an image,
 * and kanfang_time as text.
 */
package veldetor.agent.room.personal.ui.activity.wode.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class DaikanListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count is stored apart from list, and nothing here keeps it equal to list.size().
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String yuekan_serial_number;
            /**
             * type and status are raw int codes with no constants here; as primitives they read 0
             * when never set, so a missing value and a real 0 look the same.
             */
            private int type;
            private int status;
            private String house_name;
            /**
             * Prices stay strings; any sum or comparison needs parsing first, and an empty or
             * non-numeric value will not parse.
             */
            private String zongjia;
            private String danjia;
            private String image;
            /**
             * Kept as text and never parsed here, so comparing two of them compares characters,
             * not times.
             */
            private String kanfang_time;

            public String getYuekan_serial_number() {
                return yuekan_serial_number;
            }

            public void setYuekan_serial_number(String yuekan_serial_number) {
                this.yuekan_serial_number = yuekan_serial_number;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getZongjia() {
                return zongjia;
            }

            public void setZongjia(String zongjia) {
                this.zongjia = zongjia;
            }

            public String getDanjia() {
                return danjia;
            }

            public void setDanjia(String danjia) {
                this.danjia = danjia;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getKanfang_time() {
                return kanfang_time;
            }

            public void setKanfang_time(String kanfang_time) {
                this.kanfang_time = kanfang_time;
            }
        }
    }
}

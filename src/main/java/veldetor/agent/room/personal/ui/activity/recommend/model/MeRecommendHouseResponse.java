/*
 * Holds the parsed reply for a list of recommended houses. data wraps a count and a list of
 * ListBean rows, one per house, each carrying name, image, layout, price fields and creation time.
 * Every value goes through plain getters and setters with no checks or conversion, so absent
 * fields stay null for strings and 0 for ints.
 */
package veldetor.agent.room.personal.ui.activity.recommend.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class MeRecommendHouseResponse extends Response {

    /**
     * Null when the reply carries no data object, so check it before reading count or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored apart from the list; nothing here ties the two, so it need not equal list.size().
         */
        private int count;
        /**
         * May be null when absent, so an adapter fed from it needs a null guard like the one in
         * PassengerHouseTagAdapter.
         */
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

            private String serial_number;
            /**
             * A raw int with no meaning assigned here; any label for it is chosen by the screen
             * that reads it.
             */
            private int status;
            private String house_name;
            private String image;
            private String room;
            private String hall;
            private String orientation;
            /**
             * total_price and zujin are both strings, so sorting or arithmetic needs a parse
             * first, and an empty or non-numeric value fails that parse.
             */
            private String total_price;
            private String zujin;
            private String bili_fangyuan;
            private String jine_fangyuan;
            /**
             * Kept as the raw string from the reply; no date parsing happens here.
             */
            private String create_time;

            public String getSerial_number() {
                return serial_number;
            }

            public void setSerial_number(String serial_number) {
                this.serial_number = serial_number;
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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getRoom() {
                return room;
            }

            public void setRoom(String room) {
                this.room = room;
            }

            public String getHall() {
                return hall;
            }

            public void setHall(String hall) {
                this.hall = hall;
            }

            public String getOrientation() {
                return orientation;
            }

            public void setOrientation(String orientation) {
                this.orientation = orientation;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getZujin() {
                return zujin;
            }

            public void setZujin(String zujin) {
                this.zujin = zujin;
            }

            public String getBili_fangyuan() {
                return bili_fangyuan;
            }

            public void setBili_fangyuan(String bili_fangyuan) {
                this.bili_fangyuan = bili_fangyuan;
            }

            public String getJine_fangyuan() {
                return jine_fangyuan;
            }

            public void setJine_fangyuan(String jine_fangyuan) {
                this.jine_fangyuan = jine_fangyuan;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}

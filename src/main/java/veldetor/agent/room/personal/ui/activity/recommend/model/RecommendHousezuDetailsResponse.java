/*
 * Holds the parsed detail reply for one recommended rental house. data joins a HouseBean with the
 * house's display fields, a count and a list of ListBean follow-up records. ZuHouseTagAdapter
 * takes getData().getList() as is and renders each record's create_time and type. The layout
 * mirrors RecommendHouseDetailsResponse field for field, except that HouseBean carries zujin
 * instead of total_price.
 */
package veldetor.agent.room.personal.ui.activity.recommend.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class RecommendHousezuDetailsResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the reply lacks a house object, so check it before using its getters.
         */
        private HouseBean house;
        /**
         * No code here ties it to list, so it may differ from list.size().
         */
        private int count;
        /**
         * May be null; ZuHouseTagAdapter swaps a null for an empty list, so passing it straight
         * through shows zero rows instead of crashing.
         */
        private List<ListBean> list;

        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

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

        public static class HouseBean {

            private String image;
            private String house_name;
            private String room;
            private String hall;
            private String orientation;
            /**
             * A string like every other value field here, so parse it before using it as a number.
             */
            private String zujin;
            private String bili_fangyuan;
            private String jine_fangyuan;
            /**
             * Each tag holds a single text1. The list is null or empty when the reply gives the
             * house no tags.
             */
            private List<HouseTagBean> house_tag;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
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

            public List<HouseTagBean> getHouse_tag() {
                return house_tag;
            }

            public void setHouse_tag(List<HouseTagBean> house_tag) {
                this.house_tag = house_tag;
            }

            public static class HouseTagBean {

                private String text1;

                public String getText1() {
                    return text1;
                }

                public void setText1(String text1) {
                    this.text1 = text1;
                }
            }
        }

        public static class ListBean {

            /**
             * ZuHouseTagAdapter shows this string as the row's time text, unchanged and with no
             * date parsing.
             */
            private String create_time;
            /**
             * Read by ZuHouseTagAdapter: 1 shows 已完成, 2 shows 无效, and anything else shows 跟进中,
             * including the 0 of an unset int.
             */
            private int type;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}

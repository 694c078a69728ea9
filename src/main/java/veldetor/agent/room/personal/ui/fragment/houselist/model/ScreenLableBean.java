/*
 * Models the response that feeds the house-list filters: a total_price group, a zujin group, a
 * room group and a list of further groups under more. Every group has the same three parts: a
 * type, a type_text and a list of attr entries. Each entry pairs a show_value with a value. The
 * classes only hold data, and any field left unset reads as null.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class ScreenLableBean extends Response {

    /**
     * Null until set, so the groups below can only be reached through a null-checked getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private TotalPriceBean total_price;
        /**
         * Reuses TotalPriceBean, so total_price and zujin share one shape and one reader can
         * handle both.
         */
        private TotalPriceBean zujin;
        private RoomBean room;
        /**
         * Unlike the three single groups above, more is a list with one element per extra group;
         * it can be empty or null.
         */
        private List<MoreBean> more;

        public TotalPriceBean getTotal_price() {
            return total_price;
        }

        public void setTotal_price(TotalPriceBean total_price) {
            this.total_price = total_price;
        }

        public TotalPriceBean getZujin() {
            return zujin;
        }

        public void setZujin(TotalPriceBean zujin) {
            this.zujin = zujin;
        }

        public RoomBean getRoom() {
            return room;
        }

        public void setRoom(RoomBean room) {
            this.room = room;
        }

        public List<MoreBean> getMore() {
            return more;
        }

        public void setMore(List<MoreBean> more) {
            this.more = more;
        }

        /**
         * A group made of a type, a type_text and the attr entries to choose from; zujin uses this
         * type as well.
         */
        public static class TotalPriceBean {

            private String type;
            private String type_text;
            private List<AttrBean> attr;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_text() {
                return type_text;
            }

            public void setType_text(String type_text) {
                this.type_text = type_text;
            }

            public List<AttrBean> getAttr() {
                return attr;
            }

            public void setAttr(List<AttrBean> attr) {
                this.attr = attr;
            }
        }

        /**
         * Has the same three fields as TotalPriceBean but is a separate class, so a room group
         * cannot be assigned where a price group is expected.
         */
        public static class RoomBean {

            private String type;
            private String type_text;
            private List<AttrBean> attr;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_text() {
                return type_text;
            }

            public void setType_text(String type_text) {
                this.type_text = type_text;
            }

            public List<AttrBean> getAttr() {
                return attr;
            }

            public void setAttr(List<AttrBean> attr) {
                this.attr = attr;
            }
        }

        /**
         * Also has the same three fields; each element of more is one of these.
         */
        public static class MoreBean {

            private String type;
            private String type_text;
            private List<AttrBean> attr;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_text() {
                return type_text;
            }

            public void setType_text(String type_text) {
                this.type_text = type_text;
            }

            public List<AttrBean> getAttr() {
                return attr;
            }

            public void setAttr(List<AttrBean> attr) {
                this.attr = attr;
            }
        }

        /**
         * One choice within a group, a show_value next to a value; every group class above uses
         * this one entry type.
         */
        public static class AttrBean {

            private String show_value;
            private String value;

            public String getShow_value() {
                return show_value;
            }

            public void setShow_value(String show_value) {
                this.show_value = show_value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}

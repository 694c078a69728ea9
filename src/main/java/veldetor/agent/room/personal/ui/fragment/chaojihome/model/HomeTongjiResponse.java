/*
 * Holds a list of entries behind the inherited Response. Each ListBean pairs a String type with
 * fangke_num and three windowed counts named for a day, three days and seven days.
 */
package veldetor.agent.room.personal.ui.fragment.chaojihome.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class HomeTongjiResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set. The list is returned by reference, so callers share any changes to it.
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
             * type is a String here, unlike the int type fields in the other responses. Matching
             * on it compares text, with equals and not ==.
             */
            private String type;
            private int fangke_num;
            /**
             * The day, three and seven counts are independent ints; nothing here checks that they
             * grow with the window or stay within fangke_num.
             */
            private int day_fangke_num;
            private int three_fangke_num;
            private int seven_fangke_num;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getFangke_num() {
                return fangke_num;
            }

            public void setFangke_num(int fangke_num) {
                this.fangke_num = fangke_num;
            }

            public int getDay_fangke_num() {
                return day_fangke_num;
            }

            public void setDay_fangke_num(int day_fangke_num) {
                this.day_fangke_num = day_fangke_num;
            }

            public int getThree_fangke_num() {
                return three_fangke_num;
            }

            public void setThree_fangke_num(int three_fangke_num) {
                this.three_fangke_num = three_fangke_num;
            }

            public int getSeven_fangke_num() {
                return seven_fangke_num;
            }

            public void setSeven_fangke_num(int seven_fangke_num) {
                this.seven_fangke_num = seven_fangke_num;
            }
        }
    }
}

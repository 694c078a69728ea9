/*
 * Holds one reply listing follow-up records: data carries count and a list of ListBean, and
 * KeyuanGenjinAdapter turns each ListBean into a row. Nested getters return fields as set, so any
 * part that was never set is null.
 */
package veldetor.agent.room.personal.ui.activity.kehu.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class KeyuanGenjinListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count is stored apart from list and never derived from it, so it need not equal
         * list.size().
         */
        private int count;
        /**
         * getList() returns the same list object, so changes made through it are seen by anyone
         * else holding that list.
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

            private String id;
            private String genjin_type;
            private String remarks;
            /**
             * The adapter shows 暂无 when this is null or empty, so the two cases look the same on
             * screen.
             */
            private String next_genjin_time;
            private String create_time;
            private String personnel_name;
            /**
             * May be null; the adapter then adds no thumbnails and hides the image strip, the same
             * as for an empty list.
             */
            private List<String> follow_images;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGenjin_type() {
                return genjin_type;
            }

            public void setGenjin_type(String genjin_type) {
                this.genjin_type = genjin_type;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getNext_genjin_time() {
                return next_genjin_time;
            }

            public void setNext_genjin_time(String next_genjin_time) {
                this.next_genjin_time = next_genjin_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getPersonnel_name() {
                return personnel_name;
            }

            public void setPersonnel_name(String personnel_name) {
                this.personnel_name = personnel_name;
            }

            public List<String> getFollow_images() {
                return follow_images;
            }

            public void setFollow_images(List<String> follow_images) {
                this.follow_images = follow_images;
            }
        }
    }
}

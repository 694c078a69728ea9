/*
 * Holds a flow of entries under the response's data object. Each entry is a content text with its
 * creation time.
 */
package veldetor.agent.room.personal.ui.activity.bounty.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class BountyPersonFlowListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set. An empty list and a missing one differ, so a reader must check for null
         * first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Two plain texts per entry; no ordering or parsing of create_time happens here.
         */
        public static class ListBean {

            private String content;
            private String create_time;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

/*
 * Holds one page of bounty rows plus a separate count under the response's data object. The list
 * stays null until set.
 */
package veldetor.agent.room.personal.ui.activity.bounty.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class BountyListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BountyBean> list;
        /**
         * Set apart from the list, so nothing here ties it to the list's size. It reads 0 when
         * never set.
         */
        private int count;

        public List<BountyBean> getList() {
            return list;
        }

        public void setList(List<BountyBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}

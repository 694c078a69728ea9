/*
 * Response subclass whose data pairs a list of ItemBaobeiBean rows, the type BaobeiListAdapter
 * renders, with an integer count.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class BaobeiListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ItemBaobeiBean> list;
        /**
         * count is stored apart from list and is not derived from it; it reads 0 when absent.
         */
        private int count;

        public List<ItemBaobeiBean> getList() {
            return list;
        }

        public void setList(List<ItemBaobeiBean> list) {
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

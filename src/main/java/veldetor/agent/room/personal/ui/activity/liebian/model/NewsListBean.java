/*
 * Reply type extending Response whose data holds a list of InformationDataBean articles. Nothing
 * here sets each item's itemType, so an item keeps whatever value parsing or later code gives it.
 */
package veldetor.agent.room.personal.ui.activity.liebian.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class NewsListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<InformationDataBean> list;

        public List<InformationDataBean> getList() {
            return list;
        }

        public void setList(List<InformationDataBean> list) {
            this.list = list;
        }
    }
}

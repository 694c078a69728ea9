package veldetor.agent.room.personal.ui.activity.second_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class WeihurenBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<FaburenBean.DataBean> list;

        public List<FaburenBean.DataBean> getList() {
            return list;
        }

        public void setList(List<FaburenBean.DataBean> list) {
            this.list = list;
        }
    }
}

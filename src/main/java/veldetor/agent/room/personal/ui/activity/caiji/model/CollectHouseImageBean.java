package veldetor.agent.room.personal.ui.activity.caiji.model;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.ArrayList;

/**
 * The photos of a collected listing; the list goes on in intent extras, hence an ArrayList.
 */
public class CollectHouseImageBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ArrayList<UploadimgBean.DataBean> list;

        public ArrayList<UploadimgBean.DataBean> getList() {
            return list;
        }

        public void setList(ArrayList<UploadimgBean.DataBean> list) {
            this.list = list;
        }
    }
}

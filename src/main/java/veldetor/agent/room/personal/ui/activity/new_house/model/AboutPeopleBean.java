/*
 * Response subclass whose data object carries a list of ItemAboutPeopleBean.ListBean entries, so
 * each row uses the item type declared in that other class. The list stays null until set, so
 * iterating it needs a check.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class AboutPeopleBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ItemAboutPeopleBean.ListBean> list;

        public List<ItemAboutPeopleBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ItemAboutPeopleBean.ListBean> list) {
            this.list = list;
        }
    }
}

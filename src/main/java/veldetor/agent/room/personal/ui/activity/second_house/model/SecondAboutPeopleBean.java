/*
 * Response listing people tied to a house in two groups, faburen and weihuren. Both are lists of
 * ItemAboutPeopleBean.ListBean, the row type of PeopleAdapter, so each group can be given to its
 * own PeopleAdapter. Either list stays null if never set, and PeopleAdapter's constructor takes a
 * @Nullable list.
 */
package veldetor.agent.room.personal.ui.activity.second_house.model;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.activity.new_house.model.ItemAboutPeopleBean;
import java.util.List;

public class SecondAboutPeopleBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ItemAboutPeopleBean.ListBean> faburen;
        private List<ItemAboutPeopleBean.ListBean> weihuren;

        public List<ItemAboutPeopleBean.ListBean> getFaburen() {
            return faburen;
        }

        public void setFaburen(List<ItemAboutPeopleBean.ListBean> faburen) {
            this.faburen = faburen;
        }

        public List<ItemAboutPeopleBean.ListBean> getWeihuren() {
            return weihuren;
        }

        public void setWeihuren(List<ItemAboutPeopleBean.ListBean> weihuren) {
            this.weihuren = weihuren;
        }
    }
}

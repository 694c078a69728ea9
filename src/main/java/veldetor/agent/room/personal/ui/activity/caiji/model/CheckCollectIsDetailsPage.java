package veldetor.agent.room.personal.ui.activity.caiji.model;

import veldetor.agent.room.personal.data.Response;

/**
 * Whether a page of an outside site is a listing's details page, where the collect bar shows.
 */
public class CheckCollectIsDetailsPage extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private boolean check_state;

        public boolean isCheck_state() {
            return check_state;
        }

        public void setCheck_state(boolean check_state) {
            this.check_state = check_state;
        }
    }
}

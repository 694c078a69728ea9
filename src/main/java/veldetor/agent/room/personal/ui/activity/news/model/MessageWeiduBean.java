package veldetor.agent.room.personal.ui.activity.news.model;

import veldetor.agent.room.personal.data.Response;

public class MessageWeiduBean extends Response {

    /**
     * The unread count last loaded, kept for the screens that show the unread mark without asking
     * again.
     */
    public static int weiduCount;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}

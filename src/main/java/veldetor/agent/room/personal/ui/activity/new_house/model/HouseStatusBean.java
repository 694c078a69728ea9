/*
 * Response subclass whose data holds a single integer isCollect. It is an int rather than a
 * boolean, so callers test specific values, and an absent field reads as 0.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

import veldetor.agent.room.personal.data.Response;

public class HouseStatusBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int isCollect;

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }
}

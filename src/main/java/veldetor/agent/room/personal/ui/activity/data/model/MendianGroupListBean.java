/*
 * Models a list of a store's groups: DataBean wraps a list of GroupBean, and each GroupBean
 * carries an id string, a name and an int personnel count. MendianGroupListAdapter shows each
 * group's name and personnel_num.
 */
package veldetor.agent.room.personal.ui.activity.data.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class MendianGroupListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when never set, which differs from an empty list; code iterating it must handle
         * both.
         */
        private List<GroupBean> group;

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        public static class GroupBean {

            /**
             * group_id is a String, so comparisons need equals rather than ==.
             */
            private String group_id;
            private String name;
            /**
             * An unset count reads 0, which the adapter shows as 0人.
             */
            private int personnel_num;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPersonnel_num() {
                return personnel_num;
            }

            public void setPersonnel_num(int personnel_num) {
                this.personnel_num = personnel_num;
            }
        }
    }
}

/*
 * Holds a server answer whose data is a list of regions, each with a string id, a name and
 * children of the same type. Since one type serves every level, the depth is not fixed by the
 * code; whatever sets the list decides how far it nests.
 */
package veldetor.agent.room.personal.model;

import veldetor.agent.room.personal.data.Response;

import java.util.List;

/**
 * The regions in three levels: provinces, their cities, the cities' districts.
 */
public class CitySanjiBean extends Response {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String name;
        /**
         * The same type as its parent, so one tree walk reaches every level; a region without
         * children keeps a null list until one is set.
         */
        private List<DataBean> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }
    }
}

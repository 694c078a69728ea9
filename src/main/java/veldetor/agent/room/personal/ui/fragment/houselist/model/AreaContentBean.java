/*
 * Models a response body carrying two place lists, districts and subway lines. Each list is a
 * two-level tree: a top entry holds an id, a name and a list of child entries, and each child
 * holds just an id and a name. The type adds no logic. Every field stays null, or 0 for ids, until
 * a setter fills it, so callers must check each list before walking it.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class AreaContentBean extends Response {

    /**
     * Stays null when the response has no body to map, so getData() needs a null check before the
     * lists are read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Top level of the district tree; nothing here turns a missing list into an empty one.
         */
        private List<DistrictListBean> district_list;
        /**
         * Subway lines are shaped like the district list but typed separately, so the two cannot
         * be mixed in one list.
         */
        private List<SubwayListBean> subway_list;

        public List<DistrictListBean> getDistrict_list() {
            return district_list;
        }

        public void setDistrict_list(List<DistrictListBean> district_list) {
            this.district_list = district_list;
        }

        public List<SubwayListBean> getSubway_list() {
            return subway_list;
        }

        public void setSubway_list(List<SubwayListBean> subway_list) {
            this.subway_list = subway_list;
        }

        public static class DistrictListBean {

            private int id;
            private String name;
            /**
             * Second level under one district; null when the district has no children set.
             */
            private List<ChildBean> _child;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildBean> get_child() {
                return _child;
            }

            public void set_child(List<ChildBean> _child) {
                this._child = _child;
            }

            public static class ChildBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class SubwayListBean {

            private int id;
            private String name;
            private List<ChildBeanX> _child;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildBeanX> get_child() {
                return _child;
            }

            public void set_child(List<ChildBeanX> _child) {
                this._child = _child;
            }

            /**
             * Holds the same id and name pair as ChildBean but is its own class, so a subway child
             * list cannot be passed where a district child list is expected.
             */
            public static class ChildBeanX {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}

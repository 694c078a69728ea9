/*
 * Holds a three-level place list: top entries, each with its own cities, each city with its
 * districts, and every level carries a string id and name. There are plain getters and setters
 * only, with no checks or defaults. Any level's list can therefore be null, and code walking the
 * tree must test each one.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class CityPushHouseBean extends Response {

    /**
     * Null until set; getData returns this same list object, so changes made through it show up
     * for every holder.
     */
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
         * Cities of this entry; may be null or empty.
         */
        private List<CityBean> city;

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

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public static class CityBean {

            private String id;
            private String name;
            /**
             * Districts of this city, the last level that has a list.
             */
            private List<DistrictBean> district;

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

            public List<DistrictBean> getDistrict() {
                return district;
            }

            public void setDistrict(List<DistrictBean> district) {
                this.district = district;
            }

            /**
             * Leaf level: only an id and a name, with no further list.
             */
            public static class DistrictBean {

                private String id;
                private String name;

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
            }
        }
    }
}

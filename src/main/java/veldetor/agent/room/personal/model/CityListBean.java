/*
 * Holds a server answer: the shared code and msg from Response plus data, whose city list gives
 * each city's numeric id and name. The types only carry values and check nothing, so data and city
 * stay null until set.
 */
package veldetor.agent.room.personal.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class CityListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A null list, not an empty one, when nothing has set it.
         */
        private List<CityBean> city;

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public static class CityBean {

            /**
             * Numeric here, unlike the string ids of the three-level regions.
             */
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

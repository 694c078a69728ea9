/*
 * Reply of an estate search: the shared Response fields, then data, then a list of matches, each
 * with uid, name, place names, address and a nested position. A reader walks
 * getData().getList().get(i).getLocation(). Each object step in that chain can be null, since
 * nothing here gives a default.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class SearchXiaoquBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only the match list, which has no initializer and stays null until set.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One match. Each text field starts null, so a row showing any of them needs a null check
         * first.
         */
        public static class ListBean {

            private String uid;
            private String name;
            private String province;
            private String city;
            private String area;
            private String district;
            private String address;
            /**
             * location is null until set, while the two doubles inside it default to 0.0.
             */
            private LocationBean location;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public LocationBean getLocation() {
                return location;
            }

            public void setLocation(LocationBean location) {
                this.location = location;
            }

            /**
             * A point with lat declared before lng. The draft's setBasics1 takes log before lat,
             * so a caller copying a point into a draft must pass getLng() first.
             */
            public static class LocationBean {

                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }
            }
        }
    }
}

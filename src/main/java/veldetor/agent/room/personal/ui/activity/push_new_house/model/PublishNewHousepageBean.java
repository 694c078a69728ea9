/*
 * Holds the option lists offered when publishing a new house. label, wuyeleixing and status reuse
 * the ContentBean option type of the rental PublishhousepageBean. region is a flat list in which
 * every entry carries a complete province, city and district triple, and it plugs straight into a
 * bigkoo options picker because RegionBean implements IPickerViewData. All the lists are null
 * until set.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house.model;

import com.contrarywind.interfaces.IPickerViewData;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;

import java.util.List;

public class PublishNewHousepageBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These three lists share one element type with the rental option lists, which the rental
         * activity below maps by comparing getValue() and showing getText1(). The same lookup
         * works on them.
         */
        private List<PublishhousepageBean.DataBean.ContentBean> label;
        private List<PublishhousepageBean.DataBean.ContentBean> wuyeleixing;
        private List<PublishhousepageBean.DataBean.ContentBean> status;
        /**
         * Flat list, unlike the nested CitySanjiBean tree the rental activity walks in three
         * pickers. A single picker over this list already yields all six region values at once.
         */
        private List<RegionBean> region;

        public List<PublishhousepageBean.DataBean.ContentBean> getLabel() {
            return label;
        }

        public void setLabel(List<PublishhousepageBean.DataBean.ContentBean> label) {
            this.label = label;
        }

        public List<PublishhousepageBean.DataBean.ContentBean> getWuyeleixing() {
            return wuyeleixing;
        }

        public void setWuyeleixing(List<PublishhousepageBean.DataBean.ContentBean> wuyeleixing) {
            this.wuyeleixing = wuyeleixing;
        }

        public List<PublishhousepageBean.DataBean.ContentBean> getStatus() {
            return status;
        }

        public void setStatus(List<PublishhousepageBean.DataBean.ContentBean> status) {
            this.status = status;
        }

        public List<RegionBean> getRegion() {
            return region;
        }

        public void setRegion(List<RegionBean> region) {
            this.region = region;
        }

        /**
         * One district with the province and city it lies in; the picker shows the three names.
         */
        public static class RegionBean implements IPickerViewData {

            private String province_name;
            private String province_id;
            private String city_name;
            private String city_id;
            private String district_name;
            private String district_id;

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public void setDistrict_name(String district_name) {
                this.district_name = district_name;
            }

            public String getDistrict_id() {
                return district_id;
            }

            public void setDistrict_id(String district_id) {
                this.district_id = district_id;
            }

            /**
             * The picker shows this text for each entry.
             */
            @Override
            public String getPickerViewText() {
                // Joins the three names with single spaces. For example "P", "C" and "D" give "P C
                // D", while a null district gives "P C null", because string concatenation prints
                // a null as the word null.
                return province_name + " " + city_name + " " + district_name;
            }
        }
    }
}

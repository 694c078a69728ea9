/*
 * Carries the reply that lists the sites, split into a sale list and a rent list inside data; each
 * entry has four String fields. Nothing here fills in missing parts, so data, either list, or any
 * field is null when it was never set.
 */
package veldetor.agent.room.personal.ui.activity.caiji.model;

import veldetor.agent.room.personal.data.Response;

import java.util.List;

/**
 * The outside sites listings can be collected from, for sale and for rent.
 */
public class CollectBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> sale;
        private List<ListBean> rent;

        /**
         * Returns the stored list itself, so changes a caller makes to it show in this bean; null
         * when never set.
         */
        public List<ListBean> getSale() {
            return sale;
        }

        public void setSale(List<ListBean> sale) {
            this.sale = sale;
        }

        public List<ListBean> getRent() {
            return rent;
        }

        public void setRent(List<ListBean> rent) {
            this.rent = rent;
        }

        /**
         * One site: its name and icon, its code (referrer_site) and the page the browsing starts at.
         */
        public static class ListBean {

            /**
             * All four fields are returned exactly as stored, with no trimming or url check.
             */
            private String name;
            private String icon;
            private String referrer_site;
            private String referrer_url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getReferrer_site() {
                return referrer_site;
            }

            public void setReferrer_site(String referrer_site) {
                this.referrer_site = referrer_site;
            }

            /**
             * This getter and getReferrer_site are independent; setting one leaves the other
             * unchanged.
             */
            public String getReferrer_url() {
                return referrer_url;
            }

            public void setReferrer_url(String referrer_url) {
                this.referrer_url = referrer_url;
            }
        }
    }
}

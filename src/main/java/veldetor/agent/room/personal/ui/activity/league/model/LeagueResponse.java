/*
 * Holds a parsed league reply: the fields inherited from Response plus one data object. That
 * object holds two count items, house and customer, both of the item type used by the marketing
 * customers list.
 */
package veldetor.agent.room.personal.ui.activity.league.model;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.fragment.marketing_customers.model.MarketingCustomersAllListBean;

/**
 * The shared league figures: one card of counts for the shared houses and one for the shared customers.
 */
public class LeagueResponse extends Response {

    /**
     * Stays null until setData runs, so getData() may return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * house and customer share MarketingCustomersAllListBean's item type, so code that handles one
     * item of that list can take either.
     */
    public static class DataBean {

        private MarketingCustomersAllListBean.DataBean.DataListAllItemBean house;
        private MarketingCustomersAllListBean.DataBean.DataListAllItemBean customer;

        public MarketingCustomersAllListBean.DataBean.DataListAllItemBean getHouse() {
            return house;
        }

        public void setHouse(MarketingCustomersAllListBean.DataBean.DataListAllItemBean house) {
            this.house = house;
        }

        public MarketingCustomersAllListBean.DataBean.DataListAllItemBean getCustomer() {
            return customer;
        }

        public void setCustomer(MarketingCustomersAllListBean.DataBean.DataListAllItemBean customer) {
            this.customer = customer;
        }
    }
}

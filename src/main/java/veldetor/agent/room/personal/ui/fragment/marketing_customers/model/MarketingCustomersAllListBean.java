package veldetor.agent.room.personal.ui.fragment.marketing_customers.model;

import veldetor.agent.room.personal.data.Response;

public class MarketingCustomersAllListBean extends Response {
}

/*
 * Holds a reply that lists messages under data, then contract, then list; each item carries an id,
 * content, creation time, two int codes and a value kept as text. Reaching the items takes
 * getData().getContract().getList(), and any link in that chain, the list included, may be null
 * when it was never set.
 */
package veldetor.agent.room.personal.ui.activity.news.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class XiaoxiListBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ContractBean contract;

        public ContractBean getContract() {
            return contract;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        public static class ContractBean {

            /**
             * setList stores the reference it is given rather than a copy, so later changes to the
             * caller's list show up here too.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * look_status and type are int codes whose meanings are not set in this class; both
             * read 0 when never set. id and currency_value are strings, so ids compare as text and
             * the value needs parsing before any arithmetic.
             */
            public static class ListBean {

                private String id;
                private String content;
                private String create_time;
                private int look_status;
                private int type;
                private String currency_value;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public int getLook_status() {
                    return look_status;
                }

                public void setLook_status(int look_status) {
                    this.look_status = look_status;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getCurrency_value() {
                    return currency_value;
                }

                public void setCurrency_value(String currency_value) {
                    this.currency_value = currency_value;
                }
            }
        }
    }
}

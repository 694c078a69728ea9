/*
 * Holds the page of agents who recommended themselves for a bounty, with a separate count, under
 * the response's data object. BountyPersonAdapter takes ListBean rows directly and reads the
 * photo, name, zhiwei, shop, store, time and state name from them. ListBean is Serializable, so a
 * single row can be passed whole where a Serializable value is needed, for example as an Intent
 * extra.
 */
package veldetor.agent.room.personal.ui.activity.bounty.model;

import veldetor.agent.room.personal.data.Response;
import java.io.Serializable;
import java.util.List;

public class BountyPersonListBean extends Response {

    /**
     * Null until set, so getData must be checked before reaching the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Kept apart from the list, so it need not match the list's size. It reads 0 when never
         * set.
         */
        private int count;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Only the row is Serializable, not DataBean or the outer class. Every field is a String,
         * so serializing a row needs nothing else to be Serializable.
         */
        public static class ListBean implements Serializable {

            /**
             * bounty_info_id and bounty_id are separate texts; nothing here relates one to the
             * other.
             */
            private String bounty_info_id;
            private String bounty_id;
            /**
             * Carries the same field name as the bounty's own detail, but here it belongs to the
             * recommending agent.
             */
            private String personnel_serial_number;
            private String agent_name;
            private String touxiang_image;
            private String jingjiren_image;
            /**
             * Shown unchanged in the row's tv_zhiwei.
             */
            private String zhiwei;
            /**
             * shop_name and store_name are joined by BountyPersonAdapter as shop, a full-width
             * colon, then store, so a null in either shows as the text "null".
             */
            private String shop_name;
            private String store_name;
            /**
             * Not read by BountyPersonAdapter; it only travels with the row.
             */
            private String mobile;
            private String create_time;
            /**
             * clue_state and clue_state_name are set independently. The adapter shows only the
             * name, so a change to the state alone does not change what the row shows.
             */
            private String clue_state;
            private String clue_state_name;

            public String getBounty_info_id() {
                return bounty_info_id;
            }

            public void setBounty_info_id(String bounty_info_id) {
                this.bounty_info_id = bounty_info_id;
            }

            public String getBounty_id() {
                return bounty_id;
            }

            public void setBounty_id(String bounty_id) {
                this.bounty_id = bounty_id;
            }

            public String getPersonnel_serial_number() {
                return personnel_serial_number;
            }

            public void setPersonnel_serial_number(String personnel_serial_number) {
                this.personnel_serial_number = personnel_serial_number;
            }

            public String getAgent_name() {
                return agent_name;
            }

            public void setAgent_name(String agent_name) {
                this.agent_name = agent_name;
            }

            public String getTouxiang_image() {
                return touxiang_image;
            }

            public void setTouxiang_image(String touxiang_image) {
                this.touxiang_image = touxiang_image;
            }

            public String getJingjiren_image() {
                return jingjiren_image;
            }

            public void setJingjiren_image(String jingjiren_image) {
                this.jingjiren_image = jingjiren_image;
            }

            public String getZhiwei() {
                return zhiwei;
            }

            public void setZhiwei(String zhiwei) {
                this.zhiwei = zhiwei;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getClue_state() {
                return clue_state;
            }

            public void setClue_state(String clue_state) {
                this.clue_state = clue_state;
            }

            /**
             * This is the text shown in tv_status, taken as given with no mapping from clue_state.
             */
            public String getClue_state_name() {
                return clue_state_name;
            }

            public void setClue_state_name(String clue_state_name) {
                this.clue_state_name = clue_state_name;
            }
        }
    }
}

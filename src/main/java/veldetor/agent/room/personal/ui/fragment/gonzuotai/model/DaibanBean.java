/*
 * Holds the parsed answer for a list of pending tasks: a Response subclass whose data wraps a list
 * of ListBean rows. ListBean implements MultiItemEntity, so a multi-type BaseQuickAdapter can read
 * each row's getItemType to pick its layout. Every field is filled by whatever parses the answer
 * and read back through plain getters and setters, with no checks or conversions.
 */
package veldetor.agent.room.personal.ui.fragment.gonzuotai.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class DaibanBean extends Response {

    /**
     * Stays null until set. Nothing here guards it, so a reader must check data before calling
     * getList.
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
         * Also null by default. An answer without a list leaves it null rather than empty, so
         * callers must check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A pending task: item type 1 is a viewing to confirm, 2 a customer to follow up; type is
         * the viewing's kind (1 new, 2 second-hand, 3 rental).
         */
        public static class ListBean implements MultiItemEntity {

            /**
             * Returned by getItemType, which the library's multi-item adapter uses to choose a row
             * layout. It is a separate value from type below, and the two must not be confused
             * when adding a row kind.
             */
            private int itemType;
            /**
             * Defaults to 0 when the answer omits it, which matches none of the kinds listed
             * above.
             */
            private int type;
            private String yuekan_serial_number;
            private String customer_number;
            private String mobile;
            private String image;
            private String house_name;
            private String customer_status;
            private String nick_name;
            private String yixiang;
            private String create_time;
            private String rank;

            /**
             * The MultiItemEntity hook: the adapter calls it for each row, so a row whose itemType
             * has no registered layout cannot be shown with a matching view.
             */
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getYuekan_serial_number() {
                return yuekan_serial_number;
            }

            public void setYuekan_serial_number(String yuekan_serial_number) {
                this.yuekan_serial_number = yuekan_serial_number;
            }

            public String getCustomer_number() {
                return customer_number;
            }

            public void setCustomer_number(String customer_number) {
                this.customer_number = customer_number;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getCustomer_status() {
                return customer_status;
            }

            public void setCustomer_status(String customer_status) {
                this.customer_status = customer_status;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getYixiang() {
                return yixiang;
            }

            public void setYixiang(String yixiang) {
                this.yixiang = yixiang;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }
        }
    }
}

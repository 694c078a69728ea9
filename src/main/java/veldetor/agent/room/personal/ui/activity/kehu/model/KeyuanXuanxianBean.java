/*
 * Holds one reply of option lists: eight lists of ItemKeyuanXuanxianBean under the data object.
 * ItemKeyuanXuanxianBean implements IPickerViewData by returning its show_value, so any of these
 * lists can be handed to a picker directly and shows that text. Getters return the stored lists
 * themselves, so a choice marked through setShow on an item is seen by every holder of that list.
 */
package veldetor.agent.room.personal.ui.activity.kehu.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class KeyuanXuanxianBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any list that is never set stays null, so callers must check it before iterating it or
     * handing it to a picker.
     */
    public static class DataBean {

        /**
         * Items keep the order in which they were set, which is also the order a picker shows them
         * in.
         */
        private List<ItemKeyuanXuanxianBean> rank;
        private List<ItemKeyuanXuanxianBean> yixiang;
        private List<ItemKeyuanXuanxianBean> source;
        private List<ItemKeyuanXuanxianBean> customer_status;
        private List<ItemKeyuanXuanxianBean> huxing;
        private List<ItemKeyuanXuanxianBean> fangwuyongtu;
        private List<ItemKeyuanXuanxianBean> zhuangxiuleixing;
        private List<ItemKeyuanXuanxianBean> floor_type;

        public List<ItemKeyuanXuanxianBean> getRank() {
            return rank;
        }

        public void setRank(List<ItemKeyuanXuanxianBean> rank) {
            this.rank = rank;
        }

        public List<ItemKeyuanXuanxianBean> getYixiang() {
            return yixiang;
        }

        public void setYixiang(List<ItemKeyuanXuanxianBean> yixiang) {
            this.yixiang = yixiang;
        }

        public List<ItemKeyuanXuanxianBean> getSource() {
            return source;
        }

        public void setSource(List<ItemKeyuanXuanxianBean> source) {
            this.source = source;
        }

        public List<ItemKeyuanXuanxianBean> getCustomer_status() {
            return customer_status;
        }

        public void setCustomer_status(List<ItemKeyuanXuanxianBean> customer_status) {
            this.customer_status = customer_status;
        }

        public List<ItemKeyuanXuanxianBean> getHuxing() {
            return huxing;
        }

        public void setHuxing(List<ItemKeyuanXuanxianBean> huxing) {
            this.huxing = huxing;
        }

        public List<ItemKeyuanXuanxianBean> getFangwuyongtu() {
            return fangwuyongtu;
        }

        public void setFangwuyongtu(List<ItemKeyuanXuanxianBean> fangwuyongtu) {
            this.fangwuyongtu = fangwuyongtu;
        }

        public List<ItemKeyuanXuanxianBean> getZhuangxiuleixing() {
            return zhuangxiuleixing;
        }

        public void setZhuangxiuleixing(List<ItemKeyuanXuanxianBean> zhuangxiuleixing) {
            this.zhuangxiuleixing = zhuangxiuleixing;
        }

        public List<ItemKeyuanXuanxianBean> getFloor_type() {
            return floor_type;
        }

        public void setFloor_type(List<ItemKeyuanXuanxianBean> floor_type) {
            this.floor_type = floor_type;
        }
    }
}

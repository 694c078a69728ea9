/*
 * Holds a nested DataBean with three int counts, fenxiang_num, liulan_num and fangke_num, under
 * data.
 */
package veldetor.agent.room.personal.ui.activity.data.model;

import veldetor.agent.room.personal.data.Response;

public class DouyinKuaishouResponse extends Response {

    /**
     * Null until setData runs, so getData returns null and callers reading a count must check it
     * first.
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
         * A counter that is never set reads 0, which cannot be told apart from a real zero.
         */
        private int fenxiang_num;
        private int liulan_num;
        private int fangke_num;

        public int getFenxiang_num() {
            return fenxiang_num;
        }

        public void setFenxiang_num(int fenxiang_num) {
            this.fenxiang_num = fenxiang_num;
        }

        public int getLiulan_num() {
            return liulan_num;
        }

        public void setLiulan_num(int liulan_num) {
            this.liulan_num = liulan_num;
        }

        public int getFangke_num() {
            return fangke_num;
        }

        public void setFangke_num(int fangke_num) {
            this.fangke_num = fangke_num;
        }
    }
}

/*
 * Holds the reply of a statistics request. It extends Response with a data object and a url
 * string. DataBean is a plain holder of thirteen int counters with a getter and a setter for each,
 * and it has no logic.
 */
package veldetor.agent.room.personal.ui.fragment.chaojihome.model;

import veldetor.agent.room.personal.data.Response;

public class SameMothResponse extends Response {

    /**
     * Stays null until setData is called, so callers should check it before they read any counter.
     */
    private DataBean data;
    /**
     * This url sits on the response itself, next to data, and is not inside DataBean.
     */
    private String url;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Every counter is a primitive int, so one that is never set reads as 0 and never as null.
     */
    public static class DataBean {

        /**
         * Each of ershoufang, xinfang and zufang comes back with a _yuekan suffix, and ershoufang
         * and zufang also come back with a _genjin suffix; yuekan and genjin also appear without a
         * prefix.
         */
        private int ershoufang;
        private int xinfang;
        private int zufang;
        private int house;
        private int keyuan;
        private int all_keyuan;
        private int yuekan;
        private int xinfang_yuekan;
        private int ershoufang_yuekan;
        private int zufang_yuekan;
        private int ershoufang_genjin;
        private int zufang_genjin;
        private int genjin;

        public int getErshoufang() {
            return ershoufang;
        }

        public void setErshoufang(int ershoufang) {
            this.ershoufang = ershoufang;
        }

        public int getXinfang() {
            return xinfang;
        }

        public void setXinfang(int xinfang) {
            this.xinfang = xinfang;
        }

        public int getZufang() {
            return zufang;
        }

        public void setZufang(int zufang) {
            this.zufang = zufang;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getKeyuan() {
            return keyuan;
        }

        public void setKeyuan(int keyuan) {
            this.keyuan = keyuan;
        }

        /**
         * Accessor names keep the field's underscore spelling, as in getAll_keyuan, and do not use
         * camel case.
         */
        public int getAll_keyuan() {
            return all_keyuan;
        }

        public void setAll_keyuan(int all_keyuan) {
            this.all_keyuan = all_keyuan;
        }

        public int getYuekan() {
            return yuekan;
        }

        public void setYuekan(int yuekan) {
            this.yuekan = yuekan;
        }

        public int getXinfang_yuekan() {
            return xinfang_yuekan;
        }

        public void setXinfang_yuekan(int xinfang_yuekan) {
            this.xinfang_yuekan = xinfang_yuekan;
        }

        public int getErshoufang_yuekan() {
            return ershoufang_yuekan;
        }

        public void setErshoufang_yuekan(int ershoufang_yuekan) {
            this.ershoufang_yuekan = ershoufang_yuekan;
        }

        public int getZufang_yuekan() {
            return zufang_yuekan;
        }

        public void setZufang_yuekan(int zufang_yuekan) {
            this.zufang_yuekan = zufang_yuekan;
        }

        public int getErshoufang_genjin() {
            return ershoufang_genjin;
        }

        public void setErshoufang_genjin(int ershoufang_genjin) {
            this.ershoufang_genjin = ershoufang_genjin;
        }

        public int getZufang_genjin() {
            return zufang_genjin;
        }

        public void setZufang_genjin(int zufang_genjin) {
            this.zufang_genjin = zufang_genjin;
        }

        public int getGenjin() {
            return genjin;
        }

        public void setGenjin(int genjin) {
            this.genjin = genjin;
        }
    }
}

/*
 * Parsed answer for a summary of four String values named house, keyuan, yuekan and genjin, nested
 * under data inside the Response status.
 */
package veldetor.agent.room.personal.ui.fragment.gonzuotai.model;

import veldetor.agent.room.personal.data.Response;

public class TongjiBean extends Response {

    /**
     * Null until set; callers check it before reading the four values.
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
         * Kept as Strings, so they can be put into text views as they come. Any arithmetic on them
         * needs parsing first, and a missing value stays null.
         */
        private String house;
        private String keyuan;
        private String yuekan;
        private String genjin;

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getKeyuan() {
            return keyuan;
        }

        public void setKeyuan(String keyuan) {
            this.keyuan = keyuan;
        }

        public String getYuekan() {
            return yuekan;
        }

        public void setYuekan(String yuekan) {
            this.yuekan = yuekan;
        }

        public String getGenjin() {
            return genjin;
        }

        public void setGenjin(String genjin) {
            this.genjin = genjin;
        }
    }
}

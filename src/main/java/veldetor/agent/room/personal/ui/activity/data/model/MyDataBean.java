/*
 * Models one large statistics result. DataBean holds a flat set of int counters plus two nested
 * objects, DaikanNumGroupBean and YuekanNumGroupBean, each split into xinfang, ershoufang and
 * zufang. Every member is a plain field with a getter and a setter. Nothing is computed, validated
 * or cross-checked, so totals and their breakdowns agree only if whoever fills the object makes
 * them agree. Int counters that are never set read 0, and the two nested objects read null.
 */
package veldetor.agent.room.personal.ui.activity.data.model;

import veldetor.agent.room.personal.data.Response;

public class MyDataBean extends Response {

    /**
     * Null until setData runs, so reading any counter through getData() needs a null check first;
     * a missing data object does not default to zeros.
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
         * xinzengluru_num and xinzengweihu_num have _zufang and _office_building counterparts
         * further down. All six are separate fields with no shared total, so any sum across them
         * has to be formed by the caller.
         */
        private int xinzengluru_num;
        private int xinzengweihu_num;
        private int xinfang_xinzengluru_num;
        private int xinzengluru_num_zufang;
        private int xinzengweihu_num_zufang;
        private int xinzengluru_num_office_building;
        private int xinzengweihu_num_office_building;
        /**
         * customer_num, genjin_customer_num and keyuan_num are each set and read on their own; no
         * method here relates one to another.
         */
        private int customer_num;
        private int genjin_customer_num;
        private int keyuan_num;
        /**
         * Unlike the int counters, these two groups are objects and stay null when never set. For
         * that reason getDaikan_num_group().getXinfang() throws a NullPointerException unless the
         * group was filled.
         */
        private DaikanNumGroupBean daikan_num_group;
        private YuekanNumGroupBean yuekan_num_group;
        /**
         * These three names and types match the counters in SiyuDataBean and
         * DouyinKuaishouResponse.DataBean. This class is still a separate type, so it cannot be
         * passed where those are expected.
         */
        private int fenxiang_num;
        private int liulan_num;
        private int fangke_num;
        /**
         * Four counts that follow share the xuanshang_num stem, with the prefixes youxiao_,
         * chengjiao_, jiesuan_ and wuxiao_. Each is stored on its own and none is checked against
         * xuanshang_num. For example, 10 with youxiao_ 7 and wuxiao_ 2 is kept exactly as given.
         */
        private int xuanshang_num;
        private int youxiao_xuanshang_num;
        private int chengjiao_xuanshang_num;
        private int jiesuan_xuanshang_num;
        private int wuxiao_xuanshang_num;
        /**
         * The gongfang_num family, with tigong_, youxiao_tigong_ and wuxiao_tigong_ counts,
         * matches the gongke_num family field for field. Each count in both families is stored
         * independently.
         */
        private int gongfang_num;
        private int tigong_gongfang_num;
        private int youxiao_tigong_gongfang_num;
        private int wuxiao_tigong_gongfang_num;
        private int gongke_num;
        private int tigong_gongke_num;
        private int youxiao_tigong_gongke_num;
        private int wuxiao_tigong_gongke_num;
        /**
         * dianhua_num and store_phone_num are separate counters; neither is derived from the
         * other.
         */
        private int dianhua_num;
        private int store_phone_num;
        private int group_num;

        public int getXinzengluru_num() {
            return xinzengluru_num;
        }

        public void setXinzengluru_num(int xinzengluru_num) {
            this.xinzengluru_num = xinzengluru_num;
        }

        public int getXinzengweihu_num() {
            return xinzengweihu_num;
        }

        public void setXinzengweihu_num(int xinzengweihu_num) {
            this.xinzengweihu_num = xinzengweihu_num;
        }

        public int getXinfang_xinzengluru_num() {
            return xinfang_xinzengluru_num;
        }

        public void setXinfang_xinzengluru_num(int xinfang_xinzengluru_num) {
            this.xinfang_xinzengluru_num = xinfang_xinzengluru_num;
        }

        public int getXinzengluru_num_zufang() {
            return xinzengluru_num_zufang;
        }

        public void setXinzengluru_num_zufang(int xinzengluru_num_zufang) {
            this.xinzengluru_num_zufang = xinzengluru_num_zufang;
        }

        public int getXinzengweihu_num_zufang() {
            return xinzengweihu_num_zufang;
        }

        public void setXinzengweihu_num_zufang(int xinzengweihu_num_zufang) {
            this.xinzengweihu_num_zufang = xinzengweihu_num_zufang;
        }

        public int getXinzengluru_num_office_building() {
            return xinzengluru_num_office_building;
        }

        public void setXinzengluru_num_office_building(int xinzengluru_num_office_building) {
            this.xinzengluru_num_office_building = xinzengluru_num_office_building;
        }

        public int getXinzengweihu_num_office_building() {
            return xinzengweihu_num_office_building;
        }

        public void setXinzengweihu_num_office_building(int xinzengweihu_num_office_building) {
            this.xinzengweihu_num_office_building = xinzengweihu_num_office_building;
        }

        public int getCustomer_num() {
            return customer_num;
        }

        public void setCustomer_num(int customer_num) {
            this.customer_num = customer_num;
        }

        public int getGenjin_customer_num() {
            return genjin_customer_num;
        }

        public void setGenjin_customer_num(int genjin_customer_num) {
            this.genjin_customer_num = genjin_customer_num;
        }

        public int getKeyuan_num() {
            return keyuan_num;
        }

        public void setKeyuan_num(int keyuan_num) {
            this.keyuan_num = keyuan_num;
        }

        public DaikanNumGroupBean getDaikan_num_group() {
            return daikan_num_group;
        }

        public void setDaikan_num_group(DaikanNumGroupBean daikan_num_group) {
            this.daikan_num_group = daikan_num_group;
        }

        public YuekanNumGroupBean getYuekan_num_group() {
            return yuekan_num_group;
        }

        public void setYuekan_num_group(YuekanNumGroupBean yuekan_num_group) {
            this.yuekan_num_group = yuekan_num_group;
        }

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

        public int getXuanshang_num() {
            return xuanshang_num;
        }

        public void setXuanshang_num(int xuanshang_num) {
            this.xuanshang_num = xuanshang_num;
        }

        public int getYouxiao_xuanshang_num() {
            return youxiao_xuanshang_num;
        }

        public void setYouxiao_xuanshang_num(int youxiao_xuanshang_num) {
            this.youxiao_xuanshang_num = youxiao_xuanshang_num;
        }

        public int getChengjiao_xuanshang_num() {
            return chengjiao_xuanshang_num;
        }

        public void setChengjiao_xuanshang_num(int chengjiao_xuanshang_num) {
            this.chengjiao_xuanshang_num = chengjiao_xuanshang_num;
        }

        public int getJiesuan_xuanshang_num() {
            return jiesuan_xuanshang_num;
        }

        public void setJiesuan_xuanshang_num(int jiesuan_xuanshang_num) {
            this.jiesuan_xuanshang_num = jiesuan_xuanshang_num;
        }

        public int getWuxiao_xuanshang_num() {
            return wuxiao_xuanshang_num;
        }

        public void setWuxiao_xuanshang_num(int wuxiao_xuanshang_num) {
            this.wuxiao_xuanshang_num = wuxiao_xuanshang_num;
        }

        public int getGongfang_num() {
            return gongfang_num;
        }

        public void setGongfang_num(int gongfang_num) {
            this.gongfang_num = gongfang_num;
        }

        public int getTigong_gongfang_num() {
            return tigong_gongfang_num;
        }

        public void setTigong_gongfang_num(int tigong_gongfang_num) {
            this.tigong_gongfang_num = tigong_gongfang_num;
        }

        public int getYouxiao_tigong_gongfang_num() {
            return youxiao_tigong_gongfang_num;
        }

        public void setYouxiao_tigong_gongfang_num(int youxiao_tigong_gongfang_num) {
            this.youxiao_tigong_gongfang_num = youxiao_tigong_gongfang_num;
        }

        public int getWuxiao_tigong_gongfang_num() {
            return wuxiao_tigong_gongfang_num;
        }

        public void setWuxiao_tigong_gongfang_num(int wuxiao_tigong_gongfang_num) {
            this.wuxiao_tigong_gongfang_num = wuxiao_tigong_gongfang_num;
        }

        public int getGongke_num() {
            return gongke_num;
        }

        public void setGongke_num(int gongke_num) {
            this.gongke_num = gongke_num;
        }

        public int getTigong_gongke_num() {
            return tigong_gongke_num;
        }

        public void setTigong_gongke_num(int tigong_gongke_num) {
            this.tigong_gongke_num = tigong_gongke_num;
        }

        public int getYouxiao_tigong_gongke_num() {
            return youxiao_tigong_gongke_num;
        }

        public void setYouxiao_tigong_gongke_num(int youxiao_tigong_gongke_num) {
            this.youxiao_tigong_gongke_num = youxiao_tigong_gongke_num;
        }

        public int getWuxiao_tigong_gongke_num() {
            return wuxiao_tigong_gongke_num;
        }

        public void setWuxiao_tigong_gongke_num(int wuxiao_tigong_gongke_num) {
            this.wuxiao_tigong_gongke_num = wuxiao_tigong_gongke_num;
        }

        public int getDianhua_num() {
            return dianhua_num;
        }

        public void setDianhua_num(int dianhua_num) {
            this.dianhua_num = dianhua_num;
        }

        public int getStore_phone_num() {
            return store_phone_num;
        }

        public void setStore_phone_num(int store_phone_num) {
            this.store_phone_num = store_phone_num;
        }

        public int getGroup_num() {
            return group_num;
        }

        public void setGroup_num(int group_num) {
            this.group_num = group_num;
        }

        /**
         * The three parts are independent ints with no total field, so a combined figure such as 2
         * + 5 + 1 = 8 must be summed by the reader.
         */
        public static class DaikanNumGroupBean {

            private int xinfang;
            private int ershoufang;
            private int zufang;

            public int getXinfang() {
                return xinfang;
            }

            public void setXinfang(int xinfang) {
                this.xinfang = xinfang;
            }

            public int getErshoufang() {
                return ershoufang;
            }

            public void setErshoufang(int ershoufang) {
                this.ershoufang = ershoufang;
            }

            public int getZufang() {
                return zufang;
            }

            public void setZufang(int zufang) {
                this.zufang = zufang;
            }
        }

        /**
         * Has the same three fields as DaikanNumGroupBean but is its own class. The two cannot be
         * used interchangeably, so a shared helper would have to take the three ints rather than
         * either type.
         */
        public static class YuekanNumGroupBean {

            private int xinfang;
            private int ershoufang;
            private int zufang;

            public int getXinfang() {
                return xinfang;
            }

            public void setXinfang(int xinfang) {
                this.xinfang = xinfang;
            }

            public int getErshoufang() {
                return ershoufang;
            }

            public void setErshoufang(int ershoufang) {
                this.ershoufang = ershoufang;
            }

            public int getZufang() {
                return zufang;
            }

            public void setZufang(int zufang) {
                this.zufang = zufang;
            }
        }
    }
}

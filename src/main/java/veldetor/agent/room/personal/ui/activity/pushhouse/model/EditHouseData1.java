/*
 * Holds an edit-form payload: data wraps one contract object of string fields, a list of tag
 * strings and a list of titled image groups. Each image group holds entries with an id and an
 * image string. Values are reached by chaining getData().getContract() and then a field getter. No
 * field has a default, so each link in that chain, and each list, can be null and must be checked
 * before use.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class EditHouseData1 extends Response {

    /**
     * Null until set; the only field this class adds to what it inherits from Response.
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
         * A single contract object, not a list.
         */
        private ContractBean contract;

        public ContractBean getContract() {
            return contract;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        public static class ContractBean {

            /**
             * All the text fields below are independent strings with no checks, so empty and null
             * are both possible and are kept as given.
             */
            private String house_title;
            /**
             * Kept as text; any numeric parsing is up to the reader, and blank or non-numeric
             * values are not rejected here.
             */
            private String total_price;
            private String zhuangxiuleixing;
            private String huoququdao;
            /**
             * Tags as plain strings; the getter returns this list itself, so adding to it changes
             * the bean.
             */
            private List<String> house_tag;
            private String fangwunianxian;
            private String shifouweiyi;
            private String fangdongzishu;
            private String xiaoqujieshao;
            private String fujinxuexiao;
            private String fangyuanyoushi;
            private String yezhuxintai;
            private String shuifeixiangqing;
            /**
             * Image groups in list order; each group has its own title and entries.
             */
            private List<ImageBean> image;

            public String getHouse_title() {
                return house_title;
            }

            public void setHouse_title(String house_title) {
                this.house_title = house_title;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getZhuangxiuleixing() {
                return zhuangxiuleixing;
            }

            public void setZhuangxiuleixing(String zhuangxiuleixing) {
                this.zhuangxiuleixing = zhuangxiuleixing;
            }

            public String getHuoququdao() {
                return huoququdao;
            }

            public void setHuoququdao(String huoququdao) {
                this.huoququdao = huoququdao;
            }

            public List<String> getHouse_tag() {
                return house_tag;
            }

            public void setHouse_tag(List<String> house_tag) {
                this.house_tag = house_tag;
            }

            public String getFangwunianxian() {
                return fangwunianxian;
            }

            public void setFangwunianxian(String fangwunianxian) {
                this.fangwunianxian = fangwunianxian;
            }

            public String getShifouweiyi() {
                return shifouweiyi;
            }

            public void setShifouweiyi(String shifouweiyi) {
                this.shifouweiyi = shifouweiyi;
            }

            public String getFangdongzishu() {
                return fangdongzishu;
            }

            public void setFangdongzishu(String fangdongzishu) {
                this.fangdongzishu = fangdongzishu;
            }

            public String getXiaoqujieshao() {
                return xiaoqujieshao;
            }

            public void setXiaoqujieshao(String xiaoqujieshao) {
                this.xiaoqujieshao = xiaoqujieshao;
            }

            public String getFujinxuexiao() {
                return fujinxuexiao;
            }

            public void setFujinxuexiao(String fujinxuexiao) {
                this.fujinxuexiao = fujinxuexiao;
            }

            public String getFangyuanyoushi() {
                return fangyuanyoushi;
            }

            public void setFangyuanyoushi(String fangyuanyoushi) {
                this.fangyuanyoushi = fangyuanyoushi;
            }

            public String getYezhuxintai() {
                return yezhuxintai;
            }

            public void setYezhuxintai(String yezhuxintai) {
                this.yezhuxintai = yezhuxintai;
            }

            public String getShuifeixiangqing() {
                return shuifeixiangqing;
            }

            public void setShuifeixiangqing(String shuifeixiangqing) {
                this.shuifeixiangqing = shuifeixiangqing;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public void setImage(List<ImageBean> image) {
                this.image = image;
            }

            /**
             * One titled group of images; the title and its entries are set separately.
             */
            public static class ImageBean {

                private String title;
                /**
                 * May be null or empty even when the title is set.
                 */
                private List<ImglistBean> imglist;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<ImglistBean> getImglist() {
                    return imglist;
                }

                public void setImglist(List<ImglistBean> imglist) {
                    this.imglist = imglist;
                }

                /**
                 * Same getId and getImage pair that the photo grid's ImageAdapter reads from
                 * UploadimgBean.DataBean, but a separate class, so values must be copied across
                 * before that grid can show them.
                 */
                public static class ImglistBean {

                    /**
                     * Null until set; ImageAdapter treats an entry with an empty id as the add
                     * slot, so an entry copied without its id would show as a placeholder.
                     */
                    private String id;
                    private String image;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }
                }
            }
        }
    }
}

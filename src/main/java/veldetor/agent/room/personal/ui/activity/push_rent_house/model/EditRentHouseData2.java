/*
 * Holds a response whose data carries one contract record: plain string fields, two lists of
 * strings, and an image list whose element type is taken from EditHouseData1. Only getters and
 * setters are present, so every field stays null until set.
 */
package veldetor.agent.room.personal.ui.activity.push_rent_house.model;

import veldetor.agent.room.personal.data.Response;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.EditHouseData1;

import java.util.List;

public class EditRentHouseData2 extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * contract is null until set; callers reach its fields through getData().getContract(),
         * where either step can return null.
         */
        private ContractBean contract;

        public ContractBean getContract() {
            return contract;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        public static class ContractBean {

            private String house_title;
            /**
             * zujin is text, not a number, so any arithmetic or comparison needs parsing first.
             */
            private String zujin;
            private String zhuangxiuleixing;
            /**
             * house_tag and peitaosheshi are lists of strings, the same shape as the tag and
             * facility lists PushRentHouseActivity2 keeps in its draft; they are held by
             * reference.
             */
            private List<String> house_tag;
            private List<String> peitaosheshi;
            private String fangdongzishu;
            private String zhifufangshi;
            private String zuqishichang;
            /**
             * The element type belongs to EditHouseData1, so changing that nested class also
             * changes this field.
             */
            private List<EditHouseData1.DataBean.ContractBean.ImageBean> image;

            public String getHouse_title() {
                return house_title;
            }

            public void setHouse_title(String house_title) {
                this.house_title = house_title;
            }

            public String getZujin() {
                return zujin;
            }

            public void setZujin(String zujin) {
                this.zujin = zujin;
            }

            public String getZhuangxiuleixing() {
                return zhuangxiuleixing;
            }

            public void setZhuangxiuleixing(String zhuangxiuleixing) {
                this.zhuangxiuleixing = zhuangxiuleixing;
            }

            /**
             * The getter hands back the stored list itself, so changes made by a caller show up in
             * this bean.
             */
            public List<String> getHouse_tag() {
                return house_tag;
            }

            public void setHouse_tag(List<String> house_tag) {
                this.house_tag = house_tag;
            }

            public List<String> getPeitaosheshi() {
                return peitaosheshi;
            }

            public void setPeitaosheshi(List<String> peitaosheshi) {
                this.peitaosheshi = peitaosheshi;
            }

            public String getFangdongzishu() {
                return fangdongzishu;
            }

            public void setFangdongzishu(String fangdongzishu) {
                this.fangdongzishu = fangdongzishu;
            }

            public String getZhifufangshi() {
                return zhifufangshi;
            }

            public void setZhifufangshi(String zhifufangshi) {
                this.zhifufangshi = zhifufangshi;
            }

            public String getZuqishichang() {
                return zuqishichang;
            }

            public void setZuqishichang(String zuqishichang) {
                this.zuqishichang = zuqishichang;
            }

            public List<EditHouseData1.DataBean.ContractBean.ImageBean> getImage() {
                return image;
            }

            public void setImage(List<EditHouseData1.DataBean.ContractBean.ImageBean> image) {
                this.image = image;
            }
        }
    }
}

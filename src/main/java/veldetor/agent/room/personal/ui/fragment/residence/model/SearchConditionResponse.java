/*
 * Describes filter options in one DataBean: three groups reached by name (rent_daily,
 * rent_monthly, jianzhu_area), each a ConditionBean, plus a list of further groups in more, each a
 * MoreBean. ConditionBean and MoreBean have the same shape: a type string, a type_text string and
 * a list of options. Both option lists use MoreBean.AttrBean, so every group's options pair a
 * display string with an int value. Nothing checks that a group or its options are present, so any
 * of them can be null.
 */
package veldetor.agent.room.personal.ui.fragment.residence.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class SearchConditionResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three fixed groups are read by name, while more holds any number of groups in list
         * order. A null or empty more simply means there are no extra groups.
         */
        private ConditionBean rent_daily;
        private ConditionBean rent_monthly;
        private ConditionBean jianzhu_area;
        private List<MoreBean> more;

        public ConditionBean getRent_daily() {
            return rent_daily;
        }

        public void setRent_daily(ConditionBean rent_daily) {
            this.rent_daily = rent_daily;
        }

        public ConditionBean getRent_monthly() {
            return rent_monthly;
        }

        public void setRent_monthly(ConditionBean rent_monthly) {
            this.rent_monthly = rent_monthly;
        }

        public ConditionBean getJianzhu_area() {
            return jianzhu_area;
        }

        public void setJianzhu_area(ConditionBean jianzhu_area) {
            this.jianzhu_area = jianzhu_area;
        }

        public List<MoreBean> getMore() {
            return more;
        }

        public void setMore(List<MoreBean> more) {
            this.more = more;
        }

        /**
         * Uses MoreBean.AttrBean for its options instead of a class of its own. An option from a
         * fixed group and one from more can therefore go through the same code that reads
         * show_value and value.
         */
        public static class ConditionBean {

            private String type;
            private String type_text;
            private List<MoreBean.AttrBean> attr;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_text() {
                return type_text;
            }

            public void setType_text(String type_text) {
                this.type_text = type_text;
            }

            public List<MoreBean.AttrBean> getAttr() {
                return attr;
            }

            public void setAttr(List<MoreBean.AttrBean> attr) {
                this.attr = attr;
            }
        }

        public static class MoreBean {

            private String type;
            private String type_text;
            /**
             * The option list keeps the order it was given in; nothing sorts it or removes
             * repeated values.
             */
            private List<AttrBean> attr;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_text() {
                return type_text;
            }

            public void setType_text(String type_text) {
                this.type_text = type_text;
            }

            public List<AttrBean> getAttr() {
                return attr;
            }

            public void setAttr(List<AttrBean> attr) {
                this.attr = attr;
            }

            /**
             * Pairs the String show_value with an int value. An absent value reads as 0, so an
             * option whose value really is 0 looks the same as one sent without a value.
             */
            public static class AttrBean {

                private String show_value;
                private int value;

                public String getShow_value() {
                    return show_value;
                }

                public void setShow_value(String show_value) {
                    this.show_value = show_value;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }
        }
    }
}

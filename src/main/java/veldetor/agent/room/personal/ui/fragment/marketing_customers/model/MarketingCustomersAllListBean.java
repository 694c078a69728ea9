/*
 * Models the marketing-tools response. code and msg come from Response, since callers read
 * getCode() and getMsg() and this class declares neither. data holds eight slots, one per tool,
 * all of the same item type. Each item mixes fields filled from the response with four display
 * fields, titleKey, icon, explainIcon and tips, which MarketingCustomersFragment sets after the
 * answer arrives. Any slot may be null, and the fragment skips null slots when it builds its
 * cards.
 */
package veldetor.agent.room.personal.ui.fragment.marketing_customers.model;

import veldetor.agent.room.personal.data.Response;

public class MarketingCustomersAllListBean extends Response {

    /**
     * Null when no body was mapped; the fragment treats that as a failure, alongside a non-zero
     * code.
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
         * The fragment reads the eight getters in a fixed order, poster first and house_calendar
         * last, and that order sets the card order.
         */
        private DataListAllItemBean poster;
        private DataListAllItemBean bounty;
        private DataListAllItemBean coupons;
        private DataListAllItemBean discount;
        private DataListAllItemBean house;
        private DataListAllItemBean article;
        private DataListAllItemBean house_comment;
        private DataListAllItemBean house_calendar;

        public DataListAllItemBean getPoster() {
            return poster;
        }

        public void setPoster(DataListAllItemBean poster) {
            this.poster = poster;
        }

        public DataListAllItemBean getBounty() {
            return bounty;
        }

        public void setBounty(DataListAllItemBean bounty) {
            this.bounty = bounty;
        }

        public DataListAllItemBean getCoupons() {
            return coupons;
        }

        public void setCoupons(DataListAllItemBean coupons) {
            this.coupons = coupons;
        }

        public DataListAllItemBean getDiscount() {
            return discount;
        }

        public void setDiscount(DataListAllItemBean discount) {
            this.discount = discount;
        }

        public DataListAllItemBean getHouse() {
            return house;
        }

        public void setHouse(DataListAllItemBean house) {
            this.house = house;
        }

        public DataListAllItemBean getArticle() {
            return article;
        }

        public void setArticle(DataListAllItemBean article) {
            this.article = article;
        }

        public DataListAllItemBean getHouse_comment() {
            return house_comment;
        }

        public void setHouse_comment(DataListAllItemBean house_comment) {
            this.house_comment = house_comment;
        }

        public DataListAllItemBean getHouse_calendar() {
            return house_calendar;
        }

        public void setHouse_calendar(DataListAllItemBean house_calendar) {
            this.house_calendar = house_calendar;
        }

        /**
         * One tool's record. The same class serves all eight slots, so every field exists on every
         * tool whether or not the answer fills it.
         */
        public static class DataListAllItemBean {

            /**
             * Set by the fragment to the card title, for example 海报获客 for the poster slot; it
             * stays null on an item the fragment never processed.
             */
            private String titleKey;
            /**
             * A drawable resource id set by the fragment; it is 0 until then.
             */
            private int icon;
            /**
             * Also a drawable id, and the fragment gives every card the same one.
             */
            private int explainIcon;
            private String tips;
            /**
             * Defaults to false until setOpen is called.
             */
            private boolean open;
            /**
             * create through relay are Strings, so an absent value reads as null and numbers must
             * be parsed before arithmetic.
             */
            private String create;
            private String share;
            private String view;
            private String visitor;
            private String relay;
            /**
             * valid through provide are ints, so an absent value reads as 0 and cannot be told
             * apart from a real zero.
             */
            private int valid;
            private int success;
            private int end;
            private int invalid;
            private int provide;

            public String getTitleKey() {
                return titleKey;
            }

            /**
             * Called from MarketingCustomersFragment.add, which changes the response item in
             * place.
             */
            public void setTitleKey(String titleKey) {
                this.titleKey = titleKey;
            }

            public int getIcon() {
                return icon;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public int getExplainIcon() {
                return explainIcon;
            }

            public void setExplainIcon(int explainIcon) {
                this.explainIcon = explainIcon;
            }

            public String getTips() {
                return tips;
            }

            /**
             * Set by the fragment to a one-line tip per tool, such as 分享海报，扫码访问即可获客 for poster.
             */
            public void setTips(String tips) {
                this.tips = tips;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public String getCreate() {
                return create;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public String getShare() {
                return share;
            }

            public void setShare(String share) {
                this.share = share;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }

            public String getVisitor() {
                return visitor;
            }

            public void setVisitor(String visitor) {
                this.visitor = visitor;
            }

            public String getRelay() {
                return relay;
            }

            public void setRelay(String relay) {
                this.relay = relay;
            }

            public int getValid() {
                return valid;
            }

            public void setValid(int valid) {
                this.valid = valid;
            }

            public int getSuccess() {
                return success;
            }

            public void setSuccess(int success) {
                this.success = success;
            }

            public int getEnd() {
                return end;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public int getInvalid() {
                return invalid;
            }

            public void setInvalid(int invalid) {
                this.invalid = invalid;
            }

            public int getProvide() {
                return provide;
            }

            public void setProvide(int provide) {
                this.provide = provide;
            }
        }
    }
}

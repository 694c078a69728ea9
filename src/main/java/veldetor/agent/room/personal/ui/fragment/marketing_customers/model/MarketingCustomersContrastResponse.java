/*
 * Shapes a server answer as nested beans: the data bean holds a personnel group and a house group,
 * and each group holds two CountBean records. Each CountBean carries four String values: relay,
 * visitor, view and share. Every class is a plain holder with a getter and setter per field, so
 * nothing is computed here and any unset level reads as null.
 */
package veldetor.agent.room.personal.ui.fragment.marketing_customers.model;

import veldetor.agent.room.personal.data.Response;

public class MarketingCustomersContrastResponse extends Response {

    /**
     * Null until setData is called; callers reaching into personnel or house need to check it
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
         * The two groups share the CountBean type but differ in their keys: personnel has
         * house_calendar and house_comment, house has house and house_comment.
         */
        private PersonnelBean personnel;
        private HouseBean house;

        public PersonnelBean getPersonnel() {
            return personnel;
        }

        public void setPersonnel(PersonnelBean personnel) {
            this.personnel = personnel;
        }

        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        public static class PersonnelBean {

            /**
             * Field names keep their underscores, and their getters and setters follow them, for
             * example getHouse_calendar.
             */
            private CountBean house_calendar;
            private CountBean house_comment;

            public CountBean getHouse_calendar() {
                return house_calendar;
            }

            public void setHouse_calendar(CountBean house_calendar) {
                this.house_calendar = house_calendar;
            }

            public CountBean getHouse_comment() {
                return house_comment;
            }

            public void setHouse_comment(CountBean house_comment) {
                this.house_comment = house_comment;
            }
        }

        public static class HouseBean {

            private CountBean house;
            private CountBean house_comment;

            public CountBean getHouse() {
                return house;
            }

            public void setHouse(CountBean house) {
                this.house = house;
            }

            public CountBean getHouse_comment() {
                return house_comment;
            }

            public void setHouse_comment(CountBean house_comment) {
                this.house_comment = house_comment;
            }
        }

        /**
         * The four values are Strings, not numbers, so any arithmetic or comparison on them needs
         * parsing by the caller, and a missing value stays null.
         */
        public static class CountBean {

            private String relay;
            private String visitor;
            private String view;
            private String share;

            public String getRelay() {
                return relay;
            }

            public void setRelay(String relay) {
                this.relay = relay;
            }

            public String getVisitor() {
                return visitor;
            }

            public void setVisitor(String visitor) {
                this.visitor = visitor;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }

            public String getShare() {
                return share;
            }

            public void setShare(String share) {
                this.share = share;
            }
        }
    }
}

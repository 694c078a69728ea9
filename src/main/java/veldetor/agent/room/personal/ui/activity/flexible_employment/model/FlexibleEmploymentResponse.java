/*
 * Holds one page of the user's staffing applications as returned by the list request. The code and
 * message that the list screen checks come from Response. The list screen reads data.list to fill
 * its adapter. It compares the list's size with its page size to decide whether more pages exist.
 */
package veldetor.agent.room.personal.ui.activity.flexible_employment.model;

import veldetor.agent.room.personal.data.Response;

import java.util.List;

/**
 * The signed-in user's flexible staffing applications, a page at a time.
 */
public class FlexibleEmploymentResponse extends Response {

    /**
     * The list screen reads getData().getList() only when the response code is 0.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int count;
        /**
         * One page of applications; the list screen treats fewer than ten items here as the last
         * page.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One application. shebao, renshi and laowupaiqian hold the chosen services' names, each
         * followed by a separator, or are empty; status 1 is open, 2 handled.
         */
        public static class ListBean {

            private String id;
            private int status;
            /**
             * Kept as the string the server sends, with no parsing here.
             */
            private String create_time;
            private String shebao;
            private String renshi;
            private String laowupaiqian;
            /**
             * Headcount and mobile are strings, matching how the form sends them from its text
             * fields.
             */
            private String num;
            private String mobile;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getShebao() {
                return shebao;
            }

            public void setShebao(String shebao) {
                this.shebao = shebao;
            }

            public String getRenshi() {
                return renshi;
            }

            public void setRenshi(String renshi) {
                this.renshi = renshi;
            }

            public String getLaowupaiqian() {
                return laowupaiqian;
            }

            public void setLaowupaiqian(String laowupaiqian) {
                this.laowupaiqian = laowupaiqian;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}

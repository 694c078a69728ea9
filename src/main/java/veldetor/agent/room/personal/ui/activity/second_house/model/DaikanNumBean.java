package veldetor.agent.room.personal.ui.activity.second_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class DaikanNumBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String num;
            private String name;
            private String mobile;
            private String personnel_name;
            private String personnel_mobile;
            private String kanfang_time;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPersonnel_name() {
                return personnel_name;
            }

            public void setPersonnel_name(String personnel_name) {
                this.personnel_name = personnel_name;
            }

            public String getPersonnel_mobile() {
                return personnel_mobile;
            }

            public void setPersonnel_mobile(String personnel_mobile) {
                this.personnel_mobile = personnel_mobile;
            }

            public String getKanfang_time() {
                return kanfang_time;
            }

            public void setKanfang_time(String kanfang_time) {
                this.kanfang_time = kanfang_time;
            }
        }
    }
}

package veldetor.agent.room.personal.ui.activity.rent_house.model;

import veldetor.agent.room.personal.data.Response;

public class OwnerBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private OwnerInfoBean data;

        public OwnerInfoBean getData() {
            return data;
        }

        public void setData(OwnerInfoBean data) {
            this.data = data;
        }

        public static class OwnerInfoBean {

            private String name;
            private String mobile;
            private String spare_mobile;
            private String remarks;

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

            public String getSpare_mobile() {
                return spare_mobile;
            }

            public void setSpare_mobile(String spare_mobile) {
                this.spare_mobile = spare_mobile;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }
    }
}

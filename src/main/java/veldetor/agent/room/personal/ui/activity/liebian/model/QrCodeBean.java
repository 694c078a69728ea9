package veldetor.agent.room.personal.ui.activity.liebian.model;

import veldetor.agent.room.personal.data.Response;

public class QrCodeBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String xcx_erweima;
        private String erweima_with_logo;

        public String getXcx_erweima() {
            return xcx_erweima;
        }

        public void setXcx_erweima(String xcx_erweima) {
            this.xcx_erweima = xcx_erweima;
        }

        public String getErweima_with_logo() {
            return erweima_with_logo;
        }

        public void setErweima_with_logo(String erweima_with_logo) {
            this.erweima_with_logo = erweima_with_logo;
        }
    }
}

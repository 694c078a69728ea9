/*
 * Parsed answer for the invite-friends entry: the Response status plus data holding an int
 * switch_status and an h5_url page address.
 */
package veldetor.agent.room.personal.ui.fragment.gonzuotai.model;

import veldetor.agent.room.personal.data.Response;

public class InviteFriendsBean extends Response {

    /**
     * Null until set; check it before reading switch_status or h5_url.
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
         * Defaults to 0 when absent from the answer.
         */
        private int switch_status;
        private String h5_url;

        public int getSwitch_status() {
            return switch_status;
        }

        public void setSwitch_status(int switch_status) {
            this.switch_status = switch_status;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }
    }
}

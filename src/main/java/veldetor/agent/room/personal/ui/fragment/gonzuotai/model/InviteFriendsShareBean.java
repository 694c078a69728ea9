/*
 * Parsed answer carrying what sharing the invite page needs: a title, introduce text, an image and
 * an h5_url, all nested under data inside the Response status.
 */
package veldetor.agent.room.personal.ui.fragment.gonzuotai.model;

import veldetor.agent.room.personal.data.Response;

public class InviteFriendsShareBean extends Response {

    /**
     * Stays null if the answer has no data, so a caller building a share must check it first.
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
         * All four values are plain Strings taken as they arrive. Any of them may be null when
         * missing, and none is validated or trimmed.
         */
        private String title;
        private String introduce;
        private String image;
        private String h5_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }
    }
}

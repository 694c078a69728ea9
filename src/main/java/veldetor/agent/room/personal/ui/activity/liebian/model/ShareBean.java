/*
 * Holds the reply to the share request in NewHouseActivity.share, whose data carries the text,
 * images and links of one share card. That screen reads title, introduce, image and h5_url to
 * build the shared web link; the other fields are stored and returned the same way. Accessors keep
 * and return references as given, with no copying or validation.
 */
package veldetor.agent.room.personal.ui.activity.liebian.model;

import veldetor.agent.room.personal.data.Response;

public class ShareBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * May be empty; NewHouseActivity then sends a single space as the description instead.
         */
        private String introduce;
        /**
         * Loaded as the thumbnail of the shared link.
         */
        private String image;
        private String image_200;
        /**
         * Address the shared link opens; it is passed to the link unchecked.
         */
        private String h5_url;
        private String xcx_url;
        private String xcx_origin_id;
        /**
         * Same field name as in QrCodeBean.DataBean; nothing here links the two.
         */
        private String short_code;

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

        public String getImage_200() {
            return image_200;
        }

        public void setImage_200(String image_200) {
            this.image_200 = image_200;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public String getXcx_url() {
            return xcx_url;
        }

        public void setXcx_url(String xcx_url) {
            this.xcx_url = xcx_url;
        }

        public String getXcx_origin_id() {
            return xcx_origin_id;
        }

        public void setXcx_origin_id(String xcx_origin_id) {
            this.xcx_origin_id = xcx_origin_id;
        }

        public String getShort_code() {
            return short_code;
        }

        public void setShort_code(String short_code) {
            this.short_code = short_code;
        }
    }
}

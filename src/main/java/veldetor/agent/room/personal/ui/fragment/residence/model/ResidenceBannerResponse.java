/*
 * Holds banner images under data as a list of groups, each with a type, a title and any number of
 * image URLs. Lists and strings stay null when not set. The getters return the stored list itself,
 * so changes a caller makes show up here.
 */
package veldetor.agent.room.personal.ui.fragment.residence.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class ResidenceBannerResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ImagesBean> images;

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public static class ImagesBean {

            private String type;
            private String title;
            /**
             * url is a list, so one title can cover several pictures; a group with no URLs may
             * hold null rather than an empty list.
             */
            private List<String> url;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getUrl() {
                return url;
            }

            public void setUrl(List<String> url) {
                this.url = url;
            }
        }
    }
}

/*
 * Response subclass whose data holds a list of ImageBean groups, each with a type, an integer sum
 * and a list of URL strings; it has the same shape as BannerImageBean.ImagesBean minus the title.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class SecondImageInfoBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ImageBean> image;

        public List<ImageBean> getImage() {
            return image;
        }

        public void setImage(List<ImageBean> image) {
            this.image = image;
        }

        public static class ImageBean {

            private String type;
            /**
             * sum is independent of url and defaults to 0 when absent, so it need not match
             * url.size().
             */
            private int sum;
            private List<String> url;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getSum() {
                return sum;
            }

            public void setSum(int sum) {
                this.sum = sum;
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

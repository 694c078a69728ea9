/*
 * Holds the poster-template answer: data.list holds one entry per template, each with an image
 * string and an is_click flag. CouponsService hands data.list to CouponsImagesCall, or null when
 * data is missing.
 */
package veldetor.agent.room.personal.cpupons.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class CouponsImagesResponse extends Response {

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

            private String image;
            /**
             * A primitive boolean, so it stays false until it is set.
             */
            private boolean is_click;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public boolean isIs_click() {
                return is_click;
            }

            public void setIs_click(boolean is_click) {
                this.is_click = is_click;
            }
        }
    }
}

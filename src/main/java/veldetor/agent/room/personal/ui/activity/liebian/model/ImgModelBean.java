/*
 * Reply type for template lists: data holds the list, and each ListBean describes one template by
 * id, title and image. The show flag is the screens' selection state: RiliModelActivity and
 * MingpianModelActivity set it on the tapped item alone and read it back when submitting.
 */
package veldetor.agent.room.personal.ui.activity.liebian.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class ImgModelBean extends Response {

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

            /**
             * RiliModelActivity returns this as the int extra selectId; MingpianModelActivity
             * sends it to addMingpianModel.
             */
            private int template_id;
            private String template_title;
            private String image;
            /**
             * false unless set, so an item built with the no-argument constructor starts unticked.
             */
            private boolean show;

            public ListBean() {
            }

            /**
             * Fills only the tick state and the image; template_id stays 0 and the title stays
             * null.
             */
            public ListBean(boolean show, String image) {
                this.show = show;
                this.image = image;
            }

            public int getTemplate_id() {
                return template_id;
            }

            public void setTemplate_id(int template_id) {
                this.template_id = template_id;
            }

            public String getTemplate_title() {
                return template_title;
            }

            public void setTemplate_title(String template_title) {
                this.template_title = template_title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}

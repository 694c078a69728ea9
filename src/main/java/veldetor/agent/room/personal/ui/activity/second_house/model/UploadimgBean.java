/*
 * Carries an id and image pair as the response's data; the nested DataBean can also be built
 * directly from both values, and as a Serializable it can travel between screens on its own.
 */
package veldetor.agent.room.personal.ui.activity.second_house.model;

import veldetor.agent.room.personal.data.Response;

import java.io.Serializable;

public class UploadimgBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, as screens hand lists of it on in intent extras ("images", "selectedImage").
     */
    public static class DataBean implements Serializable {

        private String id;
        private String image;

        /**
         * Kept beside the two-argument constructor, since declaring any constructor removes Java's
         * implicit no-argument one.
         */
        public DataBean() {
        }

        public DataBean(String id, String image) {
            this.id = id;
            this.image = image;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}

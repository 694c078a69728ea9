/*
 * Stores an image's id and type as strings, both null until set; unlike its neighbours it does not
 * extend Response.
 */
package veldetor.agent.room.personal.ui.fragment.residence.model;

public class ImagesResponse {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

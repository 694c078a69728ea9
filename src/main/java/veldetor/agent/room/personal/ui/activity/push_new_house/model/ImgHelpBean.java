/*
 * Pairs an image id with a type, both Strings. The empty constructor leaves both null, and the
 * two-argument one takes them in the order id, type.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house.model;

public class ImgHelpBean {

    private String id;
    private String type;

    public ImgHelpBean() {
    }

    public ImgHelpBean(String id, String type) {
        this.id = id;
        this.type = type;
    }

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

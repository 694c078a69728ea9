/*
 * Holds a cloud video's int id and its short_code string, with plain getters and setters.
 */
package veldetor.agent.room.personal.ui.activity.flow.model.video;

public class CloudVideo {

    private int id;
    private String short_code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }
}

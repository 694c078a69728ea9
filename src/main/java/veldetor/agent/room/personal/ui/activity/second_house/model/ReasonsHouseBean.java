/*
 * One reason choice: value and text are separate strings, with a show flag for the selected state.
 */
package veldetor.agent.room.personal.ui.activity.second_house.model;

public class ReasonsHouseBean {

    private String value;
    private String text;
    private boolean show;

    /**
     * Leaves value and text null and show false, so set them before reading, or the text shows as
     * null.
     */
    public ReasonsHouseBean() {
    }

    public ReasonsHouseBean(String value, String text, boolean show) {
        this.value = value;
        this.text = text;
        this.show = show;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}

package veldetor.agent.room.personal.ui.activity.pushhouse.model;

/**
 * One tab above the photo groups: its title and whether it is the highlighted one.
 */
public class TabAssistBean {

    private String title;
    private boolean show;

    public TabAssistBean() {
    }

    public TabAssistBean(String title, boolean show) {
        this.title = title;
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}

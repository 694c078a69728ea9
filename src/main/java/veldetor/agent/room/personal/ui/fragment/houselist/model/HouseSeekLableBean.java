package veldetor.agent.room.personal.ui.fragment.houselist.model;

/**
 * A filter label (a price band or a room count): the text shown, the value sent for it and
 * whether it is picked.
 */
public class HouseSeekLableBean {

    private String filterContent;
    private String id;
    private boolean show;

    public HouseSeekLableBean() {
    }

    public HouseSeekLableBean(String filterContent, String id) {
        this.filterContent = filterContent;
        this.id = id;
    }

    public String getFilterContent() {
        return filterContent;
    }

    public void setFilterContent(String filterContent) {
        this.filterContent = filterContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}

package veldetor.agent.room.personal.ui.activity.flow.model.author;

public class DockingAppInfo {

    private String platform;
    private boolean mp_have;
    private int icon;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean isMp_have() {
        return mp_have;
    }

    public void setMp_have(boolean mp_have) {
        this.mp_have = mp_have;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}

/*
 * Plain holder for one platform entry: its key, display name and image, an int icon, two flags, a
 * check state, and the app id, scope and auth URL that go with it. Every getter returns the stored
 * value unchanged and every setter overwrites it without checks, so unset strings read as null,
 * flags as false and icon as 0.
 */
package veldetor.agent.room.personal.ui.activity.flow.model.author;

public class DockingAppInfo {

    private String platform;
    /**
     * mp_have and access_state are plain booleans and check_state is a free string; nothing in
     * this class derives one from another or from the platform.
     */
    private boolean mp_have;
    private int icon;
    private String platform_name;
    private String platform_img;
    private boolean access_state;
    private String check_state;
    /**
     * app_appid, scope and auth_url are kept exactly as set; nothing here joins them into a
     * request.
     */
    private String app_appid;
    private String scope;
    private String auth_url;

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

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public String getPlatform_img() {
        return platform_img;
    }

    public void setPlatform_img(String platform_img) {
        this.platform_img = platform_img;
    }

    public boolean isAccess_state() {
        return access_state;
    }

    public void setAccess_state(boolean access_state) {
        this.access_state = access_state;
    }

    public String getCheck_state() {
        return check_state;
    }

    public void setCheck_state(String check_state) {
        this.check_state = check_state;
    }

    public String getApp_appid() {
        return app_appid;
    }

    public void setApp_appid(String app_appid) {
        this.app_appid = app_appid;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getAuth_url() {
        return auth_url;
    }

    public void setAuth_url(String auth_url) {
        this.auth_url = auth_url;
    }
}

/*
 * Tab model that is not a Response: each instance pairs a tab name with a select flag, which the
 * two-argument constructor sets at once and setSelect changes later.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

public class HuxingTabBean {

    private String tabName;
    private boolean select;

    public HuxingTabBean() {
    }

    public HuxingTabBean(String tabName, boolean select) {
        this.tabName = tabName;
        this.select = select;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

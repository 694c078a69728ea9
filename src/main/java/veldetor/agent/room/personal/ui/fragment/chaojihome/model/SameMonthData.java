/*
 * A plain mutable record of a title string and three ints (number, icon and click), with no logic
 * beyond storing them.
 */
package veldetor.agent.room.personal.ui.fragment.chaojihome.model;

public class SameMonthData {

    private String title;
    private int number;
    private int icon;
    private int click;

    /**
     * Leaves title null and the three ints at 0. The four-argument constructor takes them in the
     * order title, number, icon, click.
     */
    public SameMonthData() {
    }

    public SameMonthData(String title, int number, int icon, int click) {
        this.title = title;
        this.number = number;
        this.icon = icon;
        this.click = click;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }
}

/*
 * Groups a header (icon, title, number) with a list of SameMonthData entries, as a mutable holder
 * with no logic.
 */
package veldetor.agent.room.personal.ui.fragment.chaojihome.model;

import java.util.List;

public class SameMonthList {

    private int icon;
    private String title;
    private int number;
    private List<SameMonthData> data;

    public SameMonthList() {
    }

    /**
     * Argument order is icon, title, number, data, whereas SameMonthData takes title first and
     * icon third, and swapping the two ints would still compile. The list is stored as passed, not
     * copied.
     */
    public SameMonthList(int icon, String title, int number, List<SameMonthData> data) {
        this.icon = icon;
        this.title = title;
        this.number = number;
        this.data = data;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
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

    public List<SameMonthData> getData() {
        return data;
    }

    public void setData(List<SameMonthData> data) {
        this.data = data;
    }
}

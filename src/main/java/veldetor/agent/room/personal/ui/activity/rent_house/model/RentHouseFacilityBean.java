package veldetor.agent.room.personal.ui.activity.rent_house.model;

import android.graphics.drawable.Drawable;

/**
 * One cell of the facility grid: its title, its icon (a selector that follows the cell's selected
 * state), isSelector (-1 not picked, 1 picked) and the value sent for it.
 */
public class RentHouseFacilityBean {

    private String title;
    private Drawable mDrawable;
    private int isSelector;
    private String value;

    public RentHouseFacilityBean(String title, Drawable mDrawable, int isSelector, String value) {
        this.title = title;
        this.mDrawable = mDrawable;
        this.isSelector = isSelector;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getmDrawable() {
        return mDrawable;
    }

    public void setmDrawable(Drawable mDrawable) {
        this.mDrawable = mDrawable;
    }

    public int getIsSelector() {
        return isSelector;
    }

    public void setIsSelector(int isSelector) {
        this.isSelector = isSelector;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

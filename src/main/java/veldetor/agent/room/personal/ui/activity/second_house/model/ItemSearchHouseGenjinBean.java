/*
 * One filter option: a display name, an int id, and a show flag that keeps whether the option is
 * selected.
 */
package veldetor.agent.room.personal.ui.activity.second_house.model;

public class ItemSearchHouseGenjinBean {

    private String name;
    private int id;
    private boolean show;

    /**
     * Leaves name null, id 0 and show false.
     */
    public ItemSearchHouseGenjinBean() {
    }

    /**
     * Builds an option in code. For example, new ItemSearchHouseGenjinBean(name, 0, false) gives
     * an unselected entry with id 0.
     */
    public ItemSearchHouseGenjinBean(String name, int id, boolean show) {
        this.name = name;
        this.id = id;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}

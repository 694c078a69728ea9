package veldetor.agent.room.personal.ui.fragment.houselist.model;

/**
 * One entry of the area filter: a district, a subway line or one of their children. Id 0 with
 * the name "不限" (or an empty name) stands for no choice.
 */
public class AreaCommon {

    private int id;
    private String name;

    public AreaCommon() {
    }

    public AreaCommon(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Pairs a display name with an int drawable value. The no-argument constructor leaves name null
 * and drawable 0, and nothing checks either value.
 */
package veldetor.agent.room.personal.ui.fragment.gonzuotai.model;

public class DataBean {

    private String name;
    private int drawable;

    public DataBean() {
    }

    public DataBean(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}

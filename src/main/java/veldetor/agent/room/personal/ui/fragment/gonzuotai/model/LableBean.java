/*
 * Pairs a ready Drawable object with a name. Unlike the int-based DataBean, it holds the Drawable
 * itself, so it needs a Context to build.
 */
package veldetor.agent.room.personal.ui.fragment.gonzuotai.model;

import android.graphics.drawable.Drawable;

/**
 * The no-argument constructor leaves both fields null.
 */
public class LableBean {

    private Drawable drawable;
    private String name;

    public LableBean() {
    }

    public LableBean(Drawable drawable, String name) {
        this.drawable = drawable;
        this.name = name;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

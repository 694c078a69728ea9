/*
 * Serializable record of one image: its path, its title and a selection flag, so it can be written
 * with Java serialization.
 */
package veldetor.agent.room.personal.ui.activity.flow.model.image;

import java.io.Serializable;

public class ImagesInfo implements Serializable {

    /**
     * 图片地址
     */
    private String iamgePath;

    /**
     * 标题
     */
    private String imageTitle;

    /**
     * Selection flag, false until setSelect(true) is called; the accessors use the isSelect and
     * setSelect naming.
     */
    private boolean isSelect;

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }



    public String getIamgePath() {
        return iamgePath;
    }

    public void setIamgePath(String iamgePath) {
        this.iamgePath = iamgePath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}

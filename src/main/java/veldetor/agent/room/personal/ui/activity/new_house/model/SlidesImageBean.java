/*
 * Plain pair of an image URL and an int postion, set together by the two-argument constructor;
 * with the no-argument constructor postion stays 0 and url stays null.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

public class SlidesImageBean {

    private String url;
    private int postion;

    public SlidesImageBean() {
    }

    public SlidesImageBean(String url, int postion) {
        this.url = url;
        this.postion = postion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}

/*
 * Holds four strings, title, message, img and url, with plain getters and setters; unlike the
 * answer beans it does not extend Response, so it carries no code or msg.
 */
package veldetor.agent.room.personal.model;

public class H5ShareBean {

    private String title;
    private String message;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

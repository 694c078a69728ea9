/*
 * A plain holder for one message row: a title, an int serviceImage, the message text, its time as
 * a String, an int messageDetailsType and an int count num.
 */
package veldetor.agent.room.personal.ui.fragment.message_core.model;

/**
 * There is no constructor with arguments, so the Strings start null and the ints start at 0 until
 * their setters run.
 */
public class MessageInfo {

    private String serviceTitle;
    private int serviceImage;
    private String message;
    private String messageTime;
    private int messageDetailsType;
    private int num;

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public int getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(int serviceImage) {
        this.serviceImage = serviceImage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public int getMessageDetailsType() {
        return messageDetailsType;
    }

    public void setMessageDetailsType(int messageDetailsType) {
        this.messageDetailsType = messageDetailsType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

package veldetor.agent.room.personal.ui.activity.pushhouse.model;

/**
 * The stored draft of a second-hand house being published.
 */
public class PushErshoufangContentBean {

    private String serial_number;
    private boolean isompiler;

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public boolean isIsompiler() {
        return isompiler;
    }

    public void setIsompiler(boolean isompiler) {
        this.isompiler = isompiler;
    }
}

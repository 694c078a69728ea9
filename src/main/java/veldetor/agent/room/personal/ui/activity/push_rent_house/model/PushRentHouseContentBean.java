package veldetor.agent.room.personal.ui.activity.push_rent_house.model;

/**
 * The stored draft of a rental being published.
 */
public class PushRentHouseContentBean {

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

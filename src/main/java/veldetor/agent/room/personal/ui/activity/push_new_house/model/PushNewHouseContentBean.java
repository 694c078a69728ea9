package veldetor.agent.room.personal.ui.activity.push_new_house.model;

/**
 * The stored draft of a new-house project being published.
 */
public class PushNewHouseContentBean {

    private String serial_number_quarters;
    private boolean isompiler;

    public String getSerial_number_quarters() {
        return serial_number_quarters;
    }

    public void setSerial_number_quarters(String serial_number_quarters) {
        this.serial_number_quarters = serial_number_quarters;
    }

    public boolean isIsompiler() {
        return isompiler;
    }

    public void setIsompiler(boolean isompiler) {
        this.isompiler = isompiler;
    }
}

/*
 * One entry of the opening_time list that EditNewHouseBean.HouseBean holds: an opening_time String
 * with its remarks. The empty constructor leaves both null, and the other takes them in that
 * order.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house.model;

public class KaipanTimeBean {

    private String opening_time;
    private String remarks;

    public KaipanTimeBean() {
    }

    public KaipanTimeBean(String opening_time, String remarks) {
        this.opening_time = opening_time;
        this.remarks = remarks;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}

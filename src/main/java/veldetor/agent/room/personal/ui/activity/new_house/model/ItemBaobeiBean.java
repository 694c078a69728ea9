/*
 * One row of the list carried by BaobeiListBean and drawn by BaobeiListAdapter; it is a plain
 * bean, not a Response. The adapter reads name, mobile, house_name, huxing_name, yixiang_time and
 * end_time, while id and status_name are carried but not shown in the row.
 */
package veldetor.agent.room.personal.ui.activity.new_house.model;

public class ItemBaobeiBean {

    /**
     * id is a String, so matching it against other ids must use equals.
     */
    private String id;
    private String name;
    private String mobile;
    private String huxing_name;
    private String house_name;
    private String yixiang_time;
    private String end_time;
    /**
     * Status is text only; there is no numeric status field to test against.
     */
    private String status_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHuxing_name() {
        return huxing_name;
    }

    public void setHuxing_name(String huxing_name) {
        this.huxing_name = huxing_name;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getYixiang_time() {
        return yixiang_time;
    }

    public void setYixiang_time(String yixiang_time) {
        this.yixiang_time = yixiang_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }
}

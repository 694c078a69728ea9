/*
 * One sale_no entry: name, sale_no and fazheng_time, all Strings.
 * EditNewHouseBean.HouseBean.sale_no and PushNewHouseContentBean.xiaoshouzhenghaoList hold lists
 * of these. The empty constructor leaves all three null, and the three-argument one takes them in
 * field order.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house.model;

public class XiaoshouNumBean {

    private String name;
    private String sale_no;
    private String fazheng_time;

    public XiaoshouNumBean() {
    }

    public XiaoshouNumBean(String name, String sale_no, String fazheng_time) {
        this.name = name;
        this.sale_no = sale_no;
        this.fazheng_time = fazheng_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSale_no() {
        return sale_no;
    }

    public void setSale_no(String sale_no) {
        this.sale_no = sale_no;
    }

    public String getFazheng_time() {
        return fazheng_time;
    }

    public void setFazheng_time(String fazheng_time) {
        this.fazheng_time = fazheng_time;
    }
}

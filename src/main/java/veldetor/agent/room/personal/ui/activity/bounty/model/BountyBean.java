/*
 * Carries one bounty for the bounty list, with a getter and setter per field and no checks or
 * conversions.
 */
package veldetor.agent.room.personal.ui.activity.bounty.model;

public class BountyBean {

    private String id;
    private String title;
    private String touxiang_image;
    private String create_time;
    /**
     * The only numeric field, so it reads 0 when never set, while every String field reads null.
     */
    private int clues_num;
    private String reward_type;
    /**
     * The clue amount, deal amount and deal ratio are kept as text. A reader must parse them, and
     * a null or non-numeric value throws at that parse. For example, Double.parseDouble("12.5")
     * gives 12.5, but a null value throws.
     */
    private String clue_money;
    private String deal_money;
    private String deal_ratio;
    /**
     * Stored as given; nothing in this class checks it against a set of values.
     */
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTouxiang_image() {
        return touxiang_image;
    }

    public void setTouxiang_image(String touxiang_image) {
        this.touxiang_image = touxiang_image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getClues_num() {
        return clues_num;
    }

    public void setClues_num(int clues_num) {
        this.clues_num = clues_num;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public String getClue_money() {
        return clue_money;
    }

    public void setClue_money(String clue_money) {
        this.clue_money = clue_money;
    }

    public String getDeal_money() {
        return deal_money;
    }

    public void setDeal_money(String deal_money) {
        this.deal_money = deal_money;
    }

    public String getDeal_ratio() {
        return deal_ratio;
    }

    public void setDeal_ratio(String deal_ratio) {
        this.deal_ratio = deal_ratio;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}

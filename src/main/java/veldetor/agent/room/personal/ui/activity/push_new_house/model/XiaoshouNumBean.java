package veldetor.agent.room.personal.ui.activity.push_new_house.model;

public class XiaoshouNumBean {
}

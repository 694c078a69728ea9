package veldetor.agent.room.personal.ui.activity.second_house.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class HouseGenjinSaixuanBean extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ItemSearchHouseGenjinBean> type;
        private List<ItemSearchHouseGenjinBean> category;

        public List<ItemSearchHouseGenjinBean> getType() {
            return type;
        }

        public void setType(List<ItemSearchHouseGenjinBean> type) {
            this.type = type;
        }

        public List<ItemSearchHouseGenjinBean> getCategory() {
            return category;
        }

        public void setCategory(List<ItemSearchHouseGenjinBean> category) {
            this.category = category;
        }
    }
}

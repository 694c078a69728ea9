/*
 * Wraps one DataBean holding two separate lists of ResidenceSelectCategoryItem id/name pairs,
 * building_type and office_tags, beside the Response base type's content. Nothing links the two
 * lists: each may be null or empty, or repeat ids, on its own.
 */
package veldetor.agent.room.personal.ui.fragment.residence.model;

import veldetor.agent.room.personal.data.Response;
import java.util.List;

public class ResidenceSelectCategoryResponse extends Response {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both lists use the same item type, so code reading one can read the other. The getters
         * hand back the stored lists, not copies.
         */
        private List<ResidenceSelectCategoryItem> building_type;
        private List<ResidenceSelectCategoryItem> office_tags;

        public List<ResidenceSelectCategoryItem> getBuilding_type() {
            return building_type;
        }

        public void setBuilding_type(List<ResidenceSelectCategoryItem> building_type) {
            this.building_type = building_type;
        }

        public List<ResidenceSelectCategoryItem> getOffice_tags() {
            return office_tags;
        }

        public void setOffice_tags(List<ResidenceSelectCategoryItem> office_tags) {
            this.office_tags = office_tags;
        }
    }
}

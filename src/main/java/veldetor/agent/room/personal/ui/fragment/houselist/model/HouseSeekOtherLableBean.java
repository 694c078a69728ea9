package veldetor.agent.room.personal.ui.fragment.houselist.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the "更多" filter grid: item type 1 is a group header, 2 a label of that group. The
 * span size is the row's width in grid columns; the item tag is the group's parameter name, the
 * id the value sent for a picked label.
 */
public class HouseSeekOtherLableBean implements MultiItemEntity {

    private int itemType;
    private int spanSize;
    private String filterContent;
    private String id;
    private boolean show;
    private String itemTag;

    public HouseSeekOtherLableBean() {
    }

    public HouseSeekOtherLableBean(int itemType, int spanSize, String filterContent, String id, boolean show, String itemTag) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.filterContent = filterContent;
        this.id = id;
        this.show = show;
        this.itemTag = itemTag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public String getFilterContent() {
        return filterContent;
    }

    public void setFilterContent(String filterContent) {
        this.filterContent = filterContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getItemTag() {
        return itemTag;
    }

    public void setItemTag(String itemTag) {
        this.itemTag = itemTag;
    }
}

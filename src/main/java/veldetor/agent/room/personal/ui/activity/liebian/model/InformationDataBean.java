/*
 * One news-list row. Because it implements MultiItemEntity, a multi-type adapter asks getItemType
 * to choose the layout. itemType is a plain field set through setItemType and is not derived from
 * thumb, so whoever fills the item decides which layout it gets.
 */
package veldetor.agent.room.personal.ui.activity.liebian.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One article of the news list. itemType picks the row layout of InformationAdapter: 0 text only,
 * 1 one picture, 2 up to three pictures.
 */
public class InformationDataBean implements MultiItemEntity {

    private String serial_number;
    private String title;
    private String from_site;
    private String publish_time;
    /**
     * Any number of picture addresses can be stored here; nothing in this class ties the count to
     * itemType.
     */
    private List<String> thumb;
    /**
     * 0 when never set, which the class comment names the text-only row.
     */
    private int itemType;

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrom_site() {
        return from_site;
    }

    public void setFrom_site(String from_site) {
        this.from_site = from_site;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

package veldetor.agent.room.personal.ui.activity.kehu.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One choice of a customer option list (level, intention, source, state, layout...): value is
 * what the requests send, show_value what the screens show; show marks it as chosen.
 */
public class ItemKeyuanXuanxianBean implements IPickerViewData {

    private String value;
    private String show_value;
    private String type;
    private boolean show;

    public ItemKeyuanXuanxianBean() {
    }

    public ItemKeyuanXuanxianBean(String show_value, String type) {
        this.show_value = show_value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getShow_value() {
        return show_value;
    }

    public void setShow_value(String show_value) {
        this.show_value = show_value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public String getPickerViewText() {
        return show_value;
    }
}

/*
 * Binds price-range filter chips from a single layout, showing each bean's isShow flag as the
 * chip's selected state and text colour.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.houselist.model.HouseSeekLableBean;

import java.util.HashMap;
import java.util.List;

public class SecondScreenPriceAdapter extends BaseQuickAdapter<HouseSeekLableBean,BaseViewHolder> {

    private static final String TAG = "SecondScreenPriceAdapte";
    public HashMap<Integer, Boolean> isSelected;
    /**
     * Keeps the list reference passed to the constructor.
     */
    List<HouseSeekLableBean> data;

    public SecondScreenPriceAdapter(int layoutResId, @Nullable List<HouseSeekLableBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseSeekLableBean item) {
        TextView view = (TextView) helper.getView(R.id.tv_content);
        view.setText(item.getFilterContent());
        // Both branches set the colour and the selection, so a recycled chip never keeps a
        // previous row's highlight; true gives white text, false gives character_dark.
        if (item.isShow()) {
            view.setTextColor(mContext.getResources().getColor(R.color.white));
            view.setSelected(true);
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.character_dark));
            view.setSelected(false);
        }
    }
}

/*
 * Multi-select list of AreaCommon names, where a map from row index to Boolean drives both the
 * text color and the icon's selected state. init rebuilds the map with one false entry per data
 * index, selectItem flips one entry or resets to index 0 alone, and convert reads the entry for
 * each bound layout position.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.houselist.model.AreaCommon;

import java.util.HashMap;
import java.util.List;

public class AreaContent3Adapter extends BaseQuickAdapter<AreaCommon, BaseViewHolder>{
    int poistion =0 ;
    /**
     * Keyed by index 0 to size-1; convert unboxes the value, so a bound position needs an entry
     * here.
     */
    public HashMap<Integer, Boolean> isSelected;
    List<AreaCommon> data;
    public AreaContent3Adapter(int layoutResId, @Nullable List<AreaCommon> data) {
        super(layoutResId, data);
        this.data = data;
        init();
    }

    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        // 初始化数据
        for (int i = 0; i < data.size(); i++) {
            isSelected.put(i, false);
        }
    }

    /**
     * Points the map's sizing list at commonList and resets every entry to false, without calling
     * any notify method.
     */
    public void setData(List<AreaCommon> commonList) {
        this.data = commonList;
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCommon item) {
        TextView textView = helper.getView(R.id.item_area3);
        ImageView imageView = helper.getView(R.id.item_iv_area3);
        textView.setText(item.getName());
        int layoutPosition = helper.getLayoutPosition();
        if(isSelected.get(layoutPosition)){
            textView.setTextColor(mContext.getResources().getColor(R.color.origin));
            imageView.setSelected(true);
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.character_dark));
            imageView.setSelected(false);
        }
    }
    /**
     * 多选
     *
     * @param position
     */
    public void selectItem(int position) {
        if (data == null || data.size() == 0) {
            return;
        }
        // -1 clears every entry and then selects index 0 alone, e.g. with three rows the map
        // becomes {0:true, 1:false, 2:false}.
        if(position == -1){
            for (int i = 0; i < data.size(); i++) {
                isSelected.put(i, false);
            }
            isSelected.put(0, true);
            notifyDataSetChanged();
        }else {
            // Other positions toggle, so selecting the same row twice leaves it unselected.
            isSelected.put(position, !isSelected.get(position));
            notifyDataSetChanged();
        }
    }

    public boolean getItemSelect(int position){
        return isSelected.get(position);
    }
}

/*
 * Renders each store as a text label whose color and selected state follow the bean's isShow flag,
 * with white text when it is true and the user_othermessage_text color otherwise.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.model.WeihurenSaixuanBean;

import java.util.HashMap;
import java.util.List;

public class FaburenLableAdapter extends BaseQuickAdapter<WeihurenSaixuanBean.DataBean.StoreBean, BaseViewHolder> {

    /**
     * Holds the list passed to the constructor, which is the same reference handed to the
     * superclass.
     */
    List<WeihurenSaixuanBean.DataBean.StoreBean> data;


    public HashMap<Integer, Boolean> isSelected;
    public FaburenLableAdapter(int layoutResId, @Nullable List<WeihurenSaixuanBean.DataBean.StoreBean> data) {
        super(layoutResId, data);
        this.data = data;
        }

    @Override
    protected void convert(BaseViewHolder helper, WeihurenSaixuanBean.DataBean.StoreBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getStore_name());
        // Both branches set the color and the selected state, because BaseQuickAdapter reuses row
        // views and a row must not keep the look of its previous item.
        if (item.isShow() ) {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
            tvContent.setSelected(true);
        } else {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.user_othermessage_text));
            tvContent.setSelected(false);
        }


    }




}

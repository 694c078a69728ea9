/*
 * Binds each facility bean to a row with its icon drawable and title.
 */
package veldetor.agent.room.personal.ui.activity.rent_house.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseFacilityBean;

import java.util.List;

public class RentHouseFacilityAdapter extends BaseQuickAdapter<RentHouseFacilityBean, BaseViewHolder> {


    public RentHouseFacilityAdapter(int layoutResId, @Nullable List<RentHouseFacilityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentHouseFacilityBean item) {
        ImageView mImageView = helper.getView(R.id.id_facility_img);
        TextView mTextView = helper.getView(R.id.id_facility_tv);
        mTextView.setText(item.getTitle());
        // An isSelector of -1 means unselected and gives gray text; any other value, for example
        // 0, counts as selected and gives the dark text color.
        mTextView.setTextColor(item.getIsSelector() != -1 ? mContext.getResources().getColor(R.color.character_dark) : mContext.getResources().getColor(R.color.gray));
        mImageView.setBackground(item.getmDrawable());
        // The selected state follows the same -1 rule, so a drawable with a selected variant
        // changes together with the title color.
        mImageView.setSelected(item.getIsSelector() != -1);
    }
}

/*
 * Shows a list of reason chips. Each ReasonsHouseBean's text goes into tv_title, and its isShow
 * flag picks the look: white text on origin_btn_bg when set, user_othermessage_text colour on
 * gray_btn_bg when not.
 */
package veldetor.agent.room.personal.ui.activity.second_house.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.second_house.model.ReasonsHouseBean;

import java.util.List;

public class RevocationHouseAdapter extends BaseQuickAdapter<ReasonsHouseBean, BaseViewHolder> {

    public RevocationHouseAdapter(int layoutResId,@Nullable List<ReasonsHouseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonsHouseBean item) {


       TextView textView=helper.getView(R.id.tv_title);
       textView.setText(item.getText());
       // Colour and background are set in both states so a recycled chip never keeps its previous
       // item's look. A change to isShow only shows once the item is bound again.
       textView.setTextColor(item.isShow()?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.user_othermessage_text));
       textView.setBackgroundResource(item.isShow()?R.drawable.origin_btn_bg:R.drawable.gray_btn_bg);


    }
}

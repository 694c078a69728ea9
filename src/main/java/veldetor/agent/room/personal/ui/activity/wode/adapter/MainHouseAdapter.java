/*
 * Lists houses with their set counts, plus a toggle label for adding each house to or removing it
 * from the card. Taps on the label go to the adapter's child-click listener.
 */
package veldetor.agent.room.personal.ui.activity.wode.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.wode.model.MainHouseBean;

import java.util.List;

public class MainHouseAdapter extends BaseQuickAdapter<MainHouseBean.DataBean.ListBean, BaseViewHolder> {


    public MainHouseAdapter(int layoutResId, @Nullable List<MainHouseBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHouseBean.DataBean.ListBean item) {
        // An is_mingpian of 0 shows "移出名片"; any other value shows "添加到名片".
        helper.setText(R.id.tv_tao_num, item.getIs_mingpian()==0?"移出名片":"添加到名片");
        // Shows the name followed by the count; for example, house_name "A" with num 3 shows
        // "A(3套)".
        helper.setText(R.id.tv_house_name,item.getHouse_name()+"("+item.getNum()+"套)");

        helper.addOnClickListener(R.id.tv_tao_num);

    }
}

/*
 * A list adapter over plain string items whose convert override writes nothing into the row views,
 * so each row shows its layout exactly as inflated.
 */
package veldetor.agent.room.personal.ui.activity.wode.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddHouseAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public AddHouseAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}

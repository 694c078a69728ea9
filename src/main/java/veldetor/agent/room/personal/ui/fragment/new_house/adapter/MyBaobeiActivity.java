/*
 * Quick adapter for String rows whose convert binds nothing, so each row shows its layout as
 * inflated.
 */
package veldetor.agent.room.personal.ui.fragment.new_house.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyBaobeiActivity extends BaseQuickAdapter<String,BaseViewHolder> {
    public MyBaobeiActivity(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}

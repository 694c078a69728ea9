package veldetor.agent.room.personal.ui.activity.pushhouse.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.SearchXiaoquBean;

import java.util.List;

/**
 * 小区搜索结果: the name, with the searched words coloured, and the address.
 */
public class ObtainHouseNameAdapter extends BaseQuickAdapter<SearchXiaoquBean.DataBean.ListBean, BaseViewHolder> {

    private String keyStr = "";

    public ObtainHouseNameAdapter(int layoutResId, @Nullable List<SearchXiaoquBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr == null ? "" : keyStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchXiaoquBean.DataBean.ListBean item) {
        String name = item.getName() == null ? "" : item.getName();
        SpannableString text = new SpannableString(name);
        int start = TextUtils.isEmpty(keyStr) ? -1 : name.indexOf(keyStr);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.origin)),
                    start, start + keyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_name, text);
        helper.setText(R.id.tv_address, item.getAddress() == null ? "" : item.getAddress());
    }
}

/*
 * Binds one flexible-employment record per row. Status 1 shows 未处理 and status 2 shows 已处理, then
 * the row shows the creation time and a summary joined from the shebao, renshi and laowupaiqian
 * strings.
 */
package veldetor.agent.room.personal.ui.activity.flexible_employment.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flexible_employment.model.FlexibleEmploymentResponse;

import java.util.List;

public class FlexbleEmploymentListAdapter extends BaseQuickAdapter<FlexibleEmploymentResponse.DataBean.ListBean, BaseViewHolder> {

    public FlexbleEmploymentListAdapter(int layoutResId, @Nullable List<FlexibleEmploymentResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlexibleEmploymentResponse.DataBean.ListBean item) {
        // Holders are not reused, so a row whose status is neither 1 nor 2 keeps the layout's own
        // text rather than an earlier row's label.
        helper.setIsRecyclable(false);

        TextView flexibleEmploymentType = helper.getView(R.id.flexible_employment_type);
        TextView flexibleEmploymentTime = helper.getView(R.id.flexible_employment_time);
        TextView flexibleEmploymentContent = helper.getView(R.id.flexible_employment_content);
        int status = item.getStatus();
        switch (status) {
            case 1:
                flexibleEmploymentType.setText("未处理");
                break;
            case 2:
                flexibleEmploymentType.setText("已处理");
                break;
        }
        flexibleEmploymentTime.setText(item.getCreate_time());
        // The next line drops the last character, so with the pieces "a,", "" and "b," the text
        // "a,b," becomes "a,b".
        String str = item.getShebao() + item.getRenshi() + item.getLaowupaiqian();
        // Drop the trailing separator, if there is any text at all
        flexibleEmploymentContent.setText(str.isEmpty() ? str : str.substring(0, str.length() - 1));

    }
}

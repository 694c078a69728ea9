/*
 * Lists visitors to the agent's content with a contact label, visit time, view count and avatar.
 * When the visitor has a mobile, it shows a call button that opens CallPhoneDialog. The logged-in
 * user is parsed once from stored JSON when the adapter is created, and every row's call dialog
 * reuses that object.
 */
package veldetor.agent.room.personal.ui.activity.wode.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import veldetor.agent.room.personal.App;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyHuokeListBean;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.view.CallPhoneDialog;

import java.util.List;

public class MyHuokeAdapter extends BaseQuickAdapter<MyHuokeListBean.DataBean.ListBean,BaseViewHolder> {


    /**
     * This runs once per adapter, after the super constructor, so a later change to the stored
     * user is not seen. Gson returns null for a null string, so user is null when nothing is
     * stored.
     */
    UserBean user = new Gson().fromJson(SharedPreUtils.getInstance(App.getIntence()).getUser(), UserBean.class);
    public MyHuokeAdapter(int layoutResId, @Nullable List<MyHuokeListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final MyHuokeListBean.DataBean.ListBean item) {

        // Label fallback: with both mobile and nickname empty it shows "暂无". With only the mobile
        // empty it shows the nickname. Otherwise it shows the mobile, so a visitor with mobile
        // "138…" and nickname "Li" shows the mobile.
        if (StringUtil.isEmpty(item.getF_mobile()) &&  StringUtil.isEmpty(item.getNickname()) ){
            helper.setText(R.id.tv_phone, "暂无");
        } else if (StringUtil.isEmpty(item.getF_mobile())){
            helper.setText(R.id.tv_phone, item.getNickname());
        } else {
            helper.setText(R.id.tv_phone, item.getF_mobile());
        }
        helper.setText(R.id.tv_fwsj, item.getCreate_time());
        helper.setText(R.id.tv_num, "浏览次数:"+item.getNum());
        // If the avatar fails to load, ico_head_portrait is shown instead.
        Glide.with(mContext).load(item.getHeadimgurl()).error(R.drawable.ico_head_portrait).into((ImageView) helper.getView(R.id.iv_head));
        // The call button shows only when f_mobile is present; GONE rows can't open the dialog.
        if(StringUtil.isEmpty(item.getF_mobile())){
                helper.getView(R.id.call_phone).setVisibility(View.GONE);
        } else {
                helper.getView(R.id.call_phone).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog gets the item's getMobile value and the logged-in user's mobile.
                new CallPhoneDialog(mContext).builder()
                        .setPhone(item.getMobile(), user.getMobile())
                        .show();

            }
        });
    }
}

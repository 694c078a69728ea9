/*
 * Shows a customer's follow-up records. Each row has the contact as "nickname(mobile)", the
 * method, the content, the next and current follow-up times, and a horizontal strip of attached
 * images. The call icon is always shown, and its taps go to the adapter's child-click listener.
 */
package veldetor.agent.room.personal.ui.activity.wode.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseBannerAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyUserGenjinListBean;

import java.util.ArrayList;
import java.util.List;

public class MyGenjinUserAdapter extends BaseQuickAdapter<MyUserGenjinListBean.DataBean.ListBean, BaseViewHolder> {


    public MyGenjinUserAdapter(int layoutResId, @Nullable List<MyUserGenjinListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyUserGenjinListBean.DataBean.ListBean item) {
        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so true always shows
        // the call icon.
        helper.setVisible(R.id.iv_call,true);

        helper.addOnClickListener(R.id.iv_call);
        helper.setText(R.id.tv_gj_title, item.getNick_name() + "(" + item.getMobile() + ")");
        helper.setText(R.id.tv_gengjin_fangshi, "跟进方式：" + item.getGenjin_type());
        helper.setText(R.id.tv_genjinneiron, "跟进内容：" + item.getRemarks());
        helper.setText(R.id.tv_gj_next_time, "下次跟进时间：" + item.getNext_genjin_time());
        helper.setText(R.id.tv_gj_time, "跟进时间：" + item.getCreate_time());

        RecyclerView rv_genjin_img = helper.getView(R.id.rv_genjin_img);
        // Each bind gives the nested RecyclerView a new horizontal layout manager and a new image
        // adapter, so recycled rows never keep another item's images.
        rv_genjin_img.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The images are copied into a fresh list. A null or empty follow_images leaves the list
        // empty instead of passing null on.
        List<String> imgs = new ArrayList<>();
        if (item.getFollow_images() != null && item.getFollow_images().size() > 0) {
            imgs.addAll(item.getFollow_images());
        }
        HouseBannerAdapter houseBannerAdapter = new HouseBannerAdapter(R.layout.item_genjin_img, imgs);
        rv_genjin_img.setAdapter(houseBannerAdapter);
        // The strip is GONE when there are no images, so a row without images takes no space for
        // it.
        rv_genjin_img.setVisibility(imgs.size() > 0 ? View.VISIBLE : View.GONE);

    }
}

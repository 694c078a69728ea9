/*
 * Shows product cards two per screen width, with one card highlighted as selected, and reports
 * taps through the adapter's item-click listener. For each row, convert sets the card width, picks
 * the background from selectedIndex and fills the duration, price and message text. It also
 * installs a click listener that updates selectedIndex, notifies the listener and redraws every
 * row.
 */
package veldetor.agent.room.personal.ui.activity.login.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.login.model.ProductInfoBean;
import veldetor.agent.room.personal.utils.DensityUtils;

import java.util.List;

public class ProductInfoAdapter extends BaseQuickAdapter<ProductInfoBean.DataBean.ListBean, BaseViewHolder> {
  /**
   * Adapter position of the highlighted card; the first row starts selected.
   */
  int selectedIndex = 0;
  int itemWidth = 0;

  public ProductInfoAdapter(int layoutResId, @Nullable List<ProductInfoBean.DataBean.ListBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ProductInfoBean.DataBean.ListBean item) {
    // Recomputed for every row. Example: on a 1080 px screen at density 3, 90 dp is 270 px, so
    // each card is (1080 − 270) / 2 = 405 px wide.
    itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(mContext, 90)) / 2;

    int position = helper.getAdapterPosition();
    RelativeLayout relativeLayout = helper.getView(R.id.layout_item);
    android.view.ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
    layoutParams.width = itemWidth;
    if (position == selectedIndex) {
      relativeLayout.setBackgroundResource(R.drawable.bg_product_selected);
    } else {
      relativeLayout.setBackgroundResource(R.drawable.bg_product_unselected);
    }
    helper.setText(R.id.txt_time, item.getDuration_text());
    helper.setText(R.id.txt_price, item.getMoney());
    helper.setText(R.id.txt_desc, item.getMessage());
    // The position is stored as the tag so the click handler reads the row the card was last bound
    // to.
    relativeLayout.setTag(position);
    relativeLayout.setOnClickListener(v -> {
      selectedIndex = (int) v.getTag();
      // An item-click listener must be set on the adapter before any card is tapped, because its
      // return value is used without a check.
      getOnItemClickListener().onItemClick(this, v, selectedIndex);
      // A full refresh redraws both the previously selected card and the new one with their
      // correct backgrounds.
      this.notifyDataSetChanged();
    });
  }
}

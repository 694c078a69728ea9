/*
 * Shows the user's share history as a list of mixed item types. Each bean's getItemType() picks
 * both the layout registered in the constructor and the branch of convert that fills it. Each
 * branch reads only the detail object for its type: new home, resale home, shop news, featured
 * home, agent, community news, shop home, store home or rental. The creation time and view count
 * are written to every row before the switch. The news branches then overwrite tv_time with their
 * own publish or create time.
 */
package veldetor.agent.room.personal.ui.fragment.wode.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.HouseLabaleChildAdapter;
import veldetor.agent.room.personal.ui.fragment.wode.model.MyShareRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The multi-item base class keys views by item type, so each type gets its own layout and its own
 * recycled views.
 */
public class MyShareRecordAdapter extends BaseMultiItemQuickAdapter<MyShareRecordBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Several types share one layout: 1 and 2 use layout_share1, 4 and 8 use layout_share3, and 9
     * to 11 use layout_share7. Each shared layout must therefore hold every view id that any of
     * its types sets, for example tv_price_unit for type 2.
     */
    public MyShareRecordAdapter(List<MyShareRecordBean.DataBean.ListBean> data) {
        super(data);
        addItemType(1, R.layout.layout_share1);//新房
        addItemType(2, R.layout.layout_share1);//二手房
        addItemType(3, R.layout.layout_share2);
        addItemType(4, R.layout.layout_share3);
        addItemType(5, R.layout.layout_share4);
        addItemType(6, R.layout.layout_share5);//精选房
        addItemType(7, R.layout.layout_share6);//经纪人
        addItemType(8, R.layout.layout_share3);
        addItemType(9, R.layout.layout_share7);
        addItemType(10, R.layout.layout_share7);
        addItemType(11, R.layout.layout_share7);//出租房


    }

    @Override
    protected void convert(BaseViewHolder helper, MyShareRecordBean.DataBean.ListBean item) {

        // tv_time and tv_lls are set for every row before the type branch, so every registered
        // layout is expected to contain both ids.
        helper.setText(R.id.tv_time, item.getCreate_time());


        // A view count of 12 becomes "浏览次数:12".
        helper.setText(R.id.tv_lls, "浏览次数:"+item.getNum());
        // A type outside 1 to 11 matches no branch, so its row only gets the time and the view
        // count.
        switch (item.getItemType()) {
            case 1://新房
                //大图片
                Glide.with(mContext).load(item.getXinfang_details().getImage()).into((ImageView) helper.getView(R.id.iv_img));
                //标题
                helper.setText(R.id.tv_title, item.getXinfang_details().getName());
                //单价
                helper.setText(R.id.tv_price, item.getXinfang_details().getDanjia() + "元/m²");

                // Only the first residential type is shown. For city A, district B, type C and
                // area 90 the text is "A-B | C | 建面90㎡"; with no types it is "A-B | 建面90㎡".
                List<MyShareRecordBean.DataBean.ListBean.XinfangDetailsBean.ZhuzhaileixingBean> zhuzhaileixing = item.getXinfang_details().getZhuzhaileixing();
                if (zhuzhaileixing != null && zhuzhaileixing.size() > 0) {
                    helper.setText(R.id.tv_location, item.getXinfang_details().getCity_name() + "-" + item.getXinfang_details().getDistrict_name()
                            + " | " + zhuzhaileixing.get(0).getName() + " | 建面" + item.getXinfang_details().getArea_name() + "㎡");
                } else {
                    helper.setText(R.id.tv_location, item.getXinfang_details().getCity_name() + "-" + item.getXinfang_details().getDistrict_name()
                            + " | 建面" + item.getXinfang_details().getArea_name() + "㎡");
                }


                //texts
                RecyclerView rv_lable = helper.getView(R.id.rv_lable);
                // The labels scroll horizontally in one line under the title.
                rv_lable.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // The new-home detail already holds label names as strings, so they are handed
                // straight to the label adapter.
                HouseLabaleChildAdapter labaleChildAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, item.getXinfang_details().getXiaoqubiaoqian_name());
                rv_lable.setAdapter(labaleChildAdapter);


                break;

            // Resale rows show the total price in 万元 (with a trailing space) in tv_price, and the
            // unit price separately in tv_price_unit.
            case 2://二手房
                Glide.with(mContext).load(item.getErshoufang_details().getImage()).into((ImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_title, item.getErshoufang_details().getHouse_title());

                helper.setText(R.id.tv_price, item.getErshoufang_details().getTotal_price() + "万元 ");
                helper.setText(R.id.tv_price_unit, item.getErshoufang_details().getUnit_price() + "元/m²");

                // The location line joins house name, layout and orientation with " | ".
                helper.setText(R.id.tv_location,  item.getErshoufang_details().getHouse_name()+ " | "+item.getErshoufang_details().getHuxing()+ " | "+item.getErshoufang_details().getOrientation() );


                //texts
                RecyclerView rv_lable2 = helper.getView(R.id.rv_lable);
                rv_lable2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                // Resale tags are objects, so the loop copies each tag's text1 in order into a
                // string list for the label adapter. house_tag must be non-null.
                List<MyShareRecordBean.DataBean.ListBean.ErshoufangDetailsBean.HouseTagBean> house_tag = item.getErshoufang_details().getHouse_tag();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < house_tag.size(); i++) {
                    list.add(house_tag.get(i).getText1());
                }
                HouseLabaleChildAdapter labaleChildAdapter2 = new HouseLabaleChildAdapter(R.layout.item_house_lable, list);
                rv_lable2.setAdapter(labaleChildAdapter2);

                break;
            // Types 3, 4 and 5 are shop news that use zero, one and up to three thumbnails. Each
            // overwrites tv_time with the news publish time.
            case 3:
                helper.setText(R.id.tv_title, item.getShop_news_details().getTitle());
                TextView tv_source = helper.getView(R.id.tv_source);
                helper.setText(R.id.tv_title, item.getShop_news_details().getTitle());
                //选填
                if (TextUtils.isEmpty(item.getShop_news_details().getFrom_site())) {
                    // Visibility is set in both branches because the view is recycled. The source
                    // text reads "来源 " plus the site plus a space.
                    tv_source.setVisibility(View.GONE);
                } else {
                    tv_source.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_source, "来源 " + item.getShop_news_details().getFrom_site() + " ");
                }
                //发布时间
                helper.setText(R.id.tv_time, item.getShop_news_details().getPublish_time());
                break;
            case 4:
                helper.setText(R.id.tv_title, item.getShop_news_details().getTitle());
                TextView tv_source3 = helper.getView(R.id.tv_source);
                helper.setText(R.id.tv_title, item.getShop_news_details().getTitle());
                //选填
                if (TextUtils.isEmpty(item.getShop_news_details().getFrom_site())) {
                    tv_source3.setVisibility(View.GONE);
                } else {
                    tv_source3.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_source, "来源 " + item.getShop_news_details().getFrom_site() + " ");
                }
                //发布时间
                helper.setText(R.id.tv_time, item.getShop_news_details().getPublish_time());

                // Only the first thumbnail is loaded into the single image slot.
                ImageView iv_image_1 = helper.getView(R.id.iv_image_1);
                if (item.getShop_news_details().getThumb() != null && item.getShop_news_details().getThumb().size() > 0) {
                    Glide.with(mContext).load(item.getShop_news_details().getThumb().get(0)).into(iv_image_1);
                }
                break;
            case 5:
                helper.setText(R.id.tv_title, item.getShop_news_details().getTitle());
                TextView tv_source4 = helper.getView(R.id.tv_source);
                helper.setText(R.id.tv_title, item.getShop_news_details().getTitle());
                //选填
                if (TextUtils.isEmpty(item.getShop_news_details().getFrom_site())) {
                    tv_source4.setVisibility(View.GONE);
                } else {
                    tv_source4.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_source, "来源 " + item.getShop_news_details().getFrom_site() + " ");
                }
                //发布时间
                helper.setText(R.id.tv_time, item.getShop_news_details().getPublish_time());

                ImageView iv_img1 = helper.getView(R.id.iv_image_1);
                ImageView iv_img2 = helper.getView(R.id.iv_image_2);
                ImageView iv_img3 = helper.getView(R.id.iv_image_3);
                // All three slots are cleared first, so a recycled row with fewer thumbnails shows
                // empty slots instead of the previous row's images.
                Glide.with(mContext).clear(iv_img1);
                Glide.with(mContext).clear(iv_img2);
                Glide.with(mContext).clear(iv_img3);

                if (item.getShop_news_details().getThumb() != null && item.getShop_news_details().getThumb().size() > 0) {

                    // Only indices 0 to 2 are matched, so any thumbnails past the third are
                    // skipped. With two thumbnails, slots 1 and 2 are loaded and slot 3 stays
                    // cleared.
                    for (int i = 0; i < item.getShop_news_details().getThumb().size(); i++) {
                        if (i == 0) {
                            Glide.with(mContext).load(item.getShop_news_details().getThumb().get(0)).into(iv_img1);
                        }
                        if (i == 1) {
                            Glide.with(mContext).load(item.getShop_news_details().getThumb().get(1)).into(iv_img2);
                        }
                        if (i == 2) {
                            Glide.with(mContext).load(item.getShop_news_details().getThumb().get(2)).into(iv_img3);
                        }
                    }
                }

                break;
            case 6://精选房
                // Featured homes show only a title and one image, both read from the jingxuanfang
                // object.
                MyShareRecordBean.DataBean.ListBean.JingxuanfangBean jingxuanfang = item.getJingxuanfang();

                helper.setText(R.id.tv_title, jingxuanfang.getTitle());
                Glide.with(mContext).load(jingxuanfang.getImage()).into((ImageView) helper.getView(R.id.iv_image_1));
                break;

            case 7: //经纪人
                // Agent rows only load the avatar; no text is set besides the shared time and view
                // count.
                MyShareRecordBean.DataBean.ListBean.AgentInfoBean agent_info = item.getAgent_info();
                Glide.with(mContext).load(agent_info.getTouxiang_image()).into((ImageView) helper.getView(R.id.iv_head));
                break;
            // Community news shares layout_share3 with type 4. The source view is always hidden,
            // tv_time takes the news create time, and thumb is a single image that is loaded
            // directly.
            case 8:
                helper.setText(R.id.tv_title, item.getQuarters_news_details().getTitle());
                ((TextView) helper.getView(R.id.tv_source)).setVisibility(View.GONE);
                helper.setText(R.id.tv_time, item.getQuarters_news_details().getCreate_time());
                Glide.with(mContext).load(item.getQuarters_news_details().getThumb()).into((ImageView) helper.getView(R.id.iv_image_1));
                break;
            // Shop home rows show the logo and the shop name.
            case 9:
                Glide.with(mContext).load(item.getShop_home_details().getLogo_image()).into((ImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_title, item.getShop_home_details().getShop_name());
                break;
            // Store home rows show the logo and "shop-store", for example "S-T" for shop S and
            // store T.
            case 10:
                Glide.with(mContext).load(item.getStore_home_details().getLogo_image()).into((ImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_title, item.getStore_home_details().getShop_name() + "-" + item.getStore_home_details().getStore_name());
                break;
            // Rental rows show only the image and the house name.
            case 11://出租房
                Glide.with(mContext).load(item.getZufang_details().getImage()).into((ImageView) helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_title, item.getZufang_details().getHouse_name());
                break;
        }

    }
}

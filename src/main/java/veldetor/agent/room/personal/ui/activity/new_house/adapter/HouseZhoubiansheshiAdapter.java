/*
 * Lists map points of interest from the Baidu map SDK around a point, one row per PoiInfo. Each
 * row gets a left icon chosen by the adapter-wide type, a name and address cut to fit 23
 * characters, and the distance from point to the POI's location. setPoint and setType change state
 * for every row, but neither one refreshes the list, so callers must notify the adapter to rebind.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.utils.Utils;

import java.util.List;

public class HouseZhoubiansheshiAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    private Drawable gonjiao;
    private Drawable yinhan;
    private Drawable xuexiao;
    private Drawable yiiyuan;
    private Drawable meishi;
    /**
     * Origin for the distance column; null until setPoint is called.
     */
    LatLng point = null;
    /**
     * One category for the whole list. It must be non-null, because a switch on a String calls its
     * hashCode.
     */
    String type = "公交";


    public HouseZhoubiansheshiAdapter(int layoutResId, @Nullable List<PoiInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        // Each icon is loaded once on the first bind and then kept. setBounds is needed because
        // setCompoundDrawables draws with the drawable's bounds rather than its intrinsic size.
        if (gonjiao == null) {

            gonjiao = mContext.getResources().getDrawable(R.drawable.ico_gonjiao);
            gonjiao.setBounds(0, 0, gonjiao.getMinimumWidth(), gonjiao.getMinimumHeight());
        }
        if (yinhan == null) {

            yinhan = mContext.getResources().getDrawable(R.drawable.ico_yinhan);
            yinhan.setBounds(0, 0, yinhan.getMinimumWidth(), yinhan.getMinimumHeight());
        }
        if (xuexiao == null) {

            xuexiao = mContext.getResources().getDrawable(R.drawable.ico_xuexiao);
            xuexiao.setBounds(0, 0, xuexiao.getMinimumWidth(), xuexiao.getMinimumHeight());
        }
        if (yiiyuan == null) {
            yiiyuan = mContext.getResources().getDrawable(R.drawable.ico_yiiyuan);
            yiiyuan.setBounds(0, 0, yiiyuan.getMinimumWidth(), yiiyuan.getMinimumHeight());
        }
        if (meishi == null) {
            meishi = mContext.getResources().getDrawable(R.drawable.ico_meishi);
            meishi.setBounds(0, 0, meishi.getMinimumWidth(), meishi.getMinimumHeight());
        }

        TextView tvName = helper.getView(R.id.tv_name);
        // "交通" shares the bus icon, and any other type leaves the TextView's drawables as they
        // were.
        switch (type) {
            case "公交":
                tvName.setCompoundDrawables(gonjiao, null, null, null);
                break;
            case "银行":
                tvName.setCompoundDrawables(yinhan, null, null, null);

                break;
            case "交通":
                tvName.setCompoundDrawables(gonjiao, null, null, null);

                break;
            case "学校":
                tvName.setCompoundDrawables(xuexiao, null, null, null);

                break;
            case "医院":
                tvName.setCompoundDrawables(yiiyuan, null, null, null);

                break;
            case "美食":
                tvName.setCompoundDrawables(meishi, null, null, null);

                break;
            default:
                break;
        }
        // A null address counts as empty here.
        String adds = item.getName() + (item.getAddress() == null ? "" : item.getAddress());

        // Example: a 3-character name with a 25-character address gives 28, which is at least 23,
        // so substring(3, 23) keeps the first 20 address characters, shown as "(" plus those
        // characters and "...". A name of 23 or more characters fails the second test and goes to
        // the else branch.
        if (adds.length() >= 23&&item.getName().length()<23 ) {//名称加地址过长时,截断地址

            String substring = adds.substring(item.getName().length(), 23);
            helper.setText(R.id.tv_name, item.getName());

            helper.setText(R.id.tv_addres,"("+substring+"...");
        } else {//小于的话,正常
            // When the name alone reaches 23 characters, it is cut to 23 characters plus "...",
            // and the address is blanked so a recycled row shows none.
            if (item.getName().length()>=23){
                helper.setText(R.id.tv_name, item.getName().substring(0,23)+"...");

                helper.setText(R.id.tv_addres, "");

            }else {
                helper.setText(R.id.tv_name, item.getName());

                // When the text is short enough, the row shows the full name and shows the address
                // in parentheses only when it is non-empty.
                helper.setText(R.id.tv_addres, !TextUtils.isEmpty(item.getAddress()) ? "(" + item.getAddress() + ")" : "");

            }


        }



        helper.setText(R.id.tv_juli, Utils.getLatLngDistance(point, item.location));


    }

    public void setPoint(LatLng point, String type) {
        this.point = point;
        this.type = type;
    }

    /**
     * Changes only the category, so rows redraw their icon only when they are rebound.
     */
    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Shows one row per DockingAppInfo in a RecyclerView, with the platform icon, the platform name
 * and a bind tip. Only items whose platform is "kuaishou" also show an extra account tip row.
 * setData fills the backing list and refreshes the view. onBindViewHolder reads the item at the
 * bound position and connects two clickable tips to the ItemClick callback registered through
 * setItemClick. The account tip sends only the platform, while the bind tip also sends app id,
 * scope and auth URL, so the receiver can tell the two actions apart by the nulls.
 */
package veldetor.agent.room.personal.ui.activity.flow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.model.author.DockingAppInfo;

import java.util.ArrayList;
import java.util.List;

public class AppAuthorAdapter extends RecyclerView.Adapter<AppAuthorAdapter.AppAuthorViewHolder> {

    private Context context;
    /**
     * Created empty in the constructor, so getItemCount returns 0 until setData is called.
     */
    private List<DockingAppInfo> dockingAppInfos;

    public AppAuthorAdapter(Context context) {
        this.context = context;
        dockingAppInfos = new ArrayList<>();
    }

    @NonNull
    @Override
    public AppAuthorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppAuthorViewHolder(LayoutInflater.from(context).inflate(R.layout.app_author_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppAuthorViewHolder holder, int position) {

        if (TextUtils.equals(dockingAppInfos.get(position).getPlatform(), "kuaishou")) {
            holder.layoutAccountTips.setVisibility(View.VISIBLE);
            // An empty check state means no account has been submitted yet. "wait" and "change"
            // both count as pending review, and any other non-empty value is treated as already
            // added.
            if (TextUtils.isEmpty(dockingAppInfos.get(position).getCheck_state())) {
                holder.appAccountTips.setText("快手号未添加");
            } else {
                if (TextUtils.equals(dockingAppInfos.get(position).getCheck_state(), "wait") || TextUtils.equals(dockingAppInfos.get(position).getCheck_state(), "change")) {
                    holder.appAccountTips.setText("快手号添加中，等待审核");
                } else {
                    holder.appAccountTips.setText("快手号已添加，可重新添加");
                }
            }
        } else {
            // GONE rather than INVISIBLE collapses the row for every other platform.
            holder.layoutAccountTips.setVisibility(View.GONE);
        }
        Glide.with(context).load(dockingAppInfos.get(position).getPlatform_img()).into(holder.appAuthorIcon);
        holder.appAuthorTitle.setText(dockingAppInfos.get(position).getPlatform_name());
        // isAccess_state picks the tip text: bound items invite a rebind, and unbound ones prompt
        // to bind.
        holder.appAuthorTips.setText(dockingAppInfos.get(position).isAccess_state() ? "已绑定，可重新绑定" : "去绑定");
        holder.appAccountTips.setOnClickListener(v -> {
            // While the state is pending, the tap only shows a toast and never reaches the
            // callback.
            if (TextUtils.equals(dockingAppInfos.get(position).getCheck_state(), "wait") || TextUtils.equals(dockingAppInfos.get(position).getCheck_state(), "change")) {
                ToastUtils.show("快手号添加中，请等待审核");
                return;
            }
            // Only the platform is sent and the other three arguments are null, unlike the bind
            // tip below.
            itemClick.onItem(v, dockingAppInfos.get(position).getPlatform(), null, null, null);
        });
        holder.appAuthorTips.setOnClickListener(v -> itemClick.onItem(v, dockingAppInfos.get(position).getPlatform(), dockingAppInfos.get(position).getApp_appid(), dockingAppInfos.get(position).getScope(), dockingAppInfos.get(position).getAuth_url()));
    }

    @Override
    public int getItemCount() {
        return dockingAppInfos.size();
    }

    class AppAuthorViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutAccountTips;
        private ImageView appAuthorIcon;
        private TextView appAuthorTitle;
        private TextView appAuthorTips;
        private TextView appAccountTips;

        public AppAuthorViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutAccountTips = itemView.findViewById(R.id.layout_account_tips);
            appAuthorIcon = itemView.findViewById(R.id.app_author_icon);
            appAuthorTitle = itemView.findViewById(R.id.app_author_title);
            appAuthorTips = itemView.findViewById(R.id.app_author_tips);
            appAccountTips = itemView.findViewById(R.id.app_account_tips);
        }
    }

    public void setData(List<DockingAppInfo> dockingAppInfos) {
        // An empty input list leaves the current items in place, while a non-empty one replaces
        // them all. Example: holding 3 items, setData with 0 items keeps 3, and setData with 2
        // items ends with 2.
        if (dockingAppInfos.size() > 0) {
            this.dockingAppInfos.clear();
        }
        this.dockingAppInfos.addAll(dockingAppInfos);
        notifyDataSetChanged();
    }

    public interface ItemClick {
        public void onItem(View view, String platform, String appid, String scope, String authUrl);
    }

    /**
     * Both click listeners call this without a null check, so setItemClick must run before rows
     * can be tapped.
     */
    public ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

}

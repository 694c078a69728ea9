/*
 * Shows the photos from the intent in a three-column grid. A tap toggles the photo in the
 * adapter's selected list, which this activity edits in place and then redraws. A tap on a photo
 * the adapter reports as used only shows a toast. The submit button copies the selection into a
 * new list for the result and closes the screen, but refuses while nothing is picked.
 */
package veldetor.agent.room.personal.ui.activity.caiji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.caiji.adapter.SelectedCollectHouseImageAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos of the collected listing for a photo group of the publish form (PushErshoufangActivity3,
 * PushRentHouseActivity3). Extras: "images", the listing's photos; "isMainImage", true for the 主图
 * group, which takes one photo only; "selectedtImages", the urls already placed in the form, which
 * cannot be picked again. Returns RESULT_OK with the picked photos, in the order picked, as
 * "selectedImage".
 */
public class SelectedCollectHouseImageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private SelectedCollectHouseImageAdapter adapter;
    private boolean isMainImage;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_selected_collect_house_image);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("选择采集图片");
        isMainImage = getIntent().getBooleanExtra("isMainImage", false);
        // Both casts are unchecked. A missing usedImages extra becomes null, and the adapter
        // replaces that with an empty list.
        List<UploadimgBean.DataBean> images = (ArrayList<UploadimgBean.DataBean>) getIntent().getSerializableExtra("images");
        List<String> usedImages = (ArrayList<String>) getIntent().getSerializableExtra("selectedtImages");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SelectedCollectHouseImageAdapter(R.layout.item_selected_collect_image, images, usedImages);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            UploadimgBean.DataBean item = adapter.getData().get(position);
            if (adapter.isUsed(item)) {
                ToastUtils.show("该图片已使用");
                return;
            }
            // This is the adapter's own list, not a copy, so the edits below change what convert
            // draws on the next refresh.
            List<UploadimgBean.DataBean> selected = adapter.getSelectedImages();
            // contains and remove compare by DataBean.equals. The tapped item comes from the same
            // list the selection was filled from, so a second tap on a picked photo finds it and
            // removes it.
            if (selected.contains(item)) {
                selected.remove(item);
            } else {
                // The main group holds one photo, so a new pick replaces the earlier one.
                if (isMainImage) {
                    selected.clear();
                }
                selected.add(item);
            }
            // Example: after three photos are picked the button reads 确定(3); removing all three
            // brings back plain 确定.
            tvSubmit.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")");
            // A full refresh redraws both the tapped cell and, in the main-image case, the cell
            // whose pick was just replaced.
            adapter.notifyDataSetChanged();
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        if (adapter.getSelectedImages().isEmpty()) {
            ToastUtils.show("请选择图片");
            return;
        }
        // Copied into an ArrayList because putExtra needs a Serializable value; the copy also
        // keeps the result apart from the adapter's list.
        ArrayList<UploadimgBean.DataBean> selectedImage = new ArrayList<>(adapter.getSelectedImages());
        setResult(RESULT_OK, new Intent().putExtra("selectedImage", selectedImage));
        finish();
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
    }
}

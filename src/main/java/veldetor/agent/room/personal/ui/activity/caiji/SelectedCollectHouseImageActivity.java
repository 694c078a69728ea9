package veldetor.agent.room.personal.ui.activity.caiji;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos of a collected listing for a photo group of the publish forms. "images" are the
 * collected photos, "selectedtImages" the urls already placed in a group (not offered again);
 * with "isMainImage" only one photo can be picked. Returns the picks as "selectedImage".
 */
public class SelectedCollectHouseImageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;

    private final List<UploadimgBean.DataBean> images = new ArrayList<>();
    private final ArrayList<UploadimgBean.DataBean> selected = new ArrayList<>();
    private boolean isMainImage;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_selected_collect_house_image);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("选择采集图片");
        isMainImage = getIntent().getBooleanExtra("isMainImage", false);
        List<UploadimgBean.DataBean> all = (List<UploadimgBean.DataBean>) getIntent().getSerializableExtra("images");
        List<String> used = (List<String>) getIntent().getSerializableExtra("selectedtImages");
        if (all != null) {
            for (UploadimgBean.DataBean image : all) {
                if (used == null || !used.contains(image.getImage())) {
                    images.add(image);
                }
            }
        }
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        ImageAdapter adapter = new ImageAdapter(R.layout.item_selected_collect_image, images);
        rvImages.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            UploadimgBean.DataBean image = images.get(position);
            if (selected.contains(image)) {
                selected.remove(image);
            } else {
                if (isMainImage) {
                    selected.clear();
                }
                selected.add(image);
            }
            a.notifyDataSetChanged();
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (selected.isEmpty()) {
            ToastUtils.show("请选择图片");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("selectedImage", selected));
        finish();
    }

    @Override
    public void showLoadingDialog(String text) {
    }

    @Override
    public void dismissLoadingDialog(String text) {
    }

    /**
     * The collected photos, each ticked while it is among the picks.
     */
    class ImageAdapter extends BaseQuickAdapter<UploadimgBean.DataBean, BaseViewHolder> {
        ImageAdapter(int layoutResId, @Nullable List<UploadimgBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UploadimgBean.DataBean item) {
            Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_img));
            helper.setImageResource(R.id.iv_check, selected.contains(item) ? R.drawable.danxuan1 : R.drawable.danxuan);
        }
    }
}

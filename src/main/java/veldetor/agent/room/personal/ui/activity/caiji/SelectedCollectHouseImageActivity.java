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
 * Picks photos of a collected listing ("images") for a photo group. For the main group
 * ("isMainImage") one photo can be picked, otherwise several; photos already used in other groups
 * ("selectedtImages", their urls) are left out. The picks return as "selectedImage".
 */
public class SelectedCollectHouseImageActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;

    private final List<UploadimgBean.DataBean> images = new ArrayList<>();
    private final List<UploadimgBean.DataBean> checked = new ArrayList<>();
    private boolean isMainImage;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_selected_collect_house_image);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        isMainImage = getIntent().getBooleanExtra("isMainImage", false);
        List<UploadimgBean.DataBean> all = (ArrayList<UploadimgBean.DataBean>) getIntent().getSerializableExtra("images");
        List<String> used = (ArrayList<String>) getIntent().getSerializableExtra("selectedtImages");
        if (all != null) {
            for (UploadimgBean.DataBean image : all) {
                if (used == null || !used.contains(image.getImage())) {
                    images.add(image);
                }
            }
        }
        initToolbarNav(toolbar);
        toolbarTitle.setText(isMainImage ? "选择主图" : "选择图片");
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageAdapter(R.layout.item_selected_collect_image, images);
        rvImages.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            UploadimgBean.DataBean image = images.get(position);
            if (checked.contains(image)) {
                checked.remove(image);
            } else {
                if (isMainImage) {
                    checked.clear();
                }
                checked.add(image);
            }
            adapter.notifyDataSetChanged();
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (checked.size() == 0) {
            ToastUtils.show("请选择图片");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("selectedImage", new ArrayList<>(checked)));
        finish();
    }

    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoadingDialog(String msg) {
    }

    private class ImageAdapter extends BaseQuickAdapter<UploadimgBean.DataBean, BaseViewHolder> {

        ImageAdapter(int layoutResId, @Nullable List<UploadimgBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UploadimgBean.DataBean item) {
            ImageView ivImg = helper.getView(R.id.iv_img);
            Glide.with(mContext).load(item.getImage()).into(ivImg);
            ImageView ivChecked = helper.getView(R.id.iv_checked);
            ivChecked.setSelected(checked.contains(item));
        }
    }
}

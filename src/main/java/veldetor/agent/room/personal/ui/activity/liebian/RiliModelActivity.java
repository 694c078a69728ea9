/*
 * Fetches the templates of the type modelType returns, shows them in a two-column grid and returns
 * the ticked one to the caller. A tap clears every other item's show flag, so at most one item is
 * ticked. submit walks the list and answers with the first ticked item; if none is ticked, it
 * toasts and the screen stays open. Subclasses change only the type string and reuse the layout,
 * the grid and the result extras.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.liebian.adapter.RiliModelAdapter;
import veldetor.agent.room.personal.ui.activity.liebian.model.ImgModelBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历模板: the calendar card templates. One is ticked and handed back to the caller as
 * "selectId", "selectTitle" and "selectImg".
 */
public class RiliModelActivity extends BaseActivity {

    /**
     * Final because the adapter holds this instance; each load clears and refills it instead of
     * replacing it.
     */
    private final List<ImgModelBean.DataBean.ListBean> list = new ArrayList<>();
    private RiliModelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout must contain rv_model and tv_submit, which are looked up below.
        setContentView(R.layout.activity_choiceness_model);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        initToolbarNav((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择模板");

        RecyclerView rvModel = findViewById(R.id.rv_model);
        rvModel.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RiliModelAdapter(R.layout.item_choiceness_model, list);
        rvModel.setAdapter(adapter);
        // Single choice: tapping position 1 of three items leaves the flags false, true, false.
        adapter.setOnItemClickListener((a, view, position) -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setShow(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        getModels();
    }

    /**
     * The template type asked for: "rili" here.
     */
    protected String modelType() {
        // getModels uses this value in its request; DuanpingModelActivity returns duanping
        // instead.
        return "rili";
    }

    private void getModels() {
        // Unlike MingpianModelActivity, no item is ticked here after a load; the show flags keep
        // whatever the parsed reply holds.
        Api.getInstance().getShareModel(modelType())
                .compose(RxScheduler.<ImgModelBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("模板"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        list.clear();
                        // When code is 0, getData() and its list must be non-null, or this line
                        // throws.
                        list.addAll(bean.getData().getList());
                        adapter.setNewData(list);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    private void submit() {
        for (ImgModelBean.DataBean.ListBean item : list) {
            if (item.isShow()) {
                // All three extras come from one item: template_id as an int extra, then the title
                // and the image string.
                setResult(RESULT_OK, new Intent()
                        .putExtra("selectId", item.getTemplate_id())
                        .putExtra("selectTitle", item.getTemplate_title())
                        .putExtra("selectImg", item.getImage()));
                finish();
                return;
            }
        }
        // Reached when no item is ticked, which includes an empty list.
        ToastUtils.show("请选择模板");
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }
}

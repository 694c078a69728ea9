/*
 * Loads the templates of type mingpian into a two-column grid, lets the user tick one, and saves
 * that choice with a second request. The list field is shared by the adapter, the tap handler and
 * save: the tap handler rewrites every item's show flag, and save reads the flags back. A save
 * goes out only when something is ticked. After the server accepts it, the template image is
 * written into the inherited user object and stored as JSON before the screen closes.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.ImgModelBean;
import veldetor.agent.room.personal.ui.activity.wode.adapter.MingpianModelAdapter;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换名片模板: the card templates; one is picked and saved as the card's template. The stored
 * user takes the new template image, and the caller gets RESULT_OK.
 */
public class MingpianModelActivity extends BaseActivity {

    /**
     * The adapter keeps this same instance; loads clear and refill it, so the adapter, the tap
     * handler and save always see one list.
     */
    private List<ImgModelBean.DataBean.ListBean> list = new ArrayList<>();
    private MingpianModelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a translucent status bar the layout draws beneath it; StatusBarCompat then paints
        // it white, and the true argument asks for dark status icons.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_mingpian_model);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        initToolbarNav((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.toolbar_title)).setText("名片模板");
        // The toolbar's spare text view is turned into the save button.
        TextView tvSave = findViewById(R.id.tv_toolbar_other);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("保存");
        tvSave.setOnClickListener(v -> save());

        RecyclerView rvModel = findViewById(R.id.rv_model);
        rvModel.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MingpianModelAdapter(R.layout.item_mingpian_model, list);
        rvModel.setAdapter(adapter);
        // Ticks the tapped position and clears every other item, so at most one item is ticked
        // afterwards; tapping position 2 of four items leaves the flags false, false, true, false.
        adapter.setOnItemClickListener((a, view, position) -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setShow(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        getModels();
    }

    private void getModels() {
        // doOnSubscribe sits below subscribeOn, so it runs on the subscribing main thread and can
        // open the dialog before the request starts.
        Api.getInstance().getShareModel("mingpian")
                .compose(RxScheduler.<ImgModelBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("名片模板"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message only closes the dialog, so a successful reply shows no
                    // error toast.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // A non-zero code goes to StateUtils.codeAnalysis and a thrown error only
                        // toasts; in both cases the previous list stays.
                        list.clear();
                        list.addAll(bean.getData().getList());
                        // The template in use starts ticked.
                        for (ImgModelBean.DataBean.ListBean item : list) {
                            // Matching is by image string against the user's current template
                            // image. A null image never matches, and if several items share that
                            // image, all of them start ticked.
                            item.setShow(item.getImage() != null && item.getImage().equals(user.getMingpian_muban_image()));
                        }
                        adapter.setNewData(list);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    private void save() {
        ImgModelBean.DataBean.ListBean picked = null;
        // The loop does not stop at the first match, so if several items are ticked the last one
        // wins. With none ticked, a toast is shown and no request is sent.
        for (ImgModelBean.DataBean.ListBean item : list) {
            if (item.isShow()) {
                picked = item;
            }
        }
        if (picked == null) {
            ToastUtils.show("请选择名片模板");
            return;
        }
        // A final copy of the pick so the success lambda can read its image.
        final ImgModelBean.DataBean.ListBean model = picked;
        Api.getInstance().addMingpianModel(model.getTemplate_id())
                .compose(RxScheduler.<CommonBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("保存名片模板"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // The local user changes only after the server accepts. It is then stored
                        // as JSON, so the new image is kept beyond this screen.
                        user.setMingpian_muban_image(model.getImage());
                        SharedPreUtils.getInstance(this).saveUser(new Gson().toJson(user));
                        ToastUtils.show("设置成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The text argument is not used; only the progress dialog appears.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // msg must not be null, since length() would throw. An empty msg marks success; any other
        // text is toasted after the 请求失败 prefix.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }
}

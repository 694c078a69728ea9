/*
 * Runs the same pick-up-to-five flow as CheckedHouseLableActivity, but gets its items from
 * publishHouseTypepage and uses its own title text. Incoming picks come from the "lable" extra and
 * are stored as strings in lable; the fetched items in lableList are ticked when their value is
 * already picked. Taps toggle items within the limit and refresh the counter. btn_login sends
 * lable back with RESULT_OK under the same key. It reuses the other screen's layout and item
 * layout, so both screens share the same view ids.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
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
import veldetor.agent.room.personal.ui.activity.pushhouse.adapter.PushHouseLabaleAdapter;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PublishhousepageBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 描述：户型标签
 */
public class CheckedHouseTypeLableActivity extends BaseActivity {

    private static final String TAG = "CheckedHouseLableActivi";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_toolbar_other)
    TextView tvToolbarOther;
    @BindView(R.id.iv_toolbar_other)
    ImageView ivToolbarOther;
    private PushHouseLabaleAdapter labaleAdapter;
    private List<PublishhousepageBean.DataBean.ContentBean> lableList = new ArrayList<>();
    /**
     * Current picks; the five-item limit and the title counter are both computed from its size.
     */
    private List<String> lable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_checked_house_lable);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        // Views must be bound before initToolbar sets the title text.
        unbinder = ButterKnife.bind(this);
        lable = (List<String>) getIntent().getSerializableExtra("lable");
        // Defaults to an empty list when the caller passes no picks, so later size, add and remove
        // calls never see null.
        if (lable == null) {
            lable = new ArrayList<>();
        }
        // The adapter is created before the request starts because the success handler passes the
        // fetched list to it.
        initToolbar();
        initItemHouseRecycle();
        publishhousepage();
    }

    private void publishhousepage() {
        Api.getInstance()
                .publishHouseTypepage()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("户型基础信息");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {//成功返回
                        // Keeping lableList pointed at the new data keeps adapter positions in the
                        // click handler aligned with the list being edited.
                        lableList = bean.getData().getLabel();
                        // Pre-ticking happens only when picks were passed in; for example, with
                        // lable ["x"], only the item whose value equals "x" is shown as ticked and
                        // every other item is cleared.
                        if (lable != null && lable.size() > 0) {
                            for (int i = 0; i < lableList.size(); i++) {
                                if (lable.indexOf(lableList.get(i).getValue()) != -1) {
                                    lableList.get(i).setShow(true);
                                } else {
                                    lableList.get(i).setShow(false);
                                }
                            }
                        }
                        labaleAdapter.setNewData(lableList);
                    } else {
                        // Server-side errors go to StateUtils.codeAnalysis along with their code
                        // and message.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    // Throwables from the request are converted to a message, passed to the no-op
                    // dismiss call, and shown as a toast.
                    String msg = ExceptionHelper.handleException(throwable);
                    dismissLoadingDialog(msg);
                    ToastUtils.show(msg);
                });
    }

    private void initItemHouseRecycle() {
        rvLable.setLayoutManager(new GridLayoutManager(this, 3));
        labaleAdapter = new PushHouseLabaleAdapter(R.layout.item_search_lable, lableList);
        rvLable.setAdapter(labaleAdapter);
        labaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An unticked item cannot be added once five are picked, but ticked items can always
            // be removed, so the count never goes above five through taps.
            if (!lableList.get(position).isShow() && lable.size() >= 5) {
                ToastUtils.show("至多选五个标签");
            } else {
                if (lableList.get(position).isShow()) {
                    // Removal compares String forms, matching how values are added in the branch
                    // below.
                    lable.remove("" + lableList.get(position).getValue());
                } else {
                    lable.add("" + lableList.get(position).getValue());
                }
                // Toggle after the list edit so that the choice between add and remove uses the
                // state from before the tap.
                lableList.get(position).setShow(!lableList.get(position).isShow());
                labaleAdapter.notifyItemChanged(position);
                toolbarTitle.setText("请选择户型标签（" + lable.size() + "/5）");
            }
        });
    }

    /**
     * Left empty, so the loading dialog calls in publishhousepage have no visible effect.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }

    /**
     * 头部标题
     */
    private void initToolbar() {
        toolbarTitle.setText("请选择户型标签（" + lable.size() + "/5）");
        initToolbarNav(toolbar);
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // The picks are returned as a Serializable extra whether or not they changed, and the
        // screen then closes.
        setResult(RESULT_OK, new Intent().putExtra("lable", (Serializable) lable));
        finish();
    }
}

/*
 * Lets the user pick at most five labels from a list fetched from the server and returns the picks
 * to the calling screen. The current picks arrive as a string list in the "lable" intent extra and
 * are kept in lable. When publishnewhousepage returns, they are used to pre-tick the matching
 * items in lableList, which fills a three-column grid. Each tap on an item flips its show flag and
 * adds or removes its value in lable. Pressing btn_login returns lable under the same "lable" key
 * with RESULT_OK and closes the screen.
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
import veldetor.agent.room.personal.ui.activity.push_new_house.model.PublishNewHousepageBean;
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

public class CheckedHouseLableActivity extends BaseActivity {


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
    /**
     * Starts empty so the adapter can be built before the request returns; on success it is
     * replaced by the server's label list.
     */
    private List<PublishhousepageBean.DataBean.ContentBean> lableList = new ArrayList<>();
    /**
     * Selected values as strings; this list drives the counter in the title and the five-pick
     * limit, and it is what goes back to the caller.
     */
    private List<String> lable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_checked_house_lable);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        // Binding must come before initToolbar, which writes to toolbarTitle; the returned
        // Unbinder is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        lable = (List<String>) getIntent().getSerializableExtra("lable");
        // A missing extra becomes an empty list, so the title shows 0/5 and the click handler can
        // call size, add and remove without null checks.
        if (lable == null) {
            lable = new ArrayList<>();
        }
        // The order matters: the title reads lable, and the adapter must exist before the response
        // handler calls setNewData on it.
        initToolbar();
        initItemHouseRecycle();
        publishhousepage();
    }

    private void publishhousepage() {
        Api.getInstance()
                .publishnewhousepage()
                .compose(RxScheduler.<PublishNewHousepageBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("发布房源基础信息");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {//成功返回
                        // The field is reassigned so that the click handler, which indexes
                        // lableList by adapter position, works on the same list the adapter is
                        // given below.
                        lableList = bean.getData().getLabel();
                        // With no incoming picks, the flags stay as the server sent them.
                        // Otherwise an item is ticked only if its value occurs in lable: for
                        // example, lable ["a","c"] against values a, b, c ticks the first and
                        // third items and unticks the second.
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
                        // A non-zero code is handed with its message to StateUtils.codeAnalysis,
                        // and the grid keeps whatever it showed before.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    // Network or parsing failures are turned into a readable message that is shown
                    // as a toast.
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
            // Only adding is blocked at the limit. With five picks, tapping an unticked item just
            // shows the toast, while tapping a ticked one still removes it and the title drops to
            // 4/5.
            if (!lableList.get(position).isShow() && lable.size() >= 5) {
                ToastUtils.show("至多选五个标签");
            } else {
                if (lableList.get(position).isShow()) {
                    // The value is concatenated into a String so that remove(Object) compares it
                    // with the String entries in lable; only the first equal entry is removed.
                    lable.remove("" + lableList.get(position).getValue());
                } else {
                    lable.add("" + lableList.get(position).getValue());
                }
                // The flag flips only after lable is updated, so the branch above still sees the
                // state before the tap.
                lableList.get(position).setShow(!lableList.get(position).isShow());
                labaleAdapter.notifyItemChanged(position);
                // Refreshes the counter in the same format that initToolbar uses.
                toolbarTitle.setText("小区标签（" + lable.size() + "/5）");
            }
        });
    }

    /**
     * The empty body means the loading calls in publishhousepage show and hide nothing on this
     * screen.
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
        toolbarTitle.setText("小区标签（" + lable.size() + "/5）");
        initToolbarNav(toolbar);
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // Returns lable even if nothing changed. The cast relies on the list being Serializable,
        // which holds for the ArrayList created in onCreate.
        setResult(RESULT_OK, new Intent().putExtra("lable", (Serializable) lable));
        finish();
    }
}

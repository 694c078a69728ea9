/*
 * Fetches texts through texts(), shows them one per row, and returns the ticked one under the key
 * resultKey() gives. The two hooks let a subclass change the request and the extra name while the
 * list, selection and submit logic stay as they are. JiugonggeSelectWenanActivity asks with house
 * extras and answers under selectTitle. A tap ticks only that row; submit returns the first ticked
 * text, or toasts when none is ticked.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.liebian.adapter.RiliSelectWenanAdapter;
import veldetor.agent.room.personal.ui.activity.liebian.model.TextModelBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择文案: the calendar card texts. The ticked one goes back to the caller as "selectText".
 */
public class RiliSelectWenanActivity extends BaseActivity {

    /**
     * The adapter keeps this instance, so loads clear and refill it rather than assign a new list.
     */
    private final List<TextModelBean.DataBean.ListBean> list = new ArrayList<>();
    private RiliSelectWenanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_select_wenan);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        initToolbarNav((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择文案");

        RecyclerView rvWenan = findViewById(R.id.rv_wenan);
        rvWenan.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RiliSelectWenanAdapter(R.layout.item_select_wenan, list);
        rvWenan.setAdapter(adapter);
        // Single choice: tapping row 0 of three leaves the flags true, false, false, so submit
        // finds at most one ticked item.
        adapter.setOnItemClickListener((a, view, position) -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setShow(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        // The layout must provide tv_submit as well as rv_wenan.
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        getTexts();
    }

    /**
     * The texts asked for: the calendar ones here.
     */
    protected Observable<TextModelBean> texts() {
        // Called once per load from getTexts; this version passes only the type rili.
        return Api.getInstance().getShareText("rili");
    }

    /**
     * The extra the caller reads the chosen text from.
     */
    protected String resultKey() {
        // Read only in submit, when the result intent is built.
        return "selectText";
    }

    private void getTexts() {
        // doOnSubscribe sits below subscribeOn, so the dialog opens on the subscribing main thread
        // before the io work begins.
        texts().compose(RxScheduler.<TextModelBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("文案"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        list.clear();
                        // When code is 0, getData() and its list must be non-null, or addAll
                        // throws; an error reply or a thrown error leaves the old rows.
                        list.addAll(bean.getData().getList());
                        adapter.setNewData(list);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    private void submit() {
        for (TextModelBean.DataBean.ListBean item : list) {
            if (item.isShow()) {
                // The extra name depends on the class: selectText here, selectTitle for the
                // nine-grid texts.
                setResult(RESULT_OK, new Intent().putExtra(resultKey(), item.getText()));
                finish();
                return;
            }
        }
        // Shown when nothing is ticked, including when the list is empty.
        ToastUtils.show("请选择文案");
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message means success and only the dialog closes; msg must not be null, or
        // length() throws.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }
    }
}

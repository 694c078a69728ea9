/*
 * Shows one notice. onCreate binds the views, sets up the toolbar, reads the id extra and starts
 * one request; its callback fills three text views and a WebView, or passes a non-zero code to
 * StateUtils. The Disposable field is the only handle on that request, and onDestroy disposes it
 * so a late response cannot reach the views after the screen is gone. The loading-dialog overrides
 * route to the base class's progress dialog, and a non-empty message passed on close becomes a
 * toast.
 */
package veldetor.agent.room.personal.ui.activity.news;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 公告详情: one enterprise, store or system notice, opened by id from its list (or from a push).
 * Loading it marks it read on the server.
 */
public class InformMessageDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.web_view)
    WebView webView;

    private String id;
    private Disposable detailsDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform_message_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Must run after setContentView, because the bind looks up the annotated views in the
        // layout just set; unbinder keeps the handle for the base class.
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("详情");
        // Null when the intent lacks the extra; it is passed to the request unchanged.
        id = getIntent().getStringExtra("id");
        getXiaoxiDetails();
    }

    /**
     * Title, time and summary as text; the full notice body as a page.
     */
    private void getXiaoxiDetails() {
        // The dialog opens on subscribe and closes in both the success and error callbacks; the
        // success path passes an empty string so no toast appears.
        detailsDisposable = Api.getInstance().getSysXiaoxiDetails(id)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog(""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        tvTitle1.setText(bean.getData().getInfo().getTitle());
                        tvTitle.setText(bean.getData().getInfo().getCreate_time());
                        tvMessage.setText(bean.getData().getInfo().getContent());
                        // The HTML body is loaded with an explicit UTF-8 type and encoding so that
                        // non-ASCII text renders correctly.
                        webView.loadData(bean.getData().getInfo().getDetails(), "text/html; charset=utf-8", "utf-8");
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    @Override
    protected void onDestroy() {
        if (detailsDisposable != null) {
            detailsDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String errorMsg) {
        closeProgressDialog();
        // The message from ExceptionHelper.handleException decides the toast: any non-empty text
        // is shown after the fixed prefix, and an empty string shows nothing.
        if (errorMsg.length() > 0) {
            Toast.makeText(this, "请求失败，" + errorMsg, Toast.LENGTH_SHORT).show();
        }
    }
}

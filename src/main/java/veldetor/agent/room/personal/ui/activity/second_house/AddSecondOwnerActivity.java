/*
 * Shows and edits the owner record of one second-hand house listing, identified by the
 * "serial_number" intent extra. On creation it binds the views, shows the "title" extra and
 * fetches the current owner, filling the four fields. The submit button posts all four fields back
 * and closes the screen on success. Both requests put their results on the main thread, and each
 * treats a response code of 0 as success. A load failure closes the screen, while a submit failure
 * leaves it open so the user can retry.
 */
package veldetor.agent.room.personal.ui.activity.second_house;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddSecondOwnerActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone1)
    EditText etPhone1;
    @BindView(R.id.et_phone2)
    EditText etPhone2;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_num)
    TextView tvRemarkNum;

    /**
     * Key of the listing. It is sent with both the owner fetch and the submit, and it is null if
     * the launching intent lacks the extra.
     */
    private String serial_number;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_rent_owner);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must come before initToolbar and the field writes below, since until then every
        // view field is null.
        unbinder = ButterKnife.bind(this);
        initToolbar();

        serial_number =getIntent().getStringExtra("serial_number");
        title =getIntent().getStringExtra("title");
        tvTitle.setText(title);

        // The watcher is attached before the fetch, so remarks filled in by the fetch also update
        // the counter.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over a fixed 255, e.g. a 12-character remark reads
                // "12/255". It only displays the count and does not stop longer input.
                tvRemarkNum.setText(s.toString().length()+"/255");

            }
        });
        // The fetch runs last, after the intent extras are read, because the request needs
        // serial_number.
        getOwenrData();


    }

    /**
     * These overrides do nothing, so the show and dismiss calls in the requests below put nothing
     * on screen.
     */
    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void dismissLoadingDialog(String msg) {
    }

    private void getOwenrData() {
        Api.getInstance().getSecondOwner(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取业主消息");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // On success the owner is read from the nested data object, and each field is
                    // overwritten with the server's value.
                    if (bean.getCode() == 0) {
                        etName.setText(bean.getData().getData().getName());
                        etPhone1.setText(bean.getData().getData().getMobile());
                        etPhone2.setText(bean.getData().getData().getSpare_mobile());
                        etRemark.setText(bean.getData().getData().getRemarks());

                    } else {
                        // On a non-zero code the code and message go to StateUtils, and the fields
                        // keep whatever they held.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }

                }, e -> {
                    dismissLoadingDialog( ExceptionHelper.handleException(e));
                    ToastUtils.show(ExceptionHelper.handleException(e));
                    // A network or parse error closes the screen, because without the existing
                    // owner there is nothing to edit.
                    finish();
                });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Only the name and the first phone are required. The spare phone and the remark may be
        // sent as empty strings.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.show("请输入业主姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone1.getText().toString())) {
            ToastUtils.show("请输入业主电话");
            return;
        }
        Api.getInstance().addSecondOwner(serial_number,etName.getText().toString(),etPhone1.getText().toString(),etPhone2.getText().toString(),etRemark.getText().toString())
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("添加业主消息");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // The screen closes only on code 0. Any other code is reported through
                    // StateUtils and the entered values stay for another try.
                    if (bean.getCode() == 0) {
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }

                }, e -> {
                    dismissLoadingDialog( ExceptionHelper.handleException(e));
                    ToastUtils.show(ExceptionHelper.handleException(e));
                });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("业主信息");
    }
}

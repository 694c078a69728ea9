/*
 * Fetches one record by the "id" extra through Api.baobeiDetails and fills ten text views from the
 * reply. The request runs off the main thread with a progress dialog showing, and the reply is
 * handled on the main thread. The edit link stays hidden until a reply with code 0 arrives,
 * because editing needs the serial_number_quarters that the reply supplies.
 */
package veldetor.agent.room.personal.ui.activity.new_house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.new_house.model.BaobeiDetails;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 一条新房报备（"id"）的详情；“编辑”打开 AddBaoebeiActivity 的编辑模式，回来后重新加载。
 */
public class BaobeiDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_huxing)
    TextView tvHuxing;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_personnel)
    TextView tvPersonnel;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    private String id;
    /**
     * Taken from the latest successful reply and passed to the edit screen beside the id; null
     * before any reply.
     */
    private String serial_number_quarters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_baobei_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; the result goes into the inherited unbinder.
        unbinder = ButterKnife.bind(this);
        // Read once; a missing extra leaves it null, and it is sent to the request unchanged.
        id = getIntent().getStringExtra("id");
        initToolbarNav(toolbar);
        toolbarTitle.setText("报备详情");
        tvEdit.setVisibility(View.GONE);
        getDetails();
    }

    private void getDetails() {
        // doOnSubscribe sits below subscribeOn, so the dialog is shown on the thread that
        // subscribes, here the main thread, while the reply is observed on the main thread where
        // the views may be changed.
        Api.getInstance().baobeiDetails(id)
                .compose(RxScheduler.<BaobeiDetails>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog(""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty tag closes the dialog without a toast; only the error handler
                    // passes text.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        BaobeiDetails.DataBean data = bean.getData();
                        serial_number_quarters = data.getSerial_number_quarters();
                        tvName.setText(data.getName());
                        tvMobile.setText(data.getMobile());
                        tvCard.setText(data.getCard());
                        tvHouseName.setText(data.getHouse_name());
                        tvHuxing.setText(data.getHuxing_name());
                        // The ㎡ unit is added only when an area is present, e.g. "95" shows 95㎡
                        // and an empty value shows nothing.
                        tvArea.setText(TextUtils.isEmpty(data.getYixiang_area()) ? "" : data.getYixiang_area() + "㎡");
                        tvTime.setText(data.getYixiang_time());
                        tvEndTime.setText(data.getEnd_time());
                        tvPersonnel.setText(data.getPersonnel_name());
                        tvStatus.setText(data.getStatus_name());
                        // Shown only here, after serial_number_quarters has been read from this
                        // reply.
                        tvEdit.setVisibility(View.VISIBLE);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        startActivity(new Intent(this, AddBaoebeiActivity.class)
                .putExtra("id", id)
                .putExtra("serial_number_quarters", serial_number_quarters));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart does not run on first launch, so onCreate and this never both fetch for one
        // start; any return to the screen refetches, not only a return from editing.
        getDetails();
    }

    @Override
    public void showLoadingDialog(String tag) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        closeProgressDialog();
        // A non-empty tag is the error text and is toasted after 请求失败.
        if (!TextUtils.isEmpty(tag)) {
            ToastUtils.show("请求失败" + tag);
        }
    }
}

/*
 * Shows the outcome of a payment. The intent's "resultType" extra chooses between the success and
 * failure layouts and sets the button label to match. On success, the button closes
 * OpenServiceActivity and OrderAffirmActivity through AppManager, opens MainActivity and finishes
 * this screen. On failure it only finishes this screen, which returns to the activity below it.
 * The loading-dialog hooks inherited from BaseActivity are routed to the progress dialog.
 */
package veldetor.agent.room.personal.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.MainActivity;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.utils.AppManager;

public class PaymentResultActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_succeed)
    LinearLayout layoutSucceed;
    @BindView(R.id.layout_fail)
    LinearLayout layoutFail;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_payment_result);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must happen before initToolbar and before the visibility code below, because
        // both read the bound view fields.
        ButterKnife.bind(this);

        initToolbar();

        Intent intent = getIntent();
        // A missing extra defaults to 0, so it is shown as a success. Any non-zero value, such as
        // 1 or -1, takes the failure branch. The value is final so that the click lambda can
        // capture it.
        final int resultType = intent.getIntExtra("resultType", 0);
        if (resultType == 0) {
            layoutSucceed.setVisibility(View.VISIBLE);
            layoutFail.setVisibility(View.GONE);
            btnSubmit.setText("立即使用");
        } else {
            layoutSucceed.setVisibility(View.GONE);
            layoutFail.setVisibility(View.VISIBLE);
            btnSubmit.setText("重新支付");
        }

        btnSubmit.setOnClickListener(v -> {
            if (resultType == 0) {
                AppManager.getAppManager().finishActivity(OpenServiceActivity.class);
                AppManager.getAppManager().finishActivity(OrderAffirmActivity.class);
                startActivity(new Intent(PaymentResultActivity.this, MainActivity.class));
                finish();
            } else {
                finish();
            }
        });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("开通服务");
    }

    @Override
    public void showLoadingDialog(String hint) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String message) {
        closeProgressDialog();
        // A message is toasted only when it is non-empty. The hint given to showLoadingDialog is
        // ignored.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }
}

/*
 * Lets the user edit one block of text passed in through the launching Intent and hands the result
 * back to the caller. onCreate reads the initial text, the hint (also shown as the toolbar title)
 * and a maximum length that defaults to 500. It caps input with a LengthFilter and keeps a
 * "count/max" counter current through a TextWatcher. The save button rejects empty text with a
 * toast; otherwise it returns RESULT_OK with the text under STARTHOUSEMESSAGE and finishes.
 */
package veldetor.agent.room.personal.ui.activity.pushhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;

public class HouseMessageActivity extends BaseActivity {

    private static final String TAG = "HouseMessageActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_residue)
    EditText edResidue;
    @BindView(R.id.ed_residue_num)
    TextView edResidueNum;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    //传入的初始文本
    private String str;

    //输入框提示，同时作为标题
    private String hint;

    //返回结果的键
    public static final String STARTHOUSEMESSAGE = "HOUSEMESSAGEFLAG";

    //最大输入字数
    private int maxLenth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色，沉浸式状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_house_message);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // it inflates.
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        str = intent.getStringExtra("str");
        hint = intent.getStringExtra("hint");
        // If the caller passes no "maxLenth" extra, 500 is used; this one value bounds both the
        // filter and the counter's denominator.
        maxLenth = intent.getIntExtra("maxLenth", 500);
        Log.e(TAG, "maxLenth:" + maxLenth);
        edResidue.setHint(hint);
        //设置输入字数
        edResidue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenth)});
        edResidue.setText(str);
        // The TextWatcher is only registered later in initLisener, so the first count is written
        // here by hand; for example, 12 characters with the default max show "12/500".
        edResidueNum.setText(str.length() + "/" + maxLenth);

        initToolbar();
        initLisener();
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText(hint);
    }

    private void initLisener() {
        //保存数据
        btnLogin.setOnClickListener(view -> {
            // Only a zero-length string is refused; whitespace-only text passes because isEmpty
            // does not trim.
            if (TextUtils.isEmpty(edResidue.getText().toString())) {
                ToastUtils.show("请输入描述");
            } else {
                //返回页面
                setResult(RESULT_OK, new Intent().putExtra(STARTHOUSEMESSAGE, edResidue.getText().toString()));
                finish();
            }
        });

        edResidue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each edit has passed the LengthFilter, so the count shown while
                // typing never goes above maxLenth.
                edResidueNum.setText(editable.length() + "/" + maxLenth);
            }
        });
    }

    @Override
    public void showLoadingDialog(String text) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String text) {
        closeProgressDialog();
        // An empty text only closes the progress dialog; any other text is shown as the failure
        // reason.
        if (text.length() > 0) {
            ToastUtils.show("请求失败" + text);

        }
    }
}

/*
 * Presents the settings screen: app version, cache size and clearing, web pages for about, user
 * agreement and privacy, password change, feedback, an update check and logout. onCreate binds the
 * views and fills in the version and the cache size. Every tappable row goes to onViewClicked,
 * which branches on the view id. The update check calls the API off the main thread, and
 * examineVersion then either starts a direct download or compares version numbers and offers to
 * open the app market. Logout resets the stored user and house entries, then opens the login
 * screen in a fresh task.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.UserBean;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.ui.activity.login.LoginActivity;
import veldetor.agent.room.personal.ui.activity.login.RetrievePWActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.ui.fragment.wode.model.CheckversionBean;
import veldetor.agent.room.personal.utils.FileTools;
import veldetor.agent.room.personal.utils.MarketToolsUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.UpLoadAppUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.NormalDialog;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * 系统设置
 */
public class SystemSettingActivity extends BaseActivity {


    private static final String TAG = "SystemSettingActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.id_file_size)
    TextView idFileSize;
    @BindView(R.id.ll_cleancache)
    LinearLayout llCleancache;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.id_version)
    TextView idVersion;
    @BindView(R.id.ll_up_app)
    LinearLayout llUpApp;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Both loading callbacks are empty, so the update check's progress and error calls have no
     * visible effect on this screen.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_system_setting);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);

        initToolbar();
        idVersion.setText(Constant.VERSION);
        // The cache size is measured from the app's external cache directory. Any failure,
        // including a missing directory, is only printed, and the size text keeps its layout
        // value.
        try {
            long folderSize = FileTools.getFolderSize(getExternalCacheDir().getAbsoluteFile());
            idFileSize.setText(FileTools.formetFileSize(folderSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("系统设置");
    }

    @OnClick({R.id.ll_cleancache, R.id.tv_about_us, R.id.ll_up_app, R.id.tv_logout, R.id.tv_change_password, R.id.id_tv_msg, R.id.id_tv_msg2, R.id.tv_feerback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cleancache:
                // Clearing asks for confirmation first. The confirm button deletes the external
                // cache directory and then measures it again, so the shown size reflects whatever
                // remains.
                new TakeOrderDialog(this).builder()
                        .setTitle("清除缓存数据可能会对操作造成影响，是否继续清除数据")
                        .setNegativeButton("取消", v -> {
                        })
                        .setPositiveButton("确定", v -> {
                            String absolutePath = getExternalCacheDir().getAbsolutePath();
                            try {
                                FileTools.deleteDirSDcard(absolutePath);
                                long folderSize = FileTools.getFolderSize(getExternalCacheDir().getAbsoluteFile());
                                idFileSize.setText(FileTools.formetFileSize(folderSize));
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).show();
                break;
            case R.id.tv_about_us:
                Intent intent = new Intent(this, H5Activity.class);
                // H5Activity receives the page address in pageUrl and a title in title. The
                // agreement and privacy links below use the same two extras.
                intent.putExtra("pageUrl", Constant.WEB_URL + "/modelshop/xieyi/aboutus");
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.ll_up_app:
                upAdd();
                break;
            case R.id.tv_logout:
                // Logout overwrites the stored user with the JSON of a UserBean built from an
                // empty string, and blanks the three stored house entries.
                SharedPreUtils.getInstance(this).saveUser(new Gson().toJson(new UserBean("")));
                SharedPreUtils.getInstance(this).saveHouseNew("");
                SharedPreUtils.getInstance(this).saveHouseRent("");
                SharedPreUtils.getInstance(this).saveHouseSell("");
                // The inherited user field is reloaded from what was just stored, so it no longer
                // holds the previous account.
                user = new Gson().fromJson(SharedPreUtils.getInstance(this).getUser(), UserBean.class);
                PushErshoufangContentBean pushErshoufang = new PushErshoufangContentBean();
                // The sell entry blanked above is replaced by the JSON of an empty
                // PushErshoufangContentBean, so the stored value becomes an empty object's JSON
                // rather than an empty string.
                SharedPreUtils.getInstance(this).saveHouseSell(new Gson().toJson(pushErshoufang));
                finish();
                // Signs out of the EMClient chat session before the login screen is opened.
                EMClient.getInstance().logout(true);
                //跳转到登录页
                Intent startLoginActivity = new Intent(this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                // pressing back on the login screen cannot return to the signed-in screens.
                startLoginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startLoginActivity);
                break;
            case R.id.tv_change_password:
                //修改密码
                startActivity(new Intent(this, RetrievePWActivity.class)
                        .putExtra("source", "setting"));
                break;
            case R.id.id_tv_msg:
                //用户协议
                startActivity(new Intent(this, H5Activity.class)
                        .putExtra("pageUrl", Constant.WEB_URL + "/modelshop/xieyi/yonghuxieyian")
                        .putExtra("title", "平台用户服务协议"));
                break;
            case R.id.id_tv_msg2:
                //用户隐私
                startActivity(new Intent(this, H5Activity.class)
                        .putExtra("pageUrl", Constant.WEB_URL + "/modelshop/xieyi/yonghuyinsian")
                        .putExtra("title", "平台用户隐私协议"));
                break;
            case R.id.tv_feerback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }

    //------------------------------------------版本更新------------------------------------------

    /**
     * 检测版本
     */
    private void upAdd() {
        // The manufacturer name is lowercased, or replaced by an empty string when absent, and
        // sent with the version check. For example, "Xiaomi" is sent as "xiaomi".
        String manufacturer = Build.MANUFACTURER;//获取生产商名称
        if (manufacturer != null && manufacturer.length() > 0) {
            manufacturer = manufacturer.toLowerCase();
        } else {
            manufacturer = "";
        }

        // RxScheduler's transformer is applied first. The request then subscribes on the io
        // scheduler, and its results are observed on the main thread so the callbacks can update
        // views and show dialogs.
        Api.getInstance().checkversion(manufacturer)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        SystemSettingActivity.this.showLoadingDialog("强制更新");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            dismissLoadingDialog("");
                            // Code 0 means success, and the data goes to examineVersion. Any other
                            // code is passed with its message to StateUtils.
                            if (result.getCode() == 0) {//成功
                                CheckversionBean.DataBean data = result.getData();
                                examineVersion(data);
                            } else {//状态处理
                                StateUtils.codeAnalysis(this, result.getCode(), result.getMsg());
                            }
                        },
                        throwable -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                        }
                );
    }

    /**
     * 更新版本
     */
    private void examineVersion(CheckversionBean.DataBean bean) {
        // Status "0" starts a direct download from download_url, passing content along, without
        // comparing versions.
        if (bean.getStatus().equals("0")) {
            UpLoadAppUtils upLoadAppUtils = UpLoadAppUtils.newInstance();
            upLoadAppUtils.load(this, SystemSettingActivity.this, bean.getDownload_url(),bean.getContent());//apk下载地址
        } else {
            // Any other status compares versions as integers after the dots are removed. For
            // example, app_version 1.2.3 becomes 123 and version 1.3.0 becomes 130; since 123 <
            // 130, the dialog offers to open the app market. Equal or greater values show nothing.
            String app_version = bean.getApp_version().replace(".", "");
            String version = bean.getVersion().replace(".", "");
            try {
                int mApp_version = Integer.parseInt(app_version);
                int mVersion = Integer.parseInt(version);
                if (mApp_version < mVersion) {
                    new NormalDialog(SystemSettingActivity.this).builder()
                            .setTitle("提示")
                            .setMsg("发现需要更新的版本，现在去更新?")
                            .setNegativeButton("取消", v -> {
                            })
                            .setPositiveButton("确定", v -> {
                                MarketToolsUtils.getTools().startMarket(SystemSettingActivity.this);
                            }).show();
                }
            } catch (NumberFormatException e) {
                // A version containing anything other than digits and dots, such as 1.2-beta,
                // makes parseInt throw. The error is only logged, and no dialog appears.
                Log.e(TAG, e.toString());
            }
        }
    }
}

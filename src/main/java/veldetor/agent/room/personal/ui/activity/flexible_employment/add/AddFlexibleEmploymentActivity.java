/*
 * Collects a staffing application and posts it. onCreate binds the views and builds three photo
 * grids through initPictures, which pre-fills each list with empty slots. Tapping a slot records
 * its adapter and position in uploadAdapter and uploadPosition, then opens the camera-or-gallery
 * dialog. onActivityResult turns the result into a file, Luban compresses it, and sendPhoto
 * uploads it and writes the returned id and image into that slot. submit checks the service
 * choice, headcount and mobile, then sends each slot's id with the form, or null for an empty
 * slot.
 */
package veldetor.agent.room.personal.ui.activity.flexible_employment.add;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.flexible_employment.adapter.AddLoadPictureAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.PatternCheckUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.PhotographDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 申请灵活用工: the services wanted (社保代缴, 人事代理, 劳务派遣), the headcount, a contact mobile and
 * five photos, each uploaded when picked: the ID card front and back, the business licence and two
 * of the office. Each photo group is a fixed row of slots; a slot with an empty id is still to be
 * filled.
 */
public class AddFlexibleEmploymentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_shebao)
    TextView tvShebao;
    @BindView(R.id.tv_renshi)
    TextView tvRenshi;
    @BindView(R.id.tv_laowupaiqian)
    TextView tvLaowupaiqian;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.rv_id_card)
    RecyclerView rvIdCard;
    @BindView(R.id.rv_zhizhao)
    RecyclerView rvZhizhao;
    @BindView(R.id.rv_bangong)
    RecyclerView rvBangong;

    /**
     * 身份证正面 and 反面, 营业执照, 办公场所 1 and 2, in slot order.
     */
    private List<UploadimgBean.DataBean> idCardList = new ArrayList<>();
    private List<UploadimgBean.DataBean> zhizhaoList = new ArrayList<>();
    private List<UploadimgBean.DataBean> bangongList = new ArrayList<>();
    /**
     * The slot the photo being picked goes into.
     */
    private AddLoadPictureAdapter uploadAdapter;
    /**
     * Set together with uploadAdapter on each slot tap; sendPhoto copies both before its upload
     * starts.
     */
    private int uploadPosition;
    /**
     * The camera output file made by takePhoto, read back in onActivityResult when the request
     * code is 1.
     */
    private File file;
    private PhotographDialog photographDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_flexible_employment);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        initToolbarNav(toolbar);
        toolbarTitle.setText("申请灵活用工");
        // Prefills the contact number with the signed-in user's mobile, which can still be edited
        // before submit.
        etMobile.setText(user.getMobile());
        photographDialog = new PhotographDialog(this);
        // These slot counts fix the list sizes that submit indexes: two ID-card slots, one licence
        // slot and two office slots.
        initPictures(rvIdCard, idCardList, 2);
        initPictures(rvZhizhao, zhizhaoList, 1);
        initPictures(rvBangong, bangongList, 2);
    }

    /**
     * Appends slots empty items to list, so it must run once per list; a second call would add
     * more slots.
     */
    private void initPictures(RecyclerView recyclerView, List<UploadimgBean.DataBean> list, int slots) {
        for (int i = 0; i < slots; i++) {
            list.add(new UploadimgBean.DataBean("", ""));
        }
        AddLoadPictureAdapter adapter = new AddLoadPictureAdapter(R.layout.item_upload_house_img2, list);
        // Three columns, so each group of at most two slots fits on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            uploadAdapter = adapter;
            uploadPosition = position;
            // The check stops a second tap from reopening a dialog that is already showing; the
            // buttons are set after show on each opening.
            if (!photographDialog.isShowing()) {
                photographDialog.show();
                photographDialog.setFirstButton("拍照", v -> takePhoto());
                photographDialog.setSecondButton("相册", v -> IntentUtils.takeSd(AddFlexibleEmploymentActivity.this));
            }
        });
        // Deleting empties the slot again.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Both fields go back to "", which imageId later reads as an empty slot and sends as
            // null.
            list.get(position).setId("");
            list.get(position).setImage("");
            adapter.notifyItemChanged(position);
        });
    }

    private void takePhoto() {
        // Named by the current time in milliseconds, so each photo gets a new file in the external
        // cache.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        IntentUtils.checkCameraPermission(this, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery returns here with nothing changed.
        if (resultCode != RESULT_OK) {
            return;
        }
        File picked = null;
        // Code 1 takes the file that takePhoto prepared, and code 2 turns the gallery Uri in data
        // into a file. Any other code, or a gallery result without data, leaves picked null and
        // returns.
        if (requestCode == 1) {
            picked = file;
        } else if (requestCode == 2 && data != null) {
            Uri uri = data.getData();
            picked = IntentUtils.getFileFromUri(uri, this);
        }
        if (picked == null) {
            return;
        }
        // ignoreBy(100) makes Luban pass files under 100 KB through unchanged. The resulting file
        // goes to sendPhoto, while a failure shows a toast and uploads nothing.
        Luban.with(this)
                .load(picked)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File compressed) {
                        sendPhoto(compressed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("图片处理失败");
                    }
                }).launch();
    }

    private void sendPhoto(File photo) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", photo.getName(), requestBody);
        // Copies the target slot now, so a tap on another slot during the upload does not redirect
        // this result.
        AddLoadPictureAdapter adapter = uploadAdapter;
        int position = uploadPosition;
        // The timestamp argument is in whole seconds: 12345678 ms becomes "12345".
        Api.getInstance()
                .uploadImages(body, user.getToken(), "1", "Android " + Build.VERSION.SDK, Constant.VERSION,
                        System.currentTimeMillis() / 1000 + "", "0", "YOUR_UPLOAD_SECRET")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("上传图片");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 fills the slot with the server's id and image and redraws it. Any
                    // other code goes to StateUtils.codeAnalysis with the message, and the slot
                    // stays as it was.
                    if (bean.getCode() == 0) {
                        UploadimgBean.DataBean slot = adapter.getData().get(position);
                        slot.setId(bean.getData().getId());
                        slot.setImage(bean.getData().getImage());
                        adapter.notifyItemChanged(position);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    @OnClick({R.id.tv_shebao, R.id.tv_renshi, R.id.tv_laowupaiqian, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shebao:
            case R.id.tv_renshi:
            case R.id.tv_laowupaiqian:
                // The selected state is the only record of a choice, and submit reads it back
                // through service.
                view.setSelected(!view.isSelected());
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * A chosen service is sent as its name followed by a separator, an unchosen one as "" (the
     * list shows the names joined). A slot still empty is sent as null, which leaves it out.
     */
    private void submit() {
        // Checks run in order and stop at the first failure: at least one service, then a
        // non-empty headcount, then a mobile that passes PatternCheckUtils.isPhoneLegal. Photos
        // are not required.
        if (!tvShebao.isSelected() && !tvRenshi.isSelected() && !tvLaowupaiqian.isSelected()) {
            ToastUtils.show("请选择用工服务");
            return;
        }
        String num = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            ToastUtils.show("请输入用工人数");
            return;
        }
        String mobile = etMobile.getText().toString().trim();
        if (!PatternCheckUtils.isPhoneLegal(mobile)) {
            ToastUtils.show("手机号格式错误");
            return;
        }
        // Argument order is the three services, headcount, mobile, then ID front, ID back,
        // licence, office 1 and office 2.
        Api.getInstance()
                .addFlexibleEmployment(service(tvShebao), service(tvRenshi), service(tvLaowupaiqian), num, mobile,
                        imageId(idCardList, 0), imageId(idCardList, 1), imageId(zhizhaoList, 0),
                        imageId(bangongList, 0), imageId(bangongList, 1))
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissLoadingDialog("");
                    if (response.getCode() == 0) {
                        ToastUtils.show("提交成功");
                        // On success the screen closes. On a network error the loading dialog is
                        // closed and the message is toasted.
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, response.getCode(), response.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    private static String service(TextView option) {
        // For an option whose text is "A", this gives "A," when it is selected and "" otherwise.
        return option.isSelected() ? option.getText().toString() + "," : "";
    }

    private static String imageId(List<UploadimgBean.DataBean> list, int position) {
        // position must lie within the slots made in initPictures, or get throws.
        String id = list.get(position).getId();
        return TextUtils.isEmpty(id) ? null : id;
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored; only the progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Success paths pass "", so a toast appears only for an error message from
        // ExceptionHelper.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }
}

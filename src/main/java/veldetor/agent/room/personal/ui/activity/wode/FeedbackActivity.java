/*
 * Collects written feedback and up to three pictures, then submits them. The pictures sit in a
 * three-column grid backed by imageList. Tapping a cell stores its index in childPosition and
 * opens a camera or album chooser. The result arrives in onActivityResult, is compressed with
 * Luban and uploaded by sendPhoto, and the reply fills that cell and may append a new empty cell.
 * submit then sends the text together with the ids of the uploaded pictures, and every network
 * subscription is held in one CompositeDisposable that onDestroy clears.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.ui.activity.wode.adapter.FeedbackImageAdapter;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.PhotographDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.txt_content_num)
    TextView txtContentNum;
    @BindView(R.id.txt_img_num)
    TextView txtImgNum;
    @BindView(R.id.recycle_view_image)
    RecyclerView recyclerViewImage;
    /**
     * Grid data shared with the adapter; a cell whose id is empty stands for the add placeholder,
     * and the upload and delete handlers keep the list at three cells or fewer.
     */
    private List<UploadimgBean.DataBean> imageList = new ArrayList<>();
    FeedbackImageAdapter upLoadPictureAdapter;
    /**
     * Target path for the camera shot: set in taksPhoto, read back in onActivityResult case 1, and
     * saved in the instance state so it survives recreation.
     */
    private File file;
    /**
     * Index of the last tapped cell; the upload reply writes its id and image into this cell.
     */
    private int childPosition;
    /**
     * Holds the upload and submit subscriptions so that onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private static final String KEY_CAPTURE_FILE = "captureFile";

    /**
     * Stores the capture path because the activity can be destroyed and recreated while the camera
     * app is in front; without it, file would be null when the photo result arrives.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (file != null) {
            outState.putString(KEY_CAPTURE_FILE, file.getAbsolutePath());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored in onCreate, which runs before onActivityResult on a recreated activity, so
        // case 1 finds the capture file.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAPTURE_FILE) != null) {
            file = new File(savedInstanceState.getString(KEY_CAPTURE_FILE));
        }
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_feedback);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView, and initToolbar and initRecyclerView use the bound
        // fields, so this order is required.
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200; for example, 15 characters gives "15/200".
                // The text itself is not limited here.
                txtContentNum.setText(editContent.getText().toString().length() + "/200");
            }
        });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("意见反馈");
    }

    //初始化RecyclerView，实现九宫格功能
    private void initRecyclerView() {
        // Three columns, so the grid's three cells at most fit on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerViewImage.setLayoutManager(layoutManager);
        // The grid starts with a single empty placeholder cell, which the user taps to add the
        // first picture.
        UploadimgBean.DataBean dataBean = new UploadimgBean.DataBean("", "");
        imageList.add(dataBean);
        upLoadPictureAdapter = new FeedbackImageAdapter(R.layout.item_upload_house_img2, imageList);
        recyclerViewImage.setAdapter(upLoadPictureAdapter);
        // One dialog is created for the grid and reused, and its two buttons are reattached each
        // time it is shown.
        final PhotographDialog photographDialog = new PhotographDialog(this);
        //点击上传图片，弹出的拍照、相册选择框
        upLoadPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the dialog opens, because the upload reply arrives later and
                // uses it to choose the cell to fill.
                childPosition = position;
                if (!photographDialog.isShowing()) {
                    photographDialog.show();
                    photographDialog.setFirstButton("拍照", v -> {
                        taksPhoto();
                    });
                    photographDialog.setSecondButton("相册", v -> {
                        IntentUtils.takeSd(FeedbackActivity.this);
                    });
                }
            }
        });
        //删除图片
        upLoadPictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With one cell left, that cell is cleared to a placeholder instead of removed, so
                // the grid is never empty.
                if (imageList.size() > 1) {
                    int count = 0;
                    for (int i = 0; i < imageList.size(); i++) {
                        if (!TextUtils.isEmpty(imageList.get(i).getId())) {
                            ++count;
                        }
                    }

                    // When all three cells hold pictures there is no placeholder, so one is
                    // recreated. Deleting index 2 clears that cell in place; deleting another
                    // index shifts the rest up and appends an empty cell, so [A,B,C] minus index 0
                    // gives [B,C,empty].
                    if (count == 3) {
                        if (position == 2) {
                            imageList.get(position).setId("");
                            imageList.get(position).setImage("");
                        } else {
                            imageList.remove(position);
                            imageList.add(new UploadimgBean.DataBean("", ""));
                        }
                    } else {
                        // Otherwise the cell is simply removed; for example, [A,B,empty] minus
                        // index 0 gives [B,empty].
                        imageList.remove(position);
                    }
                } else {
                    imageList.get(position).setId("");
                    imageList.get(position).setImage("");
                }
                // The count subtracts one for a trailing placeholder, so [B,C,empty] shows "2/3".
                txtImgNum.setText(imageList.size() - 1 + "/3");
                upLoadPictureAdapter.notifyDataSetChanged();
            }
        });
    }

    //拍照
    private void taksPhoto() {
        // A name built from the current time in milliseconds gives each capture a new file in the
        // app's external cache directory.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        IntentUtils.checkCameraPermission(this, file);
    }

    //接收图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns whenever the result is not OK, whether or not it carries data.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Compresses the file set in taksPhoto; ignoreBy(100) sets the size threshold below
            // which Luban leaves an image uncompressed, and onSuccess hands the result to
            // sendPhoto.
            case 1:
                //压缩图片
                Luban.with(this)
                        .load(file)                                     //传入要压缩的图片
                        .ignoreBy(100)                                  //忽略不压缩图片的大小
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onSuccess(File file) {
                                sendPhoto(file);
                            }

                            @Override
                            public void onStart() {
                            }

                            // On a compression error nothing is uploaded and a message is shown.
                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.show("图片压缩失败");
                            }
                        }).launch();
                break;
            case 2:     //关联相册处理返回的内容
                // The album result carries the picked image as a Uri, and IntentUtils turns it
                // into a File that Luban can load.
                Uri uri = data.getData();
                final File filea = IntentUtils.getFileFromUri(uri, this);
                if (uri != null) {
                    Luban.with(this)
                            .load(filea)
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file1) {
                                    sendPhoto(file1);  //调用相册上传接口
                                }

                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show("图片压缩失败");
                                }
                            }).launch();
                }
                break;
            default:
        }
    }

    //调用上传图片接口
    public void sendPhoto(File file) {
        // A missing or empty file has length 0 and is skipped with no message.
        if (file.length() > 0) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
            // The form part is named "image" and keeps the file's own name. The request runs on
            // the io scheduler and its reply is handled on the main thread because it updates
            // imageList and views. The timestamp argument is in seconds.
            disposables.add(Api.getInstance()
                    .uploadImages(body, user.getToken(),
                            "1",
                            "Android " + Build.VERSION.SDK
                            , Constant.VERSION,
                            System.currentTimeMillis() / 1000 + "",
                            "0", "YOUR_UPLOAD_SECRET")
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoadingDialog("上传图片");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uploadimgBean -> {
                        dismissLoadingDialog("");
                        // Only code 0 counts as success; any other code is passed to
                        // StateUtils.codeAnalysis.
                        if (uploadimgBean.getCode() == 0) {
                            // Fills the tapped cell. The count leaves out the last cell while it
                            // is still the empty placeholder, so replacing an image keeps it.
                            imageList.get(childPosition).setId(uploadimgBean.getData().getId() + "");
                            imageList.get(childPosition).setImage(uploadimgBean.getData().getImage());
                            // Example: the third upload into [A,B,empty] leaves [A,B,C] and shows
                            // "3/3"; the first upload into [empty] leaves [A] and shows "1/3"
                            // before a placeholder is appended.
                            txtImgNum.setText(imageList.size() - (TextUtils.isEmpty(imageList.get(imageList.size() - 1).getId()) ? 1 : 0) + "/3");
                            // A placeholder is appended only while below three and the last cell is
                            // filled, so after the third upload the grid shows no "add" cell.
                            if (imageList.size() < 3 && !TextUtils.isEmpty(imageList.get(imageList.size() - 1).getId())) {
                                imageList.add((new UploadimgBean.DataBean("", "")));
                            }
                            // The list is handed to the adapter again so the grid also shows a
                            // cell the append above may have added.
                            upLoadPictureAdapter.setNewData(imageList);
                        } else {
                            StateUtils.codeAnalysis(this, uploadimgBean.getCode(), uploadimgBean.getMsg());
                        }
                    }, throwable -> {
                        dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                    }));
        }
    }

    //提交数据
    private void submit() {
        // Text shorter than 10 characters is rejected, and the field's hint is shown as the
        // message.
        if (editContent.getText().toString().length() < 10) {
            ToastUtils.show(editContent.getHint().toString());
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("content", editContent.getText().toString());
        String childId = "";
        // Ids are joined with a trailing comma, so ids 12 and 34 give "12,34,"; with no pictures
        // the value is an empty string.
        for (int i = 0; i < imageList.size(); i++) {
            if (!StringUtil.isEmpty(imageList.get(i).getId())) {
                childId = childId + imageList.get(i).getId() + ",";
            }
        }
        map.put("image_ids", childId);
        // Only content and image_ids are sent; on code 0 a toast is shown and the screen closes.
        disposables.add(Api.getInstance()
                .submitFeedback(map)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBean -> {
                    dismissLoadingDialog("");
                    if (commonBean.getCode() == 0) {
                        ToastUtils.show("反馈提交成功。");
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, commonBean.getCode(), commonBean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending upload and submit subscriptions stops their callbacks from running
        // against views of a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            submit();
        }
    }

    @Override
    public void showLoadingDialog(String s) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String s) {
        closeProgressDialog();
        // Success paths pass an empty string, so only error text from ExceptionHelper reaches the
        // toast.
        if (!TextUtils.isEmpty(s)) {
            ToastUtils.show(s);
        }
    }
}

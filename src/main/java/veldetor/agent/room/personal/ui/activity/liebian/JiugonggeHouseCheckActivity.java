/*
 * Builds a nine-grid share screen for one listing: it fetches a QR code and the listing's photos
 * into a three-column grid of selectable tiles, loads a share caption, and on submit saves the
 * chosen images to external storage while copying the caption to the clipboard. Intent extras give
 * the listing kind and serial, which drive a QR request; when that request succeeds, it appends
 * the QR tile first and then starts the photo request for that kind. The click handler keeps the
 * tile list and the URL list imgList in step, with index 0 of each holding the QR code. Each save
 * posts a 0 or 1 to a main-thread Handler, which counts outcomes and shows a summary dialog once
 * all expected saves have reported.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.App;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.liebian.adapter.RiliModelAdapter;
import veldetor.agent.room.personal.ui.activity.liebian.model.ImgModelBean;
import veldetor.agent.room.personal.ui.activity.new_house.model.BannerImageBean;
import veldetor.agent.room.personal.ui.fragment.residence.adapter.ResidenceListAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.model.AllResidenceListResponse;
import veldetor.agent.room.personal.utils.BitMapUtil;
import veldetor.agent.room.personal.utils.GsonUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.JIugonggeMsgDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rx results are observed on the main thread and save outcomes go through handler, so the lists
 * below are changed from main-thread callbacks.
 */
public class JiugonggeHouseCheckActivity extends BaseActivity {

    private static final String TAG = "ChoicenessHouseCheckedA";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.id_room_recycle)
    RecyclerView idRoomRecycle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Listing serial read from the jingxuanfangyuan extra. It is sent with the QR, caption and
     * photo requests and passed on to the caption picker.
     */
    private String jingxuanSelectHouseNum;
    /**
     * Listing kind from the house_flag extra. Each of xinfang, ershoufang, zufang and
     * office_building selects its own QR parameters and photo source.
     */
    private String houseFlag;
    /**
     * Tile models behind the grid. The adapter is built on this list, and later refreshes pass it
     * back again. Index 0 is the QR tile, which starts selected.
     */
    List<ImgModelBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * URLs downloaded on submit: the QR logo image first, then each photo in the order it was
     * selected. Its size plus one, for the QR tile snapshot, is how many save reports the handler
     * waits for.
     */
    List<String> imgList = new ArrayList<>();
    private RiliModelAdapter adapter;
    /**
     * Outcome of each save in arrival order, 1 for success and 0 for failure. It is cleared at the
     * start of each submit.
     */
    List<Integer> imgSuccess = new ArrayList<>();
    @BindView(R.id.tv_select_model)
    TextView tvSelectModel;
    /**
     * Office listings parsed from the list extra. They are used only for office_building, where
     * they replace the grid with a vertical list.
     */
    private List<AllResidenceListResponse.DataBean.ListBean> houseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_jiugongge_check_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Views must be bound first, because initRecycle and the request callbacks use
        // idRoomRecycle and tvContent.
        unbinder = ButterKnife.bind(this);
        // Creates adapter before any network callback can append to list and refresh it.
        initRecycle();
        // Must run before getTextModelData, which sends houseFlag and jingxuanSelectHouseNum. It
        // also starts the QR request chain.
        getIntentData();
        initToolbar();
        getTextModelData();
    }

    private void initRecycle() {
        idRoomRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RiliModelAdapter(R.layout.item_jiugongge_model, list);
        idRoomRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the QR tile. It cannot be toggled, and its URL stays in imgList.
                if (position == 0) {
                    return;
                }
                // imgList already holds the QR URL, so the cap of 9 leaves room for 8 photos. For
                // example, with the QR code plus 8 photos chosen, tapping an unselected tile only
                // shows the toast, while tapping a selected tile still deselects it.
                if (imgList.size() == 9) {
                    if (!list.get(position).isShow()) {
                        ToastUtils.show("最多保存9张图片");
                        return;
                    }
                }
                // Removal is by value, dropping the first equal URL, and selection appends to the
                // end. As a result imgList keeps tap order rather than grid order.
                if (list.get(position).isShow()) {
                    imgList.remove(list.get(position).getImage());
                } else {
                    imgList.add(list.get(position).getImage());
                }
                list.get(position).setShow(!list.get(position).isShow());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getTextModelData() {
        // The first argument names the share scenario. This request runs alongside the QR request
        // that getIntentData already started.
        Api.getInstance().getShareText("jiugongge", houseFlag, jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The message is ignored by the override below; only the progress dialog
                        // appears.
                        showLoadingDialog("文案model");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    // Code 0 is success. Only the first caption is shown, and a null or empty list
                    // leaves tvContent unchanged.
                    if (bean.getCode() == 0) {
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            tvContent.setText(bean.getData().getList().get(0).getText());
                        }
                    } else {
                        // Non-zero codes go to StateUtils together with the server message.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    // The failure text goes through dismissLoadingDialog, which shows it as a
                    // toast when it is not empty.
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));

                });
    }

    private void getIntentData() {
        jingxuanSelectHouseNum = getIntent().getStringExtra("jingxuanfangyuan");
        houseFlag = getIntent().getStringExtra("house_flag");
        // houseFlag must be non-null here, or equals throws. For any flag other than these four,
        // no QR request is made and the grid stays empty.
        if (houseFlag.equals("xinfang")) {
            // Only type and relevance_field differ by kind: new homes key on
            // serial_number_quarters and the other three on serial_number. relevance_value is the
            // listing serial in all four cases.
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "xinfang_details");
            map.put("relevance_field", "serial_number_quarters");
            map.put("relevance_value", jingxuanSelectHouseNum);
            getQrCode(map);
        } else if (houseFlag.equals("ershoufang")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "ershoufang_details");
            map.put("relevance_field", "serial_number");
            map.put("relevance_value", jingxuanSelectHouseNum);
            getQrCode(map);
        } else if (houseFlag.equals("zufang")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "zufang_details");
            map.put("relevance_field", "serial_number");
            map.put("relevance_value", jingxuanSelectHouseNum);
            getQrCode(map);
        } else if (houseFlag.equals("office_building")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "office_building_details");
            map.put("relevance_field", "serial_number");
            map.put("relevance_value", jingxuanSelectHouseNum);
            getQrCode(map);
        }

    }

    /**
     * Requests the listing's QR code and appends it as the preselected first tile. It then chains
     * to the photo request for houseFlag, so photos are only added after the QR tile.
     */
    public void getQrCode(HashMap<String, String> map) {
        Api.getInstance().getQrCode(map)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取二维码");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        String xcx_erweima;
                        // The tile shows the mini-program code when it is present and falls back
                        // to the logo code. For example, an empty xcx_erweima gives the logo URL
                        // for both the tile and the download.
                        if (StringUtil.isEmpty(bean.getData().getXcx_erweima())) {
                            xcx_erweima = bean.getData().getErweima_with_logo();
                        } else {
                            xcx_erweima = bean.getData().getXcx_erweima();
                        }
                        list.add(new ImgModelBean.DataBean.ListBean(true, xcx_erweima));
                        // The download list gets the logo version even when the tile shows the
                        // mini-program code, so the file downloaded from this URL may differ from
                        // the tile.
                        imgList.add(bean.getData().getErweima_with_logo());
                        if (houseFlag.equals("xinfang")) {
                            getBannerImgDataNew();
                        } else if (houseFlag.equals("ershoufang")) {
                            getBannerImgDataSecond();
                        } else if (houseFlag.equals("zufang")) {
                            getBannerImgDataRent();
                        } else if (houseFlag.equals("office_building")) {
                            // Office listings get no photo request. Instead, the list extra is
                            // parsed from JSON into houseList.
                            houseList = GsonUtils.parseArray(getIntent().getStringExtra("list"), AllResidenceListResponse.DataBean.ListBean.class);
                            getResidenceSelect();
                        }
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    private void getResidenceSelect() {
        // With no parsed listings, the grid stays as it is. Otherwise the recycler switches to a
        // single-column list with its own local adapter, while the adapter field still refers to
        // the tile adapter.
        if (houseList != null && houseList.size() > 0) {
            idRoomRecycle.setLayoutManager(new LinearLayoutManager(this));
            ResidenceListAdapter adapter = new ResidenceListAdapter(R.layout.item_residence, houseList);
            idRoomRecycle.setAdapter(adapter);
        }
    }

    /**
     * Fetches new-home photos and flattens every group's URL list into unselected tiles after the
     * QR tile. For example, groups [a,b] and [c] give tiles QR, a, b, c at positions 0 to 3.
     */
    private void getBannerImgDataNew() {
        Api.getInstance().getNewImageinfo(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        List<BannerImageBean.DataBean.ImagesBean> images = bean.getData().getImages();
                        for (int i = 0; i < images.size(); i++) {
                            for (int j = 0; j < images.get(i).getUrl().size(); j++) {
                                list.add(new ImgModelBean.DataBean.ListBean(false, images.get(i).getUrl().get(j)));
                            }
                        }
                        // setNewData is given the same list the grid is built on, which refreshes
                        // it with the appended tiles.
                        adapter.setNewData(list);

                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * Same flattening as getBannerImgDataNew, using the second-hand photo source.
     */
    private void getBannerImgDataSecond() {
        Api.getInstance().getSecondImageinfo(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        List<BannerImageBean.DataBean.ImagesBean> images = bean.getData().getImages();
                        for (int i = 0; i < images.size(); i++) {
                            for (int j = 0; j < images.get(i).getUrl().size(); j++) {
                                list.add(new ImgModelBean.DataBean.ListBean(false, images.get(i).getUrl().get(j)));
                            }
                        }
                        adapter.setNewData(list);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    /**
     * Same flattening as getBannerImgDataNew, using the rental photo source.
     */
    private void getBannerImgDataRent() {
        Api.getInstance().getRemtImageinfo(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        List<BannerImageBean.DataBean.ImagesBean> images = bean.getData().getImages();
                        for (int i = 0; i < images.size(); i++) {
                            for (int j = 0; j < images.get(i).getUrl().size(); j++) {
                                list.add(new ImgModelBean.DataBean.ListBean(false, images.get(i).getUrl().get(j)));
                            }
                        }
                        adapter.setNewData(list);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(throwable));
                });
    }

    private void initToolbar() {
        toolbarTitle.setText("九宫格");
        initToolbarNav(toolbar);
    }

    /**
     * 显示/移除loading框
     */
    @Override
    public void showLoadingDialog(String msg) {
        // msg is ignored, so every caller gets the same progress dialog.
        showProgressDialog();
    }

    /**
     * msg must not be null, since isEmpty is called on it. A non-empty msg is shown as a toast.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        if (!msg.isEmpty()) {
            ToastUtils.show(msg);
        }
    }

    @OnClick({R.id.id_cancle, R.id.id_submit, R.id.tv_select_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_cancle:
                finish();
                break;
            case R.id.id_submit:
                // An empty list means the QR request has not succeeded yet, so there is nothing to
                // save.
                if (list.size() == 0) {
                    ToastUtils.show("保存失败");
                    return;
                }
                // The whole storage permission group must be granted before any file is written.
                XXPermissions.with(this)
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> list, boolean allGranted) {
                                if (!allGranted) {
                                    ToastUtils.show("很遗憾你把本地存储权限禁用了。请务必开启存储权限享受我们提供的服务");
                                } else {
                                    // Counts restart for this submit, and a repeated submit saves
                                    // every image again.
                                    imgSuccess.clear();
                                    List<ImgModelBean.DataBean.ListBean> data = adapter.getData();
                                    if (data != null && adapter.getData().size() > 0) {
                                        // Snapshots the rendered QR tile from the view at position
                                        // 0, which is only found while that tile is on screen. A
                                        // null view is reported as a failure, so it still counts
                                        // toward the target.
                                        ImageView viewByPosition = (ImageView) adapter.getViewByPosition(idRoomRecycle, 0, R.id.iv_model);
                                        if (viewByPosition != null) {
                                            //转换bitmap
                                            Bitmap viewBitmap = BitMapUtil.createBitmapFromView(viewByPosition);
                                            //调用保存图片的方法
                                            saveBitmap2(viewBitmap);
                                        } else {
                                            handler.sendEmptyMessage(0);
                                        }
                                    }
                                    // The caption is copied so it can be pasted into the share
                                    // post alongside the saved images.
                                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                    cm.setText(tvContent.getText().toString());

                                    // Messages already posted to handler are only handled after
                                    // this callback returns, because the handler serves the main
                                    // thread's queue.
                                    showLoadingDialog("下载图片");
                                    // Each URL starts an asynchronous download that reports when
                                    // it finishes. For example, the QR code plus 3 photos gives 4
                                    // downloads and, with the snapshot, 5 expected reports.
                                    for (int i = 0; i < imgList.size(); i++) {
                                        saveBitmap(imgList.get(i));
                                    }

                                }
                            }

                            @Override
                            public void onDenied(List<String> list, boolean doNotAskAgain) {
                                // When the user has blocked further prompts, this opens the system
                                // permission screen for the denied permissions.
                                if (doNotAskAgain) {
                                    XXPermissions.startPermissionActivity(JiugonggeHouseCheckActivity.this, list);
                                } else {
                                    ToastUtils.show("获取权限失败");
                                }
                            }
                        });
                break;
            case R.id.tv_select_model:
                // Request code 5 links the caption picker to onActivityResult.
                startActivityForResult(new Intent(this, JiugonggeSelectWenanActivity.class)
                        .putExtra("house_flag", houseFlag)
                        .putExtra("jingxuanfangyuan", jingxuanSelectHouseNum), 5);
                break;
        }
    }

    /**
     * 保存bitmap到本地
     *
     * @param imgUrl 图片路径
     */
    public void saveBitmap(String imgUrl) {

        // Glide downloads the image into its own cache and hands back that File, which is then
        // copied out. Glide runs this callback on the main thread, so the copy happens there.
        Glide.with(this)
                .downloadOnly()
                .load(imgUrl)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        if (resource == null) {
                            return;
                        }
                        try {
                            // 获取SDCard指定目录下
                            String sdCardDir = Environment.getExternalStorageDirectory().getPath() + "/img";
                            File dirFile = new File(sdCardDir);  //目录转化成文件夹
                            if (!dirFile.exists()) {              //如果不存在，那就建立这个文件夹
                                dirFile.mkdirs();
                            }
                            // The file name is the current millisecond count with a png extension.
                            String fileName = System.currentTimeMillis() + ".png";
                            //在指定的文件夹中创建文件
                            File file = new File(dirFile, fileName);
                            // Only a complete copy registers the image and reports success. Copy
                            // failures and any exception report 0.
                            if (copy(resource, file)) {
                                addMediaStore(JiugonggeHouseCheckActivity.this, file, file.getAbsolutePath());
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(0);
                            }
                        } catch (Exception e) {
                            handler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed download also posts a report, so it still counts toward the
                        // total the handler waits for.
                        handler.sendEmptyMessage(0);
                    }
                });

    }

    /**
     * The handler is created on the main thread during construction, so messages posted from the
     * save paths are handled there in the order they were posted.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what 0 records a failure; any other value records a success.
            if (msg.what == 0) {
                imgSuccess.add(0);
            } else {
                imgSuccess.add(1);
            }
            // The summary dialog and the loading dismissal happen only when every save has
            // reported: the QR tile's picture plus each of imgList. Until then the loading dialog
            // stays up.
            if (imgSuccess.size() == imgList.size() + 1) {
                // imgSuccess is passed in arrival order, which follows completion timing rather
                // than the order of imgList.
                new JIugonggeMsgDialog(JiugonggeHouseCheckActivity.this).builder()
                        .setTitle("您可以打开朋友圈粘贴文字， 按顺序选取发布图片！")
                        .setImgSuccess(imgSuccess)
                        .setTextSuccess("成功")
                        .show();
                dismissLoadingDialog("");
            }
        }
    };

    /**
     * Streams source into target in 1 KB chunks; for example, a 2500-byte file takes reads of
     * 1024, 1024 and 452 bytes. Any exception while opening, reading or writing returns false,
     * while errors on close are only logged and do not change the result.
     */
    public static boolean copy(File source, File target) {
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            input = new FileInputStream(source);
            output = new FileOutputStream(target);
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream and never 0 for a non-empty buffer, so the > 0 test
            // stops only at the end.
            while ((len = input.read(buf)) > 0) {
                output.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Registers the copied file in the external images table, then asks the media scanner to scan
     * its path, with no type hint and no completion callback.
     */
    public static void addMediaStore(Context context, File file, String filePath) {
        ContentResolver resolver = context.getContentResolver();
        // The initial capacity matches the five columns set below.
        ContentValues values = new ContentValues(5);
        values.put("_display_name", file.getName());
        values.put("_data", file.getPath());
        // date_modified is in seconds, so the millisecond clock is divided by 1000.
        values.put("date_modified", System.currentTimeMillis() / 1000L);
        values.put("_size", file.length());
        values.put("mime_type", "image/png");
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String[] paths = new String[]{filePath};
        MediaScannerConnection.scanFile(context, paths, null, null);
    }

    /**
     * 保存二维码
     *
     * @param bitmap
     */
    public void saveBitmap2(Bitmap bitmap) {
        // Writes straight to the external storage root, naming the file with a millisecond
        // timestamp.
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/"
                + System.currentTimeMillis() + "twocode" + ".jpg";
        File file = new File(filePath);//将要保存图片的路径
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Uri uri = Uri.fromFile(file);
            // The scan broadcast goes through the application instance, carrying a file Uri for
            // the new image.
            App.getIntence().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));

            // Exactly one report is posted: 1 after the write and broadcast, or 0 on IOException.
            handler.sendEmptyMessage(1);
        } catch (IOException e) {
            handler.sendEmptyMessage(0);
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the caption picker's result, request code 5 with RESULT_OK, is handled. data is
        // used directly, so an OK result must carry an Intent.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            String stringExtra = data.getStringExtra("selectTitle");
            // The chosen title replaces the caption shown here, which is also the text copied on
            // submit.
            tvSelectModel.setText("已选择，重新选择");
            tvContent.setText(stringExtra);
        }
    }
}

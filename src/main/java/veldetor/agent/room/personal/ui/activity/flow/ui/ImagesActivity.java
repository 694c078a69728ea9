/*
 * Shows a three-column grid of property images fetched from the server and turns them into a
 * slideshow video. onCreate reads a listing serial number, a type code and four data extras from
 * the launching intent. initView then picks one of four near-identical loaders by that type, and
 * each loader flattens the response's image groups into pre-selected ImagesInfo entries for
 * ImageListAdapter. Tapping the upload_video button collects the adapter's image paths and passes
 * them to video(), which chains VideoHelper.images with an ffmpeg run and opens
 * VideoPreviewActivity on success. The adapter is created in initView before any loader starts,
 * and the loader callbacks and click() both rely on it.
 */
package veldetor.agent.room.personal.ui.activity.flow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.flow.adapter.ImageListAdapter;
import veldetor.agent.room.personal.ui.activity.flow.helper.VideoHelper;
import veldetor.agent.room.personal.ui.activity.flow.model.image.ImagesInfo;
import veldetor.agent.room.personal.ui.activity.new_house.model.BannerImageBean;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ImagesActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.upload_video)
    TextView uploadVideo;

    /**
     * Empty list handed to the adapter at construction; the loaders build fresh lists and pass
     * them through setData, and click() reads paths back from the adapter rather than from this
     * field.
     */
    private List<ImagesInfo> imagesInfos = new ArrayList<>();
    private ImageListAdapter imageListAdapter;
    /**
     * Listing key sent to whichever image endpoint the type selects; null if the intent carries no
     * such extra.
     */
    private String serial_number_quarters;
    /**
     * Selects the loader in initView: 1 calls getNewImageinfo, 2 getSecondImageinfo, 3
     * getRemtImageinfo and 4 getResidenceImageinfo; it defaults to 0 when the extra is absent,
     * which starts no request.
     */
    private int type;
    /**
     * Copies of the four data extras; video() forwards the same values to the preview screen by
     * reading the intent again rather than these fields.
     */
    private String newData;
    private String renData;
    private String secData;
    private String residenceData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag is set before setContentView, and StatusBarCompat then
        // tints the bar white with its light-status-bar flag set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_video_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout; initToolbar, initView and the label below all use the bound fields.
        ButterKnife.bind(this);
        serial_number_quarters = getIntent().getStringExtra("serial_number_quarters");
        type = getIntent().getIntExtra("type", 0);
        newData = getIntent().getStringExtra("new_data");
        renData = getIntent().getStringExtra("ren_data");
        secData = getIntent().getStringExtra("sec_data");
        residenceData = getIntent().getStringExtra("residence_data");

        // Calls getAuthList on a new fragment instance that is kept only as a local variable.
        DouYinKuaishouAuthorFragment douYinKuaishouAuthorFragment = new DouYinKuaishouAuthorFragment();
        douYinKuaishouAuthorFragment.getAuthList();
        initToolbar();
        initView();
        // The button label is set in code, replacing whatever text the layout gives it.
        uploadVideo.setText("生成视频");

    }

    private void initView() {
        // The layout manager and adapter are set before any request starts, so the asynchronous
        // response always finds imageListAdapter non-null.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageListAdapter = new ImageListAdapter(ImagesActivity.this, imagesInfos);
        recyclerView.setAdapter(imageListAdapter);
        // Any type outside 1 to 4, including the default 0, starts no request and leaves the
        // adapter holding the initial empty list.
        switch (type) {
            case 1:
                loadData();
                break;
            case 2:
                getSecondBannerData();
                break;
            case 3:
                getRentBannerData();
                break;
            case 4:
                getResidenceBannerData();
                break;

        }

    }

    /**
     * Residence loader; identical in pipeline and result handling to the other three loaders,
     * differing only in the Api call.
     */
    private void getResidenceBannerData() {
        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // subscriber's adapter update runs on the UI thread.
        Api.getInstance().getResidenceImageinfo(serial_number_quarters)
                .compose(RxScheduler.<BannerImageBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Code 0 is the success path; any other code goes to StateUtils.codeAnalysis
                    // along with the server message.
                    if (data.getCode() == 0) {
                        List<BannerImageBean.DataBean.ImagesBean> datas = data.getData().getImages();
                        List<ImagesInfo> imagesInfoList = new ArrayList<>();
                        // Flattens each image group's URL list, in order, into one list with every
                        // entry pre-selected; for example, groups holding 3 and 2 URLs give 5
                        // tiles, the first three from the first group.
                        for (int i = 0; i < datas.size(); i++) {
                            for (int j = 0; j < datas.get(i).getUrl().size(); j++) {
                                ImagesInfo imagesInfo = new ImagesInfo();
                                imagesInfo.setIamgePath(datas.get(i).getUrl().get(j));
                                imagesInfo.setSelect(true);
                                imagesInfoList.add(imagesInfo);
                            }
                        }
                        // Replaces the adapter's contents with the new list.
                        imageListAdapter.setData(imagesInfoList);
                    } else {
                        StateUtils.codeAnalysis(ImagesActivity.this, data.getCode(), data.getMsg());
                    }
                }, error -> {
                    // Network or parsing failures end here as a toast carrying the ExceptionHelper
                    // text, and the grid keeps whatever it showed before.
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(error));

                });
    }

    /**
     * Loader for type 3; same pipeline as the residence loader but using getRemtImageinfo.
     */
    private void getRentBannerData() {
        Api.getInstance().getRemtImageinfo(serial_number_quarters)
                .compose(RxScheduler.<BannerImageBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 0) {
                        List<BannerImageBean.DataBean.ImagesBean> datas = data.getData().getImages();
                        List<ImagesInfo> imagesInfoList = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            for (int j = 0; j < datas.get(i).getUrl().size(); j++) {
                                ImagesInfo imagesInfo = new ImagesInfo();
                                imagesInfo.setIamgePath(datas.get(i).getUrl().get(j));
                                imagesInfo.setSelect(true);
                                imagesInfoList.add(imagesInfo);
                            }
                        }
                        imageListAdapter.setData(imagesInfoList);
                    } else {
                        StateUtils.codeAnalysis(ImagesActivity.this, data.getCode(), data.getMsg());
                    }
                }, error -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(error));

                });
    }

    /**
     * Loader for type 2; same pipeline using getSecondImageinfo.
     */
    private void getSecondBannerData() {
        Api.getInstance().getSecondImageinfo(serial_number_quarters)
                .compose(RxScheduler.<BannerImageBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 0) {
                        List<BannerImageBean.DataBean.ImagesBean> datas = data.getData().getImages();
                        List<ImagesInfo> imagesInfoList = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            for (int j = 0; j < datas.get(i).getUrl().size(); j++) {
                                ImagesInfo imagesInfo = new ImagesInfo();
                                imagesInfo.setIamgePath(datas.get(i).getUrl().get(j));
                                imagesInfo.setSelect(true);
                                imagesInfoList.add(imagesInfo);
                            }
                        }
                        imageListAdapter.setData(imagesInfoList);
                    } else {
                        StateUtils.codeAnalysis(ImagesActivity.this, data.getCode(), data.getMsg());
                    }
                }, error -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(error));

                });
    }


    /**
     * Loader for type 1; same pipeline using getNewImageinfo.
     */
    private void loadData() {
        Api.getInstance().getNewImageinfo(serial_number_quarters)
                .compose(RxScheduler.<BannerImageBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 0) {
                        List<BannerImageBean.DataBean.ImagesBean> datas = data.getData().getImages();
                        List<ImagesInfo> imagesInfoList = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            for (int j = 0; j < datas.get(i).getUrl().size(); j++) {
                                ImagesInfo imagesInfo = new ImagesInfo();
                                imagesInfo.setIamgePath(datas.get(i).getUrl().get(j));
                                imagesInfo.setSelect(true);
                                imagesInfoList.add(imagesInfo);
                            }
                        }
                        imageListAdapter.setData(imagesInfoList);
                    } else {
                        StateUtils.codeAnalysis(ImagesActivity.this, data.getCode(), data.getMsg());
                    }
                }, error -> {
                    ToastUtils.show("请求异常:" + ExceptionHelper.handleException(error));

                });
    }

    /**
     * Two-stage asynchronous build: VideoHelper.images first processes the given paths, and ffmpeg
     * runs only after that stage reports success, so the preview opens only when both stages
     * succeed. The loading dialog is shown here and closed when the first stage finishes either
     * way. Exceptions thrown synchronously while setting up the call are caught and dropped.
     */
    private void video(List<String> bannerList) {
        showLoadingDialog("正在创建...");
        try {
            new VideoHelper().images(ImagesActivity.this, bannerList, new VideoHelper.CallBack() {
                @Override
                public void onSuccess(String tag, String msg) {
                    dismissLoadingDialog("");
                    // Reads numbered PNG frames from a fixed folder at one frame per second and
                    // overwrites (-y) a fixed mp4 path, with an output rate of twice the image
                    // count, so 5 images give -r 10; the whole command goes to runFfmpeg as a
                    // single array element.
                    String ffmpegCommand = "-y -framerate 1 -i /storage/emulated/0/fdt/img/images/%d.png -r " + bannerList.size() * 2 + " -s 640*600 -pix_fmt yuv420p  /storage/emulated/0/video.mp4";

                    VideoHelper.runFfmpeg(new String[]{ffmpegCommand}, new VideoHelper.CallBack() {
                        @Override
                        public void onSuccess(String tag, String msg) {
                            Log.e(tag, msg);
                            // Opens the preview with the same fixed output path and forwards the
                            // four data extras straight from this activity's intent.
                            startActivity(new Intent(ImagesActivity.this, VideoPreviewActivity.class)
                                    .putExtra("video_path", "/storage/emulated/0/video.mp4")
                                    .putExtra("new_data", getIntent().getStringExtra("new_data"))
                                    .putExtra("sec_data", getIntent().getStringExtra("sec_data"))
                                    .putExtra("ren_data", getIntent().getStringExtra("ren_data"))
                                    .putExtra("residence_data", getIntent().getStringExtra("residence_data")));
                        }

                        @Override
                        public void onFail(String msg) {
                            // An ffmpeg failure only logs and closes the dialog, so the user stays
                            // on the grid.
                            Log.e("-50", msg);
                            dismissLoadingDialog("");
                        }
                    });
                }

                @Override
                public void onFail(String msg) {
                    // A failure in the first stage also only logs and closes the dialog, and
                    // ffmpeg is never run.
                    Log.e("-50", msg);
                    dismissLoadingDialog("");
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * ButterKnife routes the upload_video click here through the binding class's debouncing
     * listener.
     */
    @OnClick({R.id.upload_video})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.upload_video:
                // Requires a non-null, non-empty list from the adapter; paths are collected in
                // adapter order and passed to video().
                if (imageListAdapter != null && imageListAdapter.getImagesInfos() != null && imageListAdapter.getImagesInfos().size() > 0) {
                    List<String> stringList = new ArrayList<>();
                    for (ImagesInfo imagesInfo : imageListAdapter.getImagesInfos()) {
                        stringList.add(imagesInfo.getIamgePath());
                    }
                    video(stringList);
                } else {
                    // A missing or empty list shows a toast asking the user to pick images instead
                    // of starting the build.
                    ToastUtils.show("请选择合成图片");
                }
                break;

        }
    }


    /**
     * Shows the base class progress dialog; the text argument is not displayed.
     */
    @Override
    public void showLoadingDialog(String s) {
        showProgressDialog();
    }

    /**
     * Closes the base class progress dialog; every caller in this class passes an empty string.
     */
    @Override
    public void dismissLoadingDialog(String s) {
        closeProgressDialog();
        if (s.length() != 0) {

        }
    }


    /**
     * Sets up toolbar navigation through the base class and a fixed title.
     */
    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("图片目录");
    }


}

/*
 * Runs the third step of publishing a residence listing: it collects photos into image groups,
 * uploads each one, then submits the whole listing to the server. onCreate reads the earlier
 * steps' values from intent extras. In edit mode (type_details) it also reads the cached listing
 * details, and upDateSetValue must run before initImgRecycle because the edit-mode groups are
 * built from those cached images. Tapping a slot stores parentPosition/childPosition, and the
 * photo comes back through onActivityResult. There it is compressed with Luban, uploaded by
 * sendPhoto and written into that slot by imagesData. The commit button builds one map and calls
 * updateResidence or addResidence, sending imagesResponses (not the adapter slots) as image_ids.
 */
package veldetor.agent.room.personal.ui.fragment.residence.add_residence;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.pushhouse.adapter.PushResidencemgGroupAdapter;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.GetImgGroupBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.ui.fragment.residence.model.ImagesResponse;
import veldetor.agent.room.personal.ui.fragment.residence.model.UpdateResidenceResponse;
import veldetor.agent.room.personal.utils.AppManager;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.PhotographDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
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

/**
 * 住宅图片声明
 * 发布出租信息第三个步骤
 */

public class PushResidenceHouseActivity3 extends BaseActivity {
    private static final String TAG = "RentalData3Activity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.id_img_recycle)
    RecyclerView idImgRecycle;
    @BindView(R.id.ll_commint)
    LinearLayout llCommint;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;

    private LinearLayoutManager layoutManagerImg;
    private PushResidencemgGroupAdapter rentalImgAdapter;
    /**
     * Groups shown by the adapter, each holding a list of slots; a slot whose id is empty is an
     * unfilled placeholder the user can tap to add a picture.
     */
    private List<UploadImgGoupBean> imgListData = new ArrayList<>();

    /**
     * Camera output file created in taksPhoto; it must stay in a field because it is read again in
     * onActivityResult case 1 after the camera returns.
     */
    private File file;

    /**
     * Group and slot index of the last tapped slot, set in OnClickPush and read after the
     * asynchronous upload by sendPhoto (as the group parameter) and imagesData.
     */
    private int parentPosition;
    private int childPosition;

    private String uid;
    private double lat;
    private double lng;
    private String titile;
    private String price;
    private String mianzu;
    /*跳转带过来的标签集合,和标项集合*/
    private List<String> lable = new ArrayList<>();
    private List<String> labaleFacility = new ArrayList<>();
    private List<String> fwjsMessage = new ArrayList<>();
    /**
     * settingWeihuren only calls the server when this is true; it starts false and nothing in this
     * class sets it.
     */
    private boolean isSettingWeihuren = false;
    /*详情带过来的数据时，将其余字段完善*/
    private String serial_number;
    /**
     * Parsed from the JSON cached under "residence_details"; its fields are read only in edit
     * mode.
     */
    private UpdateResidenceResponse updateResidenceResponse;
    private boolean typeDetails;
    private List<UpdateResidenceResponse.DataBean.DataOfficeBean.ImagesBean> images = new ArrayList<>();
    /**
     * Id/type pairs serialized as image_ids on submit: seeded from the existing images in edit
     * mode, appended on each upload, and pruned by checkImageDel when an image is deleted.
     */
    private List<ImagesResponse> imagesResponses = new ArrayList<>();
    /**
     * Rebuilt on every commit tap from every slot with a non-empty id.
     */
    List<String> imgIdList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status bar so the layout can draw beneath it, combined with the white status
        // bar color set below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_push_residence);
        unbinder = ButterKnife.bind(this);
        //设置顶部状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        // When an extra is missing, getStringArrayListExtra returns null, replacing the empty list
        // initializers; fwjsMessage's null case is handled on submit.
        typeDetails = getIntent().getBooleanExtra("type_details", false);
        uid = getIntent().getStringExtra("uid");
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        titile = getIntent().getStringExtra("titile");
        price = getIntent().getStringExtra("price");
        mianzu = getIntent().getStringExtra("zhuangxiuleixinId");
        lable = getIntent().getStringArrayListExtra("lable");
        labaleFacility = getIntent().getStringArrayListExtra("labaleFacility");
        fwjsMessage = getIntent().getStringArrayListExtra("fwjsMessage");
        upDateSetValue();
        initToolbar();
        initImgRecycle();
        initListener();

    }


    /*详情带过来的数据时，将其余字段完善*/
    private void upDateSetValue() {
        // The cached JSON is parsed even outside edit mode; only the typeDetails branch with a
        // non-empty string uses the result.
        String residenceDetails = SharedPreUtils.getInstance(this).getString("residence_details", null);
        updateResidenceResponse = new Gson().fromJson(residenceDetails, UpdateResidenceResponse.class);
        if (typeDetails && !StringUtil.isEmpty(residenceDetails)) {
            serial_number = updateResidenceResponse.getData().getData_house().getSerial_number();

            images = updateResidenceResponse.getData().getData_office().getImages();
            // Each existing image becomes an ImagesResponse with id and type stored as strings, so
            // an image with id 12 and type 1 becomes ("12", "1") and is sent again on submit
            // unless deleted.
            for (int i = 0; i < images.size(); i++) {
                ImagesResponse imagesResponse = new ImagesResponse();
                imagesResponse.setId(images.get(i).getId() + "");
                imagesResponse.setType(images.get(i).getType() + "");
                this.imagesResponses.add(imagesResponse);
            }


        }

    }


    private void initListener() {
        /* 取消 */
        llCancle.setOnClickListener(v -> finish());
        /* 发布 */
        llCommint.setOnClickListener(v -> {
            // The main picture is the first slot of the first group; if its id is empty the submit
            // stops with a toast before any request.
            String mainImg = imgListData.get(0).getmImgSmall().get(0).getId();
                // Cleared first so repeated taps do not accumulate duplicate ids.
                imgIdList.clear();
                for (int i = 0; i < imgListData.size(); i++) {
                    for (int j = 0; j < imgListData.get(i).getmImgSmall().size(); j++) {
                        if (!TextUtils.isEmpty(imgListData.get(i).getmImgSmall().get(j).getId())) {
                            imgIdList.add(imgListData.get(i).getmImgSmall().get(j).getId());
                        }
                    }

                }
                /* 判断图片是否上传 */
                if (TextUtils.isEmpty(mainImg)) {
                    Toast.makeText(PushResidenceHouseActivity3.this, "必须上传主图", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Server field names mapped to values; most are read straight from this activity's
                // intent, so the previous steps must pass these extras. Unit, floor, total floor
                // and orientation fall back to "" instead of null.
                HashMap<String, Object> map = new HashMap<>();
                map.put("province_id",getIntent().getStringExtra("province_id"));//省id
                map.put("city_id",getIntent().getStringExtra("city_id"));//市id
                map.put("district_id",getIntent().getStringExtra("area_id"));//区域id
                map.put("house_name", getIntent().getStringExtra("property_name"));//房源名称
                map.put("xiaoqu_uid", getIntent().getStringExtra("uid"));//小区uid
                // Latitude and longitude are read again from the extras with default 0, the same
                // values stored in lat/lng in onCreate.
                map.put("lat",getIntent().getDoubleExtra("lat", 0) );//纬度
                map.put("lng", getIntent().getDoubleExtra("lng", 0));//经度
                map.put("building_no", getIntent().getStringExtra("building_number"));//楼栋号
                map.put("unit", StringUtil.isEmpty(getIntent().getStringExtra("unit_number")) ? "" : getIntent().getStringExtra("unit_number"));//单元号
                map.put("floor", StringUtil.isEmpty(getIntent().getStringExtra("floor")) ?"":getIntent().getStringExtra("floor"));//所在楼层
                map.put("total_floor",StringUtil.isEmpty(getIntent().getStringExtra("total_floor")) ? "":getIntent().getStringExtra("total_floor"));//总楼层
                map.put("storey_height",getIntent().getStringExtra("level_high"));//楼层高度
                map.put("house_number", getIntent().getStringExtra("house_number"));//房号
                map.put("jianzhu_area", getIntent().getStringExtra("built_up_area"));//建筑面积
                map.put("orientation", StringUtil.isEmpty(getIntent().getStringExtra("direction"))? "" :  getIntent().getStringExtra("direction"));//朝向
                map.put("elevator",getIntent().getStringExtra("is_an_elevator"));//电梯
                map.put("house_title", titile);//房源标题
                map.put("segmentation",getIntent().getStringExtra("is_division"));//分割
                map.put("seat_number", getIntent().getStringExtra("station_number"));//工位
                map.put("rent_daily", price);//租金
                map.put("payment_type", getIntent().getStringExtra("fangshi"));//付款方式
                map.put("decoration", getIntent().getStringExtra("renovation"));//装修
                // Facility and tag lists are turned into single strings by Utils.getListToString.
                map.put("facilities", Utils.getListToString(labaleFacility));//设施
                map.put("tags", Utils.getListToString(lable));//标签
                // Only the images recorded in imagesResponses are sent, so an upload not added
                // there or a deletion not removed from there changes what the server receives.
                map.put("image_ids",new Gson().toJson(imagesResponses));//图片id
                map.put("service_charge",getIntent().getStringExtra("property_money"));//服务费用
                map.put("service_level",getIntent().getStringExtra("property_rating"));//服务级别
                map.put("enrollment", getIntent().getStringExtra("register_company"));//入驻企业
                map.put("building_type", getIntent().getStringExtra("residence_category"));//楼栋类别
                // The description list from the earlier step is read by position: 0 highlight, 1
                // surroundings, 2 office advantages, 3 business services, 4 parking. A null or
                // empty list sends "" for all five.
                if (fwjsMessage != null && fwjsMessage.size() !=0){
                    map.put("parking_desc", StringUtil.isEmpty(fwjsMessage.get(4)) ? "":fwjsMessage.get(4));//车位说明
                    map.put("office_superiority", StringUtil.isEmpty(fwjsMessage.get(2)) ? "":fwjsMessage.get(2));//办公优势
                    map.put("highlight",StringUtil.isEmpty(fwjsMessage.get(0)) ? "":fwjsMessage.get(0));//房源亮点
                    map.put("supporting_around", StringUtil.isEmpty(fwjsMessage.get(1)) ? "":fwjsMessage.get(1));//周边配套
                    map.put("service_introduction", StringUtil.isEmpty(fwjsMessage.get(3)) ?"":fwjsMessage.get(3));//商务服务介绍配套
                }else {
                    map.put("parking_desc","");//车位说明
                    map.put("office_superiority","");//办公优势
                    map.put("highlight","");//房源亮点
                    map.put("supporting_around","");//周边配套
                    map.put("service_introduction","");//商务服务介绍配套
                }
                map.put("free_days", getIntent().getStringExtra("payment_method_tv"));//免租天数





            // Edit mode adds the existing serial number and updates; on success it closes the two
            // earlier step activities through AppManager and then itself.
            if (typeDetails) {
                map.put("serial_number", serial_number);
                Api.getInstance().updateResidence(map)
                        .compose(RxScheduler.observableTransformer())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoadingDialog("发布房源");
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            // An empty string means no error toast, only closing the progress
                            // dialog.
                            dismissLoadingDialog("");
                            int code = bean.getCode();
                            if (code == 0) {
                                ToastUtils.show("编辑成功");
                                AppManager.getAppManager().finishActivity(AddResidenceEssentialInformationActivity.class);
                                AppManager.getAppManager().finishActivity(AddResidenceEssentialInformationMoreActivity.class);
                                finish();
                            } else {
                                StateUtils.codeAnalysis(PushResidenceHouseActivity3.this, code, bean.getMsg());
                            }
                        }, e -> {
                            // The readable error text is passed to dismissLoadingDialog, which
                            // shows it in a toast.
                            String error = ExceptionHelper.handleException(e);
                            dismissLoadingDialog(error);
                        });
            } else {
                // New listing: on success the returned serial number goes to settingWeihuren, the
                // step activities are closed, and residence_list observers are notified with true.
                Api.getInstance().addResidence(map)
                        .compose(RxScheduler.observableTransformer())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoadingDialog("发布房源");
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            dismissLoadingDialog("");
                            int code = bean.getCode();
                            if (code == 0) {
                                settingWeihuren(bean.getData().getSerial_number());
                                AppManager.getAppManager().finishActivity(AddResidenceEssentialInformationActivity.class);
                                AppManager.getAppManager().finishActivity(AddResidenceEssentialInformationMoreActivity.class);
                                finish();
                                GlobalObserverHelper.residence_list.notifyObservers(true);
                            } else {
                                StateUtils.codeAnalysis(PushResidenceHouseActivity3.this, code, bean.getMsg());
                            }
                        }, e -> {
                            String error = ExceptionHelper.handleException(e);
                            dismissLoadingDialog(error);
                        });
            }
        });
    }

    /**
     * Assigns the current user's personnel serial number to the new listing; the response code is
     * only logged and errors are ignored.
     */
    public void settingWeihuren(String serialNumber) {
        if (isSettingWeihuren) {
            Log.e("addweihuren", serialNumber + "==" + user.getPersonnel_serial_number());
            Api.getInstance().pushResidenceChangeWeihuren(serialNumber, user.getPersonnel_serial_number())
                    .compose(RxScheduler.observableTransformer())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        int code = bean.getCode();
                        Log.e("weihui", code + "");
                    }, e -> {

                    });
        }


    }


    private void initToolbar() {
        toolbarTitle.setText("发布房源");
        initToolbarNav(toolbar);
    }


    private void initImgRecycle() {
        //创建默认的线性LayoutManager
        layoutManagerImg = new LinearLayoutManager(this);
        idImgRecycle.setLayoutManager(layoutManagerImg);
        // Edit mode builds two groups by hand: "主图图片" holds images whose URL equals the main image,
        // and "房源图" holds type 1 images.
        if (typeDetails) {
            List<UploadimgBean.DataBean> mImgListTitle = new ArrayList<>();
            List<UploadimgBean.DataBean> mImgList = new ArrayList<>();
            //创建新的数据源，作为 recyclerView 的数据源
            for (int j = 0; j < images.size(); j++) {
                if (!updateResidenceResponse.getData().getData_office().getMain_image().equals(images.get(j).getImage())) {
                    continue;
                } else {
                    mImgListTitle.add(new UploadimgBean.DataBean(images.get(j).getId() + "", updateResidenceResponse.getData().getData_office().getMain_image()));
                }
            }
            // If no image URL equals the main image, an empty slot is added so the main group
            // still has one tappable slot.
            if (mImgListTitle.isEmpty()) {
                mImgListTitle.add(new UploadimgBean.DataBean("", ""));
            }
            // The house group always starts with an empty slot at index 0, followed by every type
            // 1 image in the cached list.
            mImgList.add((new UploadimgBean.DataBean("", "")));
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getType() != 1) {
                    continue;
                } else {
                    mImgList.add(new UploadimgBean.DataBean(images.get(i).getId() + "", images.get(i).getImage()));
                }
            }
            imgListData.add(new UploadImgGoupBean("主图图片", mImgListTitle));
            imgListData.add(new UploadImgGoupBean("房源图", mImgList));

        } else {
            // New listings start from the default groups supplied by GetImgGroupBean.
            imgListData = GetImgGroupBean.getGropuResidence();
        }

        //创建数据适配器
        PhotographDialog photographDialog = new PhotographDialog(PushResidenceHouseActivity3.this);

        // The adapter reports slot taps, slot deletions and the data of a deleted image through
        // this callback.
        rentalImgAdapter = new PushResidencemgGroupAdapter(R.layout.item_push_house_img_group, imgListData, new PushResidencemgGroupAdapter.RentalImageInterface() {
            @Override
            public void OnClickPush(int position, int childPosition) {
                // Stored before the dialog opens because the picked photo arrives later in
                // onActivityResult, and the upload result is written using these indexes.
                PushResidenceHouseActivity3.this.parentPosition = position;
                PushResidenceHouseActivity3.this.childPosition = childPosition;

                // The dialog buttons are rebound each time it is shown: camera goes through
                // taksPhoto, album through IntentUtils.takeSd.
                if (!photographDialog.isShowing()) {
                    photographDialog.show();
                    photographDialog.setFirstButton("拍照", v -> taksPhoto());
                    photographDialog.setSecondButton("相册", v -> IntentUtils.takeSd(PushResidenceHouseActivity3.this));

                }
            }

            @Override
            public void OnClickDelete(View view, int p, int c) {
                if (view.getId() == R.id.iv_del) {
                    // A group with only one slot keeps it and just clears it, so a placeholder
                    // remains. At exactly 50 slots, the filled ones are counted: if all 50 are
                    // filled, the slot is cleared to become the empty one (imagesData adds
                    // placeholders only below 50). Otherwise an empty slot already exists, so the
                    // tapped one is removed. Example: 50 slots with 49 filled gives 49 slots after
                    // a delete. Below 50 slots the tapped one is simply removed.
                    if (imgListData.get(p).getmImgSmall().size() > 1) {
                        if (imgListData.get(p).getmImgSmall().size() == 50) {
                            int imgSize = 0;
                            for (int j = 0; j < imgListData.get(p).getmImgSmall().size(); j++) {
                                if (!TextUtils.isEmpty(imgListData.get(p).getmImgSmall().get(j).getId())) {
                                    imgSize++;
                                }
                            }
                            if (imgSize >= 50) {
                                imgListData.get(p).getmImgSmall().get(c).setId("");
                                imgListData.get(p).getmImgSmall().get(c).setImage("");

                            } else {
                                imgListData.get(p).getmImgSmall().remove(c);


                            }
                        } else {
                            imgListData.get(p).getmImgSmall().remove(c);

                        }
                    } else {
                        imgListData.get(p).getmImgSmall().get(c).setId("");
                        imgListData.get(p).getmImgSmall().get(c).setImage("");

                    }
                    for (int j = 0; j < imgListData.get(p).getmImgSmall().size(); j++) {
                        if (TextUtils.isEmpty(imgListData.get(p).getmImgSmall().get(j).getId())) {

                        }
                    }
                    // Only the affected group row is redrawn.
                    rentalImgAdapter.notifyItemChanged(p);
                }
            }

            @Override
            public void OnDel(UploadimgBean.DataBean itemDate) {
                // Removes the deleted image from imagesResponses so it is left out of image_ids on
                // submit.
                checkImageDel(itemDate.getId());
            }
        });
        idImgRecycle.setAdapter(rentalImgAdapter);
    }

    private void checkImageDel(String imageId) {
        // Ids are compared as strings, matching how upDateSetValue and imagesData store them.
        for (int i = 0; i < imagesResponses.size(); i++) {
            if (imagesResponses.get(i).getId().equals(imageId)) {
                imagesResponses.remove(i);
            }
        }


    }

    /*拍照*/
    private void taksPhoto() {
        // A timestamp-named jpg in the external cache directory, handed to
        // IntentUtils.checkCameraPermission for the camera capture.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        IntentUtils.checkCameraPermission(this, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early only when the result is not OK and no data came back; case 1 handles the
        // camera file, case 2 the picked album item.
        if (resultCode != RESULT_OK && data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Luban skips compression for files under 100 KB. A compression error means no
                // upload happens and a toast is shown.
                Luban.with(this)
                        .load(file)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                sendPhoto(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.show("图片压缩失败");
                            }
                        }).launch();
                break;
            case 2:
                // The album result is converted to a File through IntentUtils and compressed the
                // same way as a camera photo.
                Uri uri = data.getData();
                File file = IntentUtils.getFileFromUri(uri, this);
                if (uri != null) {
                    Luban.with(this)
                            .load(file)
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    sendPhoto(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show("图片压缩失败");
                                }
                            }).launch();
                }

                break;
        }
    }

    public void sendPhoto(File file) {
        // An empty file, or one that does not exist (File.length returns 0), is skipped without
        // any message.
        double l = file.length();
        if (l > 0) {
            // The picture is sent as a multipart part named "image" with its file name.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile);

            // The group index is sent as the first value, with the token, the platform and SDK
            // string, the app version and the current time in whole seconds, e.g. 1234567 ms
            // becomes "1234".
            Api.getInstance().upLoadResidenceImg(
                    parentPosition + "",
                    user.getToken(),
                    "1",
                    "Android " + Build.VERSION.SDK,
                    Constant.VERSION,
                    (System.currentTimeMillis() / 1000) + "",
                    "0",
                    "YOUR_APP_SECRET",
                    body)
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
                        int code = bean.getCode();
                        // Only a zero code records the uploaded image; other codes go to
                        // StateUtils.codeAnalysis.
                        if (code == 0) {
                            if (bean.getCode() == 0) {
                                imagesData(bean);
                            } else {
                                StateUtils.codeAnalysis(PushResidenceHouseActivity3.this, bean.getCode(), bean.getMsg());
                            }
                        } else {
                            StateUtils.codeAnalysis(PushResidenceHouseActivity3.this, bean.getCode(), bean.getMsg());
                        }
                    }, e -> {
                        String error = ExceptionHelper.handleException(e);
                        dismissLoadingDialog(error);
                    });
        }
    }

    /*data 数据*/
    private void imagesData(UploadimgBean bean) {
        // The type is the group index as a string, so an upload into the 房源图 group at index 1 gets
        // type "1", matching the type 1 images loaded in edit mode.
        ImagesResponse imagesResponse = new ImagesResponse();
        imagesResponse.setId(bean.getData().getId());
        imagesResponse.setType(parentPosition + "");
        imagesResponses.add(imagesResponse);
        UploadImgGoupBean uploadImgBean = imgListData.get(parentPosition);
        UploadimgBean.DataBean dataBean = imgListData.get(parentPosition).getmImgSmall().get(childPosition);
        // The server id and image URL are written into the tapped slot, turning a placeholder into
        // a filled slot.
        imgListData.get(parentPosition).getmImgSmall().get(childPosition).setId(bean.getData().getId() + "");
        imgListData.get(parentPosition).getmImgSmall().get(childPosition).setImage(bean.getData().getImage());

        // Non-main groups below 50 slots get a new empty slot at the end so another picture can be
        // added. For example, 3 slots become 4. The 主图图片 group stays at one slot.
        if (imgListData.get(parentPosition).getmImgSmall().size() < 50) {
            if (!TextUtils.equals(imgListData.get(parentPosition).getTitle(), "主图图片")) {
                imgListData.get(parentPosition).getmImgSmall().add(new UploadimgBean.DataBean("", ""));

            }
        }
        // Redraws the group that received the image.
        rentalImgAdapter.notifyItemChanged(parentPosition);
    }


    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String error) {
        closeProgressDialog();
        // toast提示
        if (error.length() > 0) {
            Toast.makeText(PushResidenceHouseActivity3.this, "请求失败" + error, Toast.LENGTH_SHORT).show();
        }
    }


}

/*
 * Shows the result screen after a house record is entered and offers four follow-up actions on
 * that record. onCreate reads the intent extras into fields, and every click handler reads those
 * fields. "type" picks the second-hand branch when it is 0 and the rent branch otherwise;
 * "serial_number" keys every request and every navigation. Editing makes two requests in a row,
 * merges both replies into a content bean, stores the bean as JSON in shared preferences and opens
 * the matching push screen. Sharing fetches share data and then an authorization list, and opens a
 * share board whose buttons either share to WeChat or open other screens.
 */
package veldetor.agent.room.personal.ui.activity.caiji;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.flow.model.author.DockingAppInfo;
import veldetor.agent.room.personal.ui.activity.flow.service.FlowMatrixAuthorizationService;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.liebian.DuanpinHouseCheckedActivity;
import veldetor.agent.room.personal.ui.activity.liebian.RiliHouseCheckedActivity;
import veldetor.agent.room.personal.ui.activity.liebian.model.ShareBean;
import veldetor.agent.room.personal.ui.activity.push_rent_house.PushRentHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.EditRentHouseData1;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.EditRentHouseData2;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.PushErshoufangActivity1;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.EditHouseData1;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.EditHouseData2;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.GetImgGroupBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.rent_house.RentHouseDetails;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.AppManager;
import veldetor.agent.room.personal.utils.DownFileUtils;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.VideoSourceDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:录入成功
 */
public class CollectHouseSuccessActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.txt_edit)
    TextView txtEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.txt_caiji)
    TextView txtCaiji;
    @BindView(R.id.txt_look_house)
    TextView txtLookHouse;
    /**
     * Set once in onCreate from the "type" extra, defaulting to 0. The value 0 routes every action
     * to the second-hand screens, APIs and share keys, and any other value routes them to the rent
     * ones.
     */
    private int type=0;
    /**
     * Read from the "images" extra and never changed here. It is forwarded as-is to the push
     * screen opened by editing, so it stays null when the extra is absent.
     */
    private ArrayList<UploadimgBean.DataBean> collectImages;

    /**
     * Read from the "serial_number" extra. It is the key for all four requests, the share request
     * and every screen this activity starts, and is also copied into the content bean before that
     * bean is saved.
     */
    private String serial_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag is added before setContentView, so the layout is inflated
        // with the window already drawing under the status bar; the white status bar colour with
        // dark icons is then applied over it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_collect_house_success);
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.white), true);
        // Binding has to happen before initToolbar and before the listeners are set, because those
        // use the views annotated with @BindView.
        ButterKnife.bind(this);
        initToolbar();
        type=getIntent().getIntExtra("type",0);
        serial_number=getIntent().getStringExtra("serial_number");
        // Stored in a field declared further down. Both edit paths copy it into the intent of the
        // push screen they open.
        isCollectHouse=getIntent().getBooleanExtra("isCollectHouse",false);
        // The unchecked cast relies on the sender having put an ArrayList of
        // UploadimgBean.DataBean under "images". A missing extra yields null.
        collectImages= (ArrayList<UploadimgBean.DataBean>) getIntent().getSerializableExtra("images");
        txtCaiji.setOnClickListener(v ->
        {
            // Observers registered on collect_house_list are notified before any screen closes.
            // The preview screen for the current type is then finished, and this screen closes
            // last.
            GlobalObserverHelper.collect_house_list.notifyObservers();
            if (type==0) {
                AppManager.getAppManager().finishActivity(CollectHousePreviewForSecondActivity.class);
            }else {
                AppManager.getAppManager().finishActivity(CollectHousePreviewForRentActivity.class);
            }
            finish();
        });
        txtEdit.setOnClickListener(v ->
        {
            if (type==0) {
                editHouse();
            }else {
                editRentHouse();
            }

        });
        txtShare.setOnClickListener(v -> {
            if (type==0) {
                share("ershoufang_details");
            }else {
                 share("zufang_details");
            }

        });
        txtLookHouse.setOnClickListener(v ->
        {
            // The info screen is finished for both types. The preview screen for the current type
            // is closed before the detail screen starts, so going back from the detail screen
            // skips both.
            AppManager.getAppManager().finishActivity(CollectHouseInfoActivity.class);
            if (type==0) {
                AppManager.getAppManager().finishActivity(CollectHousePreviewForSecondActivity.class);
                startActivity(new Intent(this, SecondHouseActivity.class).putExtra("serial_number",serial_number));
            }else {
                AppManager.getAppManager().finishActivity(CollectHousePreviewForRentActivity.class);
                startActivity(new Intent(this, RentHouseDetails.class).putExtra("serial_number",serial_number));
            }
            finish();
        });
    }

    /**
     * First of two chained requests for a second-hand record. A reply with code 0 passes its data
     * to getEditHouse2. Any other code is handed to StateUtils.codeAnalysis, and a thrown error
     * becomes a toast through dismissLoadingDialog.
     */
    private void editHouse() {
        Api.getInstance().getEaitData1(serial_number).compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog("发布房源");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // An empty message closes the progress dialog without a toast; see
            // dismissLoadingDialog below.
            dismissLoadingDialog("");
            if (response.getCode() == 0) {
                getEditHouse2(response.getData());
            } else {
                StateUtils.codeAnalysis(CollectHouseSuccessActivity.this, response.getCode(), response.getMsg());
            }
        }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * Keeps the first reply as a parameter until the second one arrives, and nothing is built
     * unless both requests return code 0. The progress dialog is shown again for this request,
     * after the first one closed it.
     */
    private void getEditHouse2(EditHouseData1.DataBean editHouseData1) {
        Api.getInstance().getEaitData2(serial_number).compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog("发布房源");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            dismissLoadingDialog("");
            if (response.getCode() == 0) {
                initEditData(editHouseData1, response.getData());
            } else {
                StateUtils.codeAnalysis(CollectHouseSuccessActivity.this, response.getCode(), response.getMsg());
            }
        }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * Merges the two replies into one PushErshoufangContentBean. Here the house fields come from
     * the second reply and the contract fields from the first. The rent path below takes them the
     * other way round.
     */
    private void initEditData(EditHouseData1.DataBean editHouseData1, EditHouseData2.DataBean editHouseData2) {
        PushErshoufangContentBean mPushContentBean = new PushErshoufangContentBean();
        EditHouseData2.DataBean.HouseBean editHouseData2Data = editHouseData2.getHouse();
        // Double.parseDouble throws if the lat or lng string is null or not numeric, and the
        // exception would surface inside the subscribe callback before any bean is saved.
        double lat = Double.parseDouble(editHouseData2Data.getLat());
        double lng = Double.parseDouble(editHouseData2Data.getLng());

        List<EditHouseData2.DataBean.HouseBean.HousePremisesPermitImagesBean> house_premises_permit_images = editHouseData2Data.getHouse_premises_permit_images();
        String imageUrl1 = "";
        String permit1 = "";
        String imageUrl2 = "";
        String permit2 = "";
        String imageUrl3 = "";
        String permit3 = "";
        String imageUrl4 = "";
        String permit4 = "";
        // Sorts the permit images into four slots by their type, 1 to 4. Types outside that range
        // are ignored, and a type that never appears leaves its slot as empty strings. If a type
        // appears twice, the later entry wins: two type-2 entries with ids "a" then "b" leave
        // permit2 as "b".
        for (int i = 0; i < house_premises_permit_images.size(); i++) {
            if (house_premises_permit_images.get(i).getType() == 1) {
                imageUrl1 = house_premises_permit_images.get(i).getImage();
                permit1 = house_premises_permit_images.get(i).getId();
            }
            if (house_premises_permit_images.get(i).getType() == 2) {
                imageUrl2 = house_premises_permit_images.get(i).getImage();
                permit2 = house_premises_permit_images.get(i).getId();
            }
            if (house_premises_permit_images.get(i).getType() == 3) {
                imageUrl3 = house_premises_permit_images.get(i).getImage();
                permit3 = house_premises_permit_images.get(i).getId();
            }
            if (house_premises_permit_images.get(i).getType() == 4) {
                imageUrl4 = house_premises_permit_images.get(i).getImage();
                permit4 = house_premises_permit_images.get(i).getId();
            }
        }
        List<UploadimgBean.DataBean> weituoxieyi_images = editHouseData2.getHouse().getWeituoxieyi_images();
        // Appends an entry with two empty strings to the list returned by getWeituoxieyi_images.
        // The list is changed in place and then passed to setBasics1.
        weituoxieyi_images.add(new UploadimgBean.DataBean("", ""));
        // The leading false and the two literal empty strings are fixed arguments. All other
        // values come from the house part of the second reply, plus the coordinates and the four
        // permit slots computed above.
        mPushContentBean.setBasics1(false,
                editHouseData2Data.getProvince_name(),
                editHouseData2Data.getProvince_id(),
                editHouseData2Data.getCity_name(),
                editHouseData2Data.getCity_id(),
                editHouseData2Data.getDistrict_name(),
                editHouseData2Data.getDistrict_id(),
                editHouseData2Data.getHouse_name(),
                editHouseData2Data.getFloor(),
                editHouseData2Data.getTotal_floor(),
                editHouseData2Data.getRoom(),
                editHouseData2Data.getHall(),
                editHouseData2Data.getToilet(),
                editHouseData2Data.getOrientation(),
                editHouseData2Data.getJianzhuniandai(),
                editHouseData2Data.getUnit(),
                editHouseData2Data.getDianti(),
                editHouseData2Data.getBuilding_no(),
                editHouseData2Data.getHouse_number(),
                editHouseData2Data.getTaonei_area(),
                editHouseData2Data.getJianzhu_area(),
                editHouseData2Data.getXiaoqu_uid(),
                lng, lat,
                imageUrl1, permit1,
                imageUrl2, permit2,
                imageUrl3, permit3,
                imageUrl4, permit4,
                "",
                editHouseData2Data.getElevator(),
                "",
                editHouseData2Data.getDoor(),//开门方式
                editHouseData2Data.getFangwuyongtu(),//房屋用途
                weituoxieyi_images);

        EditHouseData1.DataBean.ContractBean contractBean = editHouseData1.getContract();

        // Mostly contract fields from the first reply, but getQuanlixingzhi and
        // getChanquannianxian are taken from the house data of the second reply.
        mPushContentBean.setBasics2(contractBean.getHouse_title(),
                contractBean.getTotal_price(),
                contractBean.getZhuangxiuleixing(),
                contractBean.getHuoququdao(),
                contractBean.getHouse_tag(),
                editHouseData2Data.getQuanlixingzhi(),
                editHouseData2Data.getChanquannianxian(),
                contractBean.getFangwunianxian(),
                contractBean.getShifouweiyi(),
                contractBean.getFangdongzishu(),
                contractBean.getXiaoqujieshao(),
                contractBean.getFujinxuexiao(),
                contractBean.getFangyuanyoushi(),
                contractBean.getYezhuxintai(),
                contractBean.getShuifeixiangqing());

        // Fills the local image groups from the server image lists. A server image matches a group
        // when the group title contains the image title as a substring, so one server title can
        // fill several groups. Groups that match nothing keep whatever getGropu returned.
        List<EditHouseData1.DataBean.ContractBean.ImageBean> image = contractBean.getImage();
        List<UploadImgGoupBean> gropu = GetImgGroupBean.getGropu();
        for (int i = 0; i < image.size(); i++) {
            for (int j = 0; j < gropu.size(); j++) {
                if (gropu.get(j).getTitle().indexOf(image.get(i).getTitle()) != -1) {
                    List<EditHouseData1.DataBean.ContractBean.ImageBean.ImglistBean> imglist = image.get(i).getImglist();
                    List<UploadimgBean.DataBean> mImgSmall = gropu.get(j).getmImgSmall();
                    // The group's list is cleared and then refilled with the server images as
                    // id/url pairs.
                    mImgSmall.clear();
                    for (int k = 0; k < imglist.size(); k++) {
                        mImgSmall.add(new UploadimgBean.DataBean(imglist.get(k).getId(), imglist.get(k).getImage()));
                    }
                    // Groups with fewer than four images get one extra entry with two empty
                    // strings. Two images give three entries, while four or more get no extra
                    // entry. A title equal to "主图图片" never gets one.
                    if (imglist.size() < 4 && !TextUtils.equals(image.get(i).getTitle(),"主图图片")) {
                        mImgSmall.add(new UploadimgBean.DataBean("", ""));
                    }
                }
            }
        }

        mPushContentBean.setSerial_number(serial_number);
        mPushContentBean.setImgListData(gropu);
        // The bean goes through shared preferences as JSON via saveHouseSell. The intent carries
        // only isCollectHouse and the images list.
        SharedPreUtils.getInstance(this).saveHouseSell(new Gson().toJson(mPushContentBean));
        startActivity(new Intent(this, PushErshoufangActivity1.class).putExtra("isCollectHouse", isCollectHouse).putExtra("images", collectImages));
        // This screen finishes once the push screen has been started, so going back from the push
        // screen does not return here.
        finish();
    }

    /**
     * Rent version of the two-step fetch, with the same code and error handling as editHouse. Its
     * reply feeds getEditRentHouse2.
     */
    private void editRentHouse() {
        Api.getInstance().getRentHouseEaitData1(serial_number).compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog("发布房源");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            dismissLoadingDialog("");
            if (response.getCode() == 0) {
                getEditRentHouse2(response.getData());
            } else {
                StateUtils.codeAnalysis(CollectHouseSuccessActivity.this, response.getCode(), response.getMsg());
            }
        }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }


    /**
     * Second rent request. The first reply is held as a parameter, and initEditRentData runs only
     * when this reply also has code 0.
     */
    private void getEditRentHouse2(EditRentHouseData1.DataBean editRentHouseData) {
        Api.getInstance().getRentHouseEaitData2(serial_number).compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog("发布房源");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            dismissLoadingDialog("");
            if (response.getCode() == 0) {
                initEditRentData(editRentHouseData, response.getData());
            } else {
                StateUtils.codeAnalysis(CollectHouseSuccessActivity.this, response.getCode(), response.getMsg());
            }
        }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * Builds a PushRentHouseContentBean. The house fields and permit images come from the first
     * reply and the contract fields from the second, which is the reverse of the second-hand path.
     */
    private void initEditRentData(EditRentHouseData1.DataBean editRentHouseData1, EditRentHouseData2.DataBean editRentHouseData2) {
        PushRentHouseContentBean mPushContentBean = new PushRentHouseContentBean();
        EditRentHouseData1.DataBean.HouseBean editRentHouseDataData1 = editRentHouseData1.getHouse();
        EditRentHouseData2.DataBean.ContractBean editRentHouseDataData2 = editRentHouseData2.getContract();
        double lat = Double.parseDouble(editRentHouseDataData1.getLat());
        double lng = Double.parseDouble(editRentHouseDataData1.getLng());

        List<EditRentHouseData1.DataBean.HouseBean.HousePremisesPermitImagesBean> house_premises_permit_images = editRentHouseDataData1.getHouse_premises_permit_images();
        String imageUrl1 = "";
        String permit1 = "";
        String imageUrl2 = "";
        String permit2 = "";
        String imageUrl3 = "";
        String permit3 = "";
        String imageUrl4 = "";
        String permit4 = "";
        // Same slot sorting as the second-hand path: types 1 to 4 only, the later duplicate wins,
        // and missing types stay empty.
        for (int i = 0; i < house_premises_permit_images.size(); i++) {
            if (house_premises_permit_images.get(i).getType() == 1) {
                imageUrl1 = house_premises_permit_images.get(i).getImage();
                permit1 = house_premises_permit_images.get(i).getId();
            }
            if (house_premises_permit_images.get(i).getType() == 2) {
                imageUrl2 = house_premises_permit_images.get(i).getImage();
                permit2 = house_premises_permit_images.get(i).getId();
            }
            if (house_premises_permit_images.get(i).getType() == 3) {
                imageUrl3 = house_premises_permit_images.get(i).getImage();
                permit3 = house_premises_permit_images.get(i).getId();
            }
            if (house_premises_permit_images.get(i).getType() == 4) {
                imageUrl4 = house_premises_permit_images.get(i).getImage();
                permit4 = house_premises_permit_images.get(i).getId();
            }
        }
        List<UploadimgBean.DataBean> weituoxieyi_images = editRentHouseData1.getHouse().getWeituoxieyi_images();
        // As in the second-hand path, the list is changed in place by adding an entry with two
        // empty strings.
        weituoxieyi_images.add(new UploadimgBean.DataBean("", ""));
        // Unlike the second-hand call, no getJianzhuniandai value is passed, and getFangwuleixing
        // takes the place of getFangwuyongtu.
        mPushContentBean.setBasics1(false,
                editRentHouseDataData1.getProvince_name(),
                editRentHouseDataData1.getProvince_id(),
                editRentHouseDataData1.getCity_name(),
                editRentHouseDataData1.getCity_id(),
                editRentHouseDataData1.getDistrict_name(),
                editRentHouseDataData1.getDistrict_id(),
                editRentHouseDataData1.getHouse_name(),
                editRentHouseDataData1.getFloor(),
                editRentHouseDataData1.getTotal_floor(),
                editRentHouseDataData1.getRoom(),
                editRentHouseDataData1.getHall(),
                editRentHouseDataData1.getToilet(),
                editRentHouseDataData1.getOrientation(),
                editRentHouseDataData1.getUnit(),
                editRentHouseDataData1.getDianti(),
                editRentHouseDataData1.getBuilding_no(),
                editRentHouseDataData1.getHouse_number(),
                editRentHouseDataData1.getTaonei_area(),
                editRentHouseDataData1.getJianzhu_area(),
                editRentHouseDataData1.getXiaoqu_uid(),
                lng, lat,
                imageUrl1, permit1,
                imageUrl2, permit2,
                imageUrl3, permit3,
                imageUrl4, permit4,
                "",
                editRentHouseDataData1.getElevator(),
                "",
                editRentHouseDataData1.getDoor(),//开门方式
                editRentHouseDataData1.getFangwuleixing(),
                weituoxieyi_images);

        EditRentHouseData2.DataBean.ContractBean contractBean = editRentHouseDataData2;
        // Takes rent, payment and lease fields from the contract. All of them come from the second
        // reply.
        mPushContentBean.setBasics2(contractBean.getHouse_title(),
                contractBean.getZujin(),
                contractBean.getZhuangxiuleixing(),
                contractBean.getHouse_tag(),
                contractBean.getPeitaosheshi(),
                contractBean.getFangdongzishu(),
                contractBean.getZhifufangshi(),
                contractBean.getZuqishichang());

        // The contract image list is typed with the second-hand ImageBean classes. The matching
        // rule is the same substring test used in initEditData.
        List<EditHouseData1.DataBean.ContractBean.ImageBean> image = contractBean.getImage();
        List<UploadImgGoupBean> gropu = GetImgGroupBean.getGropu();
        for (int i = 0; i < image.size(); i++) {
            for (int j = 0; j < gropu.size(); j++) {
                if (gropu.get(j).getTitle().indexOf(image.get(i).getTitle()) != -1) {
                    List<EditHouseData1.DataBean.ContractBean.ImageBean.ImglistBean> imglist = image.get(i).getImglist();
                    List<UploadimgBean.DataBean> mImgSmall = gropu.get(j).getmImgSmall();
                    mImgSmall.clear();
                    for (int k = 0; k < imglist.size(); k++) {
                        mImgSmall.add(new UploadimgBean.DataBean(imglist.get(k).getId(), imglist.get(k).getImage()));
                    }
                    // Unlike the second-hand path, a matched group is renamed to the server title.
                    // A group titled "AB" matched by image "A" becomes "A", and later images in
                    // the outer loop are tested against "A".
                    gropu.get(j).setTitle(image.get(i).getTitle());
                    if (imglist.size() < 4 && !TextUtils.equals(image.get(i).getTitle(),"主图图片")) {
                        mImgSmall.add(new UploadimgBean.DataBean("", ""));
                    }
                }
            }
        }

        mPushContentBean.setSerial_number(serial_number);
        mPushContentBean.setImgListData(gropu);
        // Saved via saveHouseRent, the rent counterpart of saveHouseSell, before
        // PushRentHouseActivity1 starts.
        SharedPreUtils.getInstance(this).saveHouseRent(new Gson().toJson(mPushContentBean));
        startActivity(new Intent(this, PushRentHouseActivity1.class).putExtra("isCollectHouse", isCollectHouse).putExtra("images", collectImages));
        finish();
    }

    /**
     * shareType is "ershoufang_details" or "zufang_details", depending on type. The last two
     * arguments are always empty. On code 0 the data is passed on to getAuthList, so the share
     * board opens only after a second lookup.
     */
    private void share(String shareType) {
        Api.getInstance().getShare(serial_number, shareType, "", "").compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog("分享");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe((ShareBean shareBean) -> {
            // The progress dialog closes here, before the authorization request starts.
            dismissLoadingDialog("");
            if (shareBean.getCode() == 0) {
                getAuthList(shareBean.getData());
            } else {
                StateUtils.codeAnalysis(CollectHouseSuccessActivity.this, shareBean.getCode(), shareBean.getMsg());
            }
        }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e))
        );
    }

    /**
     * Asks FlowMatrixAuthorizationService for the authorization list and uses the answer only to
     * choose which share board to open. An error becomes a toast, and onRequest does nothing.
     */
    private void getAuthList(ShareBean.DataBean data) {
        FlowMatrixAuthorizationService authService = new FlowMatrixAuthorizationService();
        authService.getAuthList(new FlowMatrixAuthorizationService.CallBack() {
            @Override
            public void onError(String message) {
                dismissLoadingDialog(message);
            }

            @Override
            public void onRequest() {
            }

            @Override
            public void onSuccess(List<DockingAppInfo> appInfos) {
                // A null or empty list sets isClose to true, which leaves the short-video button
                // off the board. Any entry at all keeps the button.
                if (appInfos == null || appInfos.size() == 0) {
                    fenxiang(data, true);
                } else {
                    fenxiang(data, false);
                }
            }
        });
    }

    /**
     * Copied from the "isCollectHouse" extra in onCreate, with false as the default, and forwarded
     * by both edit paths.
     */
    private boolean isCollectHouse=false;
    /**
     * Builds the share board with WeChat and WeChat Moments, plus custom buttons. The data
     * argument is captured by the click listener and used only when a WeChat target is picked.
     */
    private void fenxiang(ShareBean.DataBean data, boolean isClose) {
        ShareAction shareAction = new ShareAction(this)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Runs on every board click, before dispatch: a fixed video file and a
                        // fixed image directory on external storage are deleted.
                        DownFileUtils.deleteSingleFile("/storage/emulated/0/video.mp4");
                        DownFileUtils.deleteDirectory("/storage/emulated/0/fdt/img/images");
                        // The custom buttons arrive with a null SHARE_MEDIA. They are told apart
                        // by mKeyword, which equals the second argument given to addButton.
                        if (share_media == null) {
                            if (snsPlatform.mKeyword.equals("liuliang")) {
                                if (type==0) {
                                    getSecondHouseInfoData();
                                }else {
                                    getRentHouseInfoData();
                                }
                            } else if (snsPlatform.mKeyword.equals("rili")) {
                                // The rili and duanping screens both get the serial number under
                                // "jingxuanfangyuan", and "house_flag" is "ershoufang" when type
                                // is 0 and "zufang" otherwise.
                                startActivity(new Intent(CollectHouseSuccessActivity.this, RiliHouseCheckedActivity.class).putExtra("jingxuanfangyuan",serial_number).putExtra("house_flag",type==0?"ershoufang":"zufang"));
                            } else if (snsPlatform.mKeyword.equals("duanping")) {
                                startActivity(new Intent(CollectHouseSuccessActivity.this, DuanpinHouseCheckedActivity.class).putExtra("jingxuanfangyuan",serial_number).putExtra("house_flag",type==0?"ershoufang":"zufang"));
                            }
                        } else {
                            // A mini program card is sent only to "wxsession" and only when the
                            // reply has an origin id. Every other case, Moments included, shares a
                            // web link card, and the two cards use different image fields.
                            if (share_media.getName().equals("wxsession") && !TextUtils.isEmpty(data.getXcx_origin_id())) {
                                UMImage image = new UMImage(CollectHouseSuccessActivity.this, data.getImage_200());//网络图片
                                UMMin umMin = new UMMin(data.getH5_url());
                                //兼容低版本的网页链接
                                // 小程序页面的标题
                                umMin.setTitle(data.getTitle());
                                // 小程序页面的封面图
                                umMin.setThumb(image);
                                // 小程序页面的描述
                                umMin.setDescription(TextUtils.isEmpty(data.getIntroduce()) ? " " : data.getIntroduce());
                                // 小程序页面的路径
                                umMin.setPath(data.getXcx_url());
                                // 小程序的原始id
                                umMin.setUserName(data.getXcx_origin_id());
                                new ShareAction(CollectHouseSuccessActivity.this).withMedia(umMin).setPlatform(share_media).share();
                            } else {
                                UMImage image = new UMImage(CollectHouseSuccessActivity.this, data.getImage());//网络图片
                                UMWeb web = new UMWeb(data.getH5_url());
                                web.setTitle(data.getTitle());//标题
                                web.setThumb(image);  //缩略图
                                // An empty introduce is replaced by a single space, so the
                                // description is never empty.
                                web.setDescription(TextUtils.isEmpty(data.getIntroduce()) ? " " : data.getIntroduce());//描述
                                new ShareAction(CollectHouseSuccessActivity.this).withMedia(web).setPlatform(share_media).share();
                            }
                        }
                    }
                });
        // Buttons appear in the order they are added: short video first when it is shown, then the
        // calendar and the review buttons.
        if (!isClose) {
            shareAction.addButton("短视频", "liuliang", "icon_video", "icon_video");
        }
        shareAction
                .addButton("房产日历", "rili", "home_rili", "home_rili")
                .addButton("房产短评", "duanping", "home_duanping", "home_duanping")
                .open();
    }

    /**
     * 打开二手房短视频素材弹窗
     */
    private void getSecondHouseInfoData() {
        // Requires the "select_house_synthetic_video" extra to hold a PushErshoufangContentBean as
        // JSON. Gson returns null for a null string, so without the extra the next line would
        // throw.
        String stringExtra = getIntent().getStringExtra("select_house_synthetic_video");
        PushErshoufangContentBean mPushContentBean = new Gson().fromJson(stringExtra, PushErshoufangContentBean.class);
        SecondHouseListBean.DataBean.ListBean info = new SecondHouseListBean.DataBean.ListBean();
        info.setHouse_title(mPushContentBean.getTitile());
        // Builds the layout text from the three ids; 3, 2 and 1 give "3室2厅1卫".
        info.setHuxing(mPushContentBean.getRoomId() + "室" + mPushContentBean.getHallId() + "厅" + mPushContentBean.getToiletId() + "卫");
        info.setJianzhu_area(mPushContentBean.getJianzhuArea());
        // Uses the first image of the first group, so both lists must be non-empty.
        info.setImage(mPushContentBean.getImgListData().get(0).getmImgSmall().get(0).getImage());
        info.setSerial_number(serial_number);
        // The dialog gets the serial number, the flag "ershoufang", the "houseTitle" extra and the
        // list item as JSON.
        new VideoSourceDialog(CollectHouseSuccessActivity.this).builder()
                .setData(serial_number, "ershoufang",getIntent().getStringExtra("houseTitle"), new Gson().toJson(info)).show();
    }

    /**
     * 打开租房短视频素材弹窗
     */
    private void getRentHouseInfoData() {
        // Rent counterpart with the same precondition on the extra. It also copies getPrice into
        // zujin, and the dialog is given the flag "zufang".
        String selectHouseSyntheticVideo= getIntent().getStringExtra("select_house_synthetic_video");
        PushRentHouseContentBean mPushContentBean = new Gson().fromJson(selectHouseSyntheticVideo, PushRentHouseContentBean.class);
        RentHouseListBean.DataBean.ListBean info = new RentHouseListBean.DataBean.ListBean();
        info.setHouse_title(mPushContentBean.getTitile());
        info.setHuxing(mPushContentBean.getRoomId() + "室" + mPushContentBean.getHallId() + "厅" + mPushContentBean.getToiletId() + "卫");
        info.setJianzhu_area(mPushContentBean.getJianzhuArea());
        info.setZujin(mPushContentBean.getPrice());
        info.setImage(mPushContentBean.getImgListData().get(0).getmImgSmall().get(0).getImage());
        info.setSerial_number(serial_number);
        new VideoSourceDialog(CollectHouseSuccessActivity.this).builder()
                .setData(serial_number, "zufang",getIntent().getStringExtra("houseTitle"), new Gson().toJson(info)).show();
    }
    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("录入成功");
    }

    /**
     * The message is ignored, and every caller gets the same progress dialog.
     */
    @Override
    public void showLoadingDialog(String msg) {
            showProgressDialog();
    }

    /**
     * Always closes the progress dialog. An empty message closes it silently, while a non-empty
     * one, such as an error text from ExceptionHelper, is also shown as a toast.
     */
    @Override
    public void dismissLoadingDialog(String msg) {
       closeProgressDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }
}

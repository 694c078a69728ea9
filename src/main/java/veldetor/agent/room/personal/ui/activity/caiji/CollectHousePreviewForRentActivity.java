/*
 * Shows a confirmation screen for a rental listing that was collected elsewhere and lets the user
 * publish it. The listing arrives as a serializable `HouseDetailsBean` under the intent extra
 * "data". `showData` prints its fields and copies them into a `PushRentHouseContentBean`.
 * `getImage` then asynchronously loads the listing's images into the grid, into the shared image
 * groups and into `collectImgList`. Tapping the collect text works only while the agreement is
 * ticked. It then either posts the bean straight away through `pushRentHouse` or saves the bean as
 * a JSON draft and opens `PushRentHouseActivity1` for editing. The server can also reject the post
 * as a parameter error, which sends the user to the same edit screen.
 */
package veldetor.agent.room.personal.ui.activity.caiji;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.H5Activity;
import veldetor.agent.room.personal.ui.activity.caiji.adapter.CollectHouseImagePreviewAdapter;
import veldetor.agent.room.personal.ui.activity.caiji.model.CollectZuFangBean;
import veldetor.agent.room.personal.ui.activity.push_rent_house.PushRentHouseActivity1;
import veldetor.agent.room.personal.ui.activity.push_rent_house.model.PushRentHouseContentBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.GetImgGroupBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.UploadImgGoupBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.AppManager;
import veldetor.agent.room.personal.utils.SharedPreUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectHousePreviewForRentActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_house_title)
    TextView tv_house_title;
    @BindView(R.id.id_selling_price)//租金
            TextView id_selling_price;
    @BindView(R.id.id_hall_room)//几室几厅
            TextView id_hall_room;
    @BindView(R.id.id_house_area)//面积
            TextView id_house_area;
    @BindView(R.id.txt_fkfs)//付款方式
            TextView txt_fkfs;
    @BindView(R.id.txt_zlc)//总楼层
            TextView txt_zlc;
    @BindView(R.id.txt_cx)//朝向
            TextView txt_cx;
    @BindView(R.id.txt_zx)//装修
            TextView txt_zx;
    @BindView(R.id.txt_ptss)//配套设施
            TextView txt_ptss;
    @BindView(R.id.txt_jtcx)//交通出行
            TextView txt_jtcx;
    @BindView(R.id.txt_zbpt)//周边配套
            TextView txt_zbpt;
    @BindView(R.id.txt_jjrxm)//经纪人姓名
            TextView txt_jjrxm;
    @BindView(R.id.txt_jjrdh)//经纪人电话
            TextView txt_jjrdh;
    @BindView(R.id.txt_ssjjgs)//所属经纪公司
            TextView txt_ssjjgs;
    @BindView(R.id.img_known_service_agreement)
    ImageView imgKnownServiceAgreement;
    @BindView(R.id.txt_yonghuyinsi)
    TextView txtYonghuyinsi;
    @BindView(R.id.txt_caiji)
    TextView txtCaiji;


    /**
     * Toggled by tapping the agreement image and checked before any submit. It starts true, so a
     * first tap on submit goes ahead without the user touching the agreement image.
     */
    private boolean isSelected = true;
    /**
     * Created in initRecyclerView with the images that came in the intent, then refilled by
     * getImage with the server's list.
     */
    private CollectHouseImagePreviewAdapter adapter;
    /**
     * Built by showData and null until then; checkData, pushRentHouse and getImage's callback all
     * dereference it, so showData must run first. It is also the object serialized to JSON for the
     * edit screen and the success screen.
     */
    private PushRentHouseContentBean pushRentHouseContentBean;
    /**
     * One map per collected image, with keys "id" and "type" ("0" for the first image, "1" for
     * each later one). It is appended only in getImage's success path and sent as the image_ids
     * JSON; checkData treats an empty list as incomplete.
     */
    private List<Map<String, String>> collectImgList = new ArrayList<>();
    /**
     * Must be present in the intent: initRecyclerView and getImage call methods on it with no null
     * check, so a missing "data" extra fails inside onCreate.
     */
    private CollectZuFangBean.DataBean.HouseDetailsBean collectData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opens the screen and wires it in order: it binds the views, reads the listing, builds
        // the toolbar and grid, attaches the three click handlers, fills the fields and starts the
        // image request.
        super.onCreate(savedInstanceState);
        // The translucent status flag lets the layout reach under the status bar. The next line
        // colours that bar white, and its true argument asks for the light style so the status
        // icons stay visible on white.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_collect_house_preview_for_rent);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Must follow setContentView, because ButterKnife looks the @BindView ids up in the
        // inflated layout; before this call every bound field is null.
        ButterKnife.bind(this);
        collectData = (CollectZuFangBean.DataBean.HouseDetailsBean) getIntent().getSerializableExtra("data");
        initToolbar();
        // Runs before showData and getImage, so the grid first shows whatever images the intent's
        // listing already carried.
        initRecyclerView();
        // Flips isSelected and swaps the drawable so the icon always mirrors the flag that the
        // submit handler checks.
        imgKnownServiceAgreement.setOnClickListener(view -> {
            isSelected = !isSelected;
            if(isSelected){
                imgKnownServiceAgreement.setImageResource(R.drawable.danxuan);
            }else{
                imgKnownServiceAgreement.setImageResource(R.drawable.danxuan1);
            }
        });
        // Opens the platform privacy agreement in H5Activity, passing the page address as
        // Constant.WEB_URL plus a fixed path.
        txtYonghuyinsi.setOnClickListener(v->{
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("pageUrl", Constant.WEB_URL + "/modelshop/xieyi/yonghuyinsian");
            intent.putExtra("title", "平台用户隐私协议");
            startActivity(intent);
        });
        // Decides what a submit tap does. If the agreement is unticked, only a toast appears. If
        // checkData fails, the edit flow opens. Otherwise the listing is posted. checkData shows
        // its own toast before returning false, so an incomplete listing shows a message and then
        // the edit screen.
        txtCaiji.setOnClickListener(v -> {
            if(isSelected){
                if(!checkData()){
                    //信息不完整，跳转编辑页面补充
                    String json = new Gson().toJson(pushRentHouseContentBean);
                    // The draft bean is stored as JSON through SharedPreUtils before the edit
                    // screen starts, while the intent itself carries only the images, the collect
                    // id and the three third-party agent fields.
                    SharedPreUtils.getInstance(AppManager.getTopActivity()).saveHouseRent(json);
                    startActivity(new Intent(this, PushRentHouseActivity1.class)
                            .putExtra("isCollectHouse", true)
                            .putExtra("images", collectData.getImages())
                            .putExtra("collect_id", collectData.getId())
                            .putExtra("thirdparty_agent_name", collectData.getThirdparty_agent_name())
                            .putExtra("thirdparty_agent_company", collectData.getThirdparty_agent_company())
                            .putExtra("thirdparty_agent_mobile", collectData.getThirdparty_agent_mobile())
                    );
                }else{
                    // Reached only when the agreement is ticked and every checkData rule has
                    // passed.
                    pushRentHouse();
                }
            }else {
                ToastUtils.show("请先勾选\"我已知悉《服务协议》权益\"");
            }
        });


        // showData must come before getImage: it creates pushRentHouseContentBean, and getImage's
        // callback writes the image groups into that bean.
        showData(collectData);
        getImage();
    }



    /**
     * Fetches the listing's images by collectData's id and shows a loading dialog while it waits.
     * On code 0 the list replaces collectData's images and the grid data. A non-empty list is then
     * split: the first image goes into group 0 with type "0", and the rest go into group 1 with
     * type "1". Example with 3 images: group 0 is [img0], group 1 is [img1, img2, blank], and
     * collectImgList is [{id0,"0"},{id1,"1"},{id2,"1"}].
     */
    private void getImage(){
        Api.getInstance().getHouseCollectToZuFangImage(collectData.getId())
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Any code other than 0 is handed to StateUtils below; only 0 counts as
                    // success here.
                    if(bean.getCode()==0){
                        // An empty string closes the dialog without a toast (see
                        // dismissLoadingDialog).
                        dismissLoadingDialog("");
                        // Overwrites collectData's images, so checkData's image test and every
                        // later intent extra use the server's list rather than the one from the
                        // intent.
                        collectData.setImages(bean.getData().getList());
                        adapter.setData(bean.getData().getList());

                        // With a null or empty list, the groups and collectImgList stay as they
                        // were, so checkData later reports the listing as incomplete.
                        if(bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                            // getGropu returns a list of groups that this code indexes at 0 and 1,
                            // so it needs at least two entries. Each group is cleared before it is
                            // filled so earlier images do not remain in it.
                            List<UploadImgGoupBean> gropu = GetImgGroupBean.getGropu();
                            List<UploadimgBean.DataBean> mImgSmall = gropu.get(0).getmImgSmall();
                            mImgSmall.clear();
                            mImgSmall.add(bean.getData().getList().get(0));

                            Map<String,String> map = new HashMap<>();
                            map.put("id", bean.getData().getList().get(0).getId());
                            map.put("type","0");
                            collectImgList.add(map);

                            List<UploadimgBean.DataBean> mImgSmall1 = gropu.get(1).getmImgSmall();
                            mImgSmall1.clear();
                            for (int i = 1; i < bean.getData().getList().size(); i++) {
                                mImgSmall1.add(bean.getData().getList().get(i));
                                Map<String,String> map1 = new HashMap<>();
                                map1.put("id", bean.getData().getList().get(i).getId());
                                map1.put("type","1");
                                collectImgList.add(map1);
                            }
                            // Pads group 1 with one blank bean ("","") when it holds fewer than
                            // four images. Example: 2 later images become 3 entries, while 5 later
                            // images get no padding.
                            if(mImgSmall1.size()<4){
                                mImgSmall1.add( new UploadimgBean.DataBean("",""));
                            }

                            // Attaches the groups to the bean so the JSON draft and the
                            // success-screen extra carry the image layout.
                            pushRentHouseContentBean.setImgListData(gropu);
                        }
                    }else{
                        dismissLoadingDialog("");
                        // Passes the non-zero code and the server message to
                        // StateUtils.codeAnalysis, which decides how the failure is shown.
                        StateUtils.codeAnalysis(this,bean.getCode(),bean.getMsg());
                    }
                },throwable -> {
                    // For a network or parse failure, the text from ExceptionHelper becomes the
                    // toast shown when the dialog closes.
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });

    }


    /**
     * Checks rules in order and returns false at the first one that fails. Every rule shows a
     * toast except the NumberFormatException branches, which return false silently. The rules are:
     * inner area not above building area when both are given, latitude at least 1, total floor not
     * below floor when a floor is given, then the list of required fields.
     */
    private boolean checkData(){
        // Compared only when both areas are set. Example: inner "85.5" and building "80" gives
        // 85.5 > 80, so the check fails; equal values pass.
        if(!TextUtils.isEmpty(pushRentHouseContentBean.getTaoneiArea()) && !TextUtils.isEmpty(pushRentHouseContentBean.getJianzhuArea())){
            try{
                float taoneiArea = Float.parseFloat(pushRentHouseContentBean.getTaoneiArea());
                float jianzhuArea = Float.parseFloat(pushRentHouseContentBean.getJianzhuArea());
                if(taoneiArea>jianzhuArea){
                    Toast.makeText(this, "套内面积应小于建筑面积", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }catch (NumberFormatException e){
                return false;
            }
        }
        // showData stores 0.0 when the collected latitude is empty, so a listing without
        // coordinates stops here.
        if(pushRentHouseContentBean.getLat()<1){
            Toast.makeText(this, "小区信息有误请重新填写", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Runs only when a floor is set, but then the total floor is parsed too. An empty or
        // non-integer total floor, or a value such as "12.0", throws and returns false with no
        // toast. Example: floor "12" with total "10" fails.
        if(!TextUtils.isEmpty(pushRentHouseContentBean.getFloorId())){

            try{
                int total_floorId = Integer.parseInt(pushRentHouseContentBean.getTotal_floorId());
                int floorId = Integer.parseInt(pushRentHouseContentBean.getFloorId());
                if(total_floorId<floorId){
                    Toast.makeText(this, "所在层不能小于所在层", Toast.LENGTH_LONG).show();
                    return false;
                }
            }catch (NumberFormatException e){
                return false;
            }
        }

        // The collected images are required as well, and getImage fills them along with their ids.
        // A tap before that response arrives finds no ids and fails this check.
        if(TextUtils.isEmpty(pushRentHouseContentBean.getProvinceId())||
                TextUtils.isEmpty(pushRentHouseContentBean.getCity())||
                TextUtils.isEmpty(pushRentHouseContentBean.getAreaId())||
                TextUtils.isEmpty(pushRentHouseContentBean.getHouseName())||
                TextUtils.isEmpty(pushRentHouseContentBean.getJianzhuArea())||
                TextUtils.isEmpty(pushRentHouseContentBean.getRoomId())||
                TextUtils.isEmpty(pushRentHouseContentBean.getHallId())||
                TextUtils.isEmpty(pushRentHouseContentBean.getToiletId())||
                TextUtils.isEmpty(pushRentHouseContentBean.getOrientationId())||
                TextUtils.isEmpty(pushRentHouseContentBean.getTitile())||
                TextUtils.isEmpty(pushRentHouseContentBean.getPrice())||
                TextUtils.isEmpty(pushRentHouseContentBean.getFukuanfangshiId())||
                TextUtils.isEmpty(pushRentHouseContentBean.getZhuangxiuleixinId())||
                pushRentHouseContentBean.getHouse_facility()==null||
                pushRentHouseContentBean.getHouse_facility().size()==0||
                collectData.getImages()==null||
                collectData.getImages().size()==0||
                collectImgList.isEmpty()
        ){
            // A single generic toast covers every missing field, so the user is not told which
            // field is missing.
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    /**
     * Builds the form map for the post request from the bean and collectData, then sends it. Every
     * nullable string becomes "" so the map holds no null values.
     */
    private void pushRentHouse(){
        // Collects the first four permit image ids that showData stored and skips empty ones.
        // Example: Image1Id "a", Image2Id null and Image3Id "c" give [a, c].
        List<String> caifengids = new ArrayList<>();
        if (!TextUtils.isEmpty(pushRentHouseContentBean.getImage1Id())) {
            caifengids.add(pushRentHouseContentBean.getImage1Id());
        }
        if (!TextUtils.isEmpty(pushRentHouseContentBean.getImage2Id())) {
            caifengids.add(pushRentHouseContentBean.getImage2Id());
        }
        if (!TextUtils.isEmpty(pushRentHouseContentBean.getImage3Id())) {
            caifengids.add(pushRentHouseContentBean.getImage3Id());
        }
        if (!TextUtils.isEmpty(pushRentHouseContentBean.getImage4Id())) {
            caifengids.add(pushRentHouseContentBean.getImage4Id());
        }


        HashMap<String, String> map = new HashMap<>();
        map.put("province_id",pushRentHouseContentBean.getProvinceId()==null ? "" : pushRentHouseContentBean.getProvinceId());
        map.put("province_name",pushRentHouseContentBean.getProvince()==null ? "" : pushRentHouseContentBean.getProvince());
        map.put("city_id",pushRentHouseContentBean.getCityId()==null ? "" : pushRentHouseContentBean.getCityId());
        map.put("city_name",pushRentHouseContentBean.getCity()==null ? "" : pushRentHouseContentBean.getCity());
        map.put("district_id",pushRentHouseContentBean.getAreaId()==null ? "" : pushRentHouseContentBean.getAreaId());
        map.put("district_name",pushRentHouseContentBean.getArea()==null ? "" : pushRentHouseContentBean.getArea());
        map.put("house_name",pushRentHouseContentBean.getHouseName()==null ? "" : pushRentHouseContentBean.getHouseName());
        map.put("xiaoqu_uid",pushRentHouseContentBean.getUid()==null ? "" : pushRentHouseContentBean.getUid());
        // Longitude and latitude are doubles turned into text, so a missing coordinate is sent as
        // "0.0".
        map.put("lng",pushRentHouseContentBean.getLog()+"");
        map.put("lat",pushRentHouseContentBean.getLat()+"");
        map.put("unit",pushRentHouseContentBean.getUnitId()==null ? "" : pushRentHouseContentBean.getUnitId());
        map.put("floor",pushRentHouseContentBean.getFloorId()==null ? "" : pushRentHouseContentBean.getFloorId());
        map.put("total_floor",pushRentHouseContentBean.getTotal_floorId()==null ? "" : pushRentHouseContentBean.getTotal_floorId());
        map.put("building_no",pushRentHouseContentBean.getLouhao()==null ? "" : pushRentHouseContentBean.getLouhao());
        map.put("house_number",pushRentHouseContentBean.getMenpaihao()==null ? "" : pushRentHouseContentBean.getMenpaihao());
        map.put("room",pushRentHouseContentBean.getRoomId()==null ? "" : pushRentHouseContentBean.getRoomId());
        map.put("hall",pushRentHouseContentBean.getHallId()==null ? "" : pushRentHouseContentBean.getHallId());
        map.put("toilet",pushRentHouseContentBean.getToiletId()==null ? "" : pushRentHouseContentBean.getToiletId());
        map.put("jianzhu_area",pushRentHouseContentBean.getJianzhuArea()==null ? "" : pushRentHouseContentBean.getJianzhuArea());
        map.put("taonei_area",pushRentHouseContentBean.getTaoneiArea()==null ? "" : pushRentHouseContentBean.getTaoneiArea());
        map.put("orientation",pushRentHouseContentBean.getOrientationId()==null ? "" : pushRentHouseContentBean.getOrientationId());
        map.put("dianti",pushRentHouseContentBean.getDiantiId()==null ? "" : pushRentHouseContentBean.getDiantiId());
        map.put("elevator",pushRentHouseContentBean.getTiID() == null? "" : pushRentHouseContentBean.getTiID());
        map.put("door",pushRentHouseContentBean.getHuId()==null ? "" : pushRentHouseContentBean.getHuId());
        map.put("fangwuyongtu",pushRentHouseContentBean.getFangwuyontuId()==null ? "" : pushRentHouseContentBean.getFangwuyontuId());
        // Utils.getListToString turns the id list into one form value; the same helper is used for
        // house_tag and peitaosheshi below.
        map.put("premises_permit_ids",Utils.getListToString(caifengids));
        map.put("house_title",pushRentHouseContentBean.getTitile()==null ? "" : pushRentHouseContentBean.getTitile());
        map.put("zujin",pushRentHouseContentBean.getPrice()==null ? "" : pushRentHouseContentBean.getPrice());
        map.put("zhuangxiuleixing",pushRentHouseContentBean.getZhuangxiuleixinId()==null ? "" : pushRentHouseContentBean.getZhuangxiuleixinId());
        map.put("house_tag",Utils.getListToString(pushRentHouseContentBean.getLable()));
        map.put("peitaosheshi",Utils.getListToString(pushRentHouseContentBean.getHouse_facility()));
        map.put("fangdongzishu",pushRentHouseContentBean.getFwjsMessage()==null ? "" : pushRentHouseContentBean.getFwjsMessage());
        map.put("zhifufangshi",pushRentHouseContentBean.getFukuanfangshiId()==null ? "" : pushRentHouseContentBean.getFukuanfangshiId());
        map.put("fangwuleixing",pushRentHouseContentBean.getFangwuyontuId()==null ? "" : pushRentHouseContentBean.getFangwuyontuId());
        map.put("zuqishichang",pushRentHouseContentBean.getZuiduanzuqiId()==null ? "" : pushRentHouseContentBean.getZuiduanzuqiId());
        // Always sent as "0" from this screen.
        map.put("shenhe", "0");
        //房源信息 图片ids
        String image_ids = JSONObject.toJSONString(collectImgList);
        map.put("image_ids",image_ids==null ? "" : image_ids);
        // These four values come from the collected listing itself, not from the bean, so they
        // match what the edit path passes as extras.
        map.put("collect_id",collectData.getId()==null ? "" : collectData.getId());
        map.put("thirdparty_agent_name",collectData.getThirdparty_agent_name()==null ? "" : collectData.getThirdparty_agent_name());
        map.put("thirdparty_agent_company",collectData.getThirdparty_agent_company()==null ? "" : collectData.getThirdparty_agent_company());
        map.put("thirdparty_agent_mobile",collectData.getThirdparty_agent_mobile()==null ? "" : collectData.getThirdparty_agent_mobile());
        Api.getInstance().pushRentHouseByCollect(map)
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
                    // Closes the dialog first with no toast, so every branch below starts with the
                    // dialog already gone.
                    dismissLoadingDialog("");
                    // On success it opens CollectHouseSuccessActivity. The title is read from the
                    // title view, so a listing with no title passes "--". The bean's JSON goes
                    // under "select_house_synthetic_video". finish() removes this screen so Back
                    // does not return to an already published listing.
                    if(bean.getCode()==0){
                        ToastUtils.show("发布成功");
                        String pushRentHouseBeanStr = new Gson().toJson(pushRentHouseContentBean);
                        startActivity(new Intent(this,CollectHouseSuccessActivity.class)
                                .putExtra("type",1)
                                .putExtra("serial_number", bean.getData().getSerial_number())
                                .putExtra("houseTitle",tv_house_title.getText().toString())
                                .putExtra("isCollectHouse", true)
                                .putExtra("images", collectData.getImages())
                                .putExtra("select_house_synthetic_video", pushRentHouseBeanStr)
                        );
                        finish();
                    }else if(bean.getCode() == RxScheduler.PARAMETER_ERROR){
                        Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                        String json = new Gson().toJson(pushRentHouseContentBean);
                        SharedPreUtils.getInstance(AppManager.getTopActivity()).saveHouseRent(json);
                        startActivity(new Intent(this, PushRentHouseActivity1.class)
                                .putExtra("isCollectHouse", true)
                                .putExtra("images", collectData.getImages())
                                .putExtra("collect_id", collectData.getId())
                                .putExtra("thirdparty_agent_name", collectData.getThirdparty_agent_name())
                                .putExtra("thirdparty_agent_company", collectData.getThirdparty_agent_company())
                                .putExtra("thirdparty_agent_mobile", collectData.getThirdparty_agent_mobile())

                        );
                    }
                    else{
                        // Other codes go to StateUtils.codeAnalysis, as in getImage.
                        StateUtils.codeAnalysis(this,bean.getCode(),bean.getMsg());
                    }
                },throwable -> {
                    // A failed request shows the ExceptionHelper text as a toast when the dialog
                    // closes.
                    dismissLoadingDialog(ExceptionHelper.handleException(throwable));
                });
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        // Sets the fixed screen title after initToolbarNav has prepared the toolbar.
        toolbarTitle.setText("确认信息");
    }

    private void initRecyclerView() {
        // Three images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);//每行显示几个
        recyclerView.setLayoutManager(gridLayoutManager);
        // Starts from the intent's images; getImage later calls setData with the server list.
        adapter = new CollectHouseImagePreviewAdapter(this, collectData.getImages());
        recyclerView.setAdapter(adapter);
    }



    /**
     * Fills each text view and uses "--" for any empty value. Rent gets the "元/月" suffix and
     * building area gets "㎡". Room, hall and toilet are joined into one string: room "3", hall "2"
     * and an empty toilet give "3室2厅--卫". The method then builds a new bean from the same listing,
     * storing raw ids where the views show the *_text labels.
     */
    private void showData(CollectZuFangBean.DataBean.HouseDetailsBean houseDetails) {
        tv_house_title.setText(TextUtils.isEmpty(houseDetails.getHouse_title())? "--" : houseDetails.getHouse_title());
        id_selling_price.setText(TextUtils.isEmpty(houseDetails.getZujin()) ? "--": houseDetails.getZujin()+"元/月");
        String room = TextUtils.isEmpty(houseDetails.getRoom()) ? "--" : houseDetails.getRoom();
        String hall = TextUtils.isEmpty(houseDetails.getHall()) ? "--" : houseDetails.getHall();
        String toilet = TextUtils.isEmpty(houseDetails.getToilet()) ? "--" : houseDetails.getToilet();
        id_hall_room.setText(room + "室" + hall + "厅" + toilet + "卫");
        id_house_area.setText(TextUtils.isEmpty(houseDetails.getJianzhu_area()) ? "--" : houseDetails.getJianzhu_area() + "㎡");
        txt_fkfs.setText(TextUtils.isEmpty(houseDetails.getZhifufangshi_text()) ? "--" : houseDetails.getZhifufangshi_text());
        txt_zlc.setText(TextUtils.isEmpty(houseDetails.getTotal_floor()) ? "--" : houseDetails.getTotal_floor());
        txt_cx.setText(TextUtils.isEmpty(houseDetails.getOrientation_text()) ? "--" : houseDetails.getOrientation_text());
        txt_zx.setText(TextUtils.isEmpty(houseDetails.getZhuangxiuleixing_text()) ? "--" : houseDetails.getZhuangxiuleixing_text());
        txt_ptss.setText(TextUtils.isEmpty(houseDetails.getPeitaosheshi_text()) ? "--" : houseDetails.getPeitaosheshi_text());
        txt_jtcx.setText(TextUtils.isEmpty(houseDetails.getJiaotongchuxing()) ? "--": houseDetails.getJiaotongchuxing());
        txt_zbpt.setText(TextUtils.isEmpty(houseDetails.getZhoubianpeitao()) ? "--" : houseDetails.getZhoubianpeitao());
        txt_jjrxm.setText(TextUtils.isEmpty(houseDetails.getThirdparty_agent_name()) ? "--": houseDetails.getThirdparty_agent_name());
        txt_jjrdh.setText(TextUtils.isEmpty(houseDetails.getThirdparty_agent_mobile()) ? "--" : houseDetails.getThirdparty_agent_mobile());
        txt_ssjjgs.setText(TextUtils.isEmpty(houseDetails.getThirdparty_agent_company()) ? "--" : houseDetails.getThirdparty_agent_company());

        // Replaces any earlier bean; onCreate calls this method only once, before getImage starts.
        pushRentHouseContentBean = new PushRentHouseContentBean();
        pushRentHouseContentBean.setProvinceId(houseDetails.getProvince_id());
        pushRentHouseContentBean.setProvince(houseDetails.getProvince_name());
        pushRentHouseContentBean.setCityId(houseDetails.getCity_id());
        pushRentHouseContentBean.setCity(houseDetails.getCity_name());
        pushRentHouseContentBean.setAreaId(houseDetails.getDistrict_id());
        pushRentHouseContentBean.setArea(houseDetails.getDistrict_name());
        pushRentHouseContentBean.setHouseName(houseDetails.getHouse_name());
        pushRentHouseContentBean.setFloorId(houseDetails.getFloor());
        pushRentHouseContentBean.setTotal_floorId(houseDetails.getTotal_floor());
        pushRentHouseContentBean.setRoomId(houseDetails.getRoom());
        pushRentHouseContentBean.setHallId(houseDetails.getHall());
        pushRentHouseContentBean.setToiletId(houseDetails.getToilet());
        pushRentHouseContentBean.setOrientationId(houseDetails.getOrientation());
        pushRentHouseContentBean.setUnitId(houseDetails.getUnit());
        pushRentHouseContentBean.setLouhao(houseDetails.getBuilding_no());
        pushRentHouseContentBean.setTaoneiArea(houseDetails.getTaonei_area());
        pushRentHouseContentBean.setJianzhuArea(houseDetails.getJianzhu_area());

        pushRentHouseContentBean.setFukuanfangshiId(houseDetails.getZhifufangshi());
        // An empty latitude or longitude becomes 0.0. A non-empty value that is not a number makes
        // Double.parseDouble throw, and this method has no catch.
        pushRentHouseContentBean.setLat(TextUtils.isEmpty(houseDetails.getLat()) ? 0.0 : Double.parseDouble(houseDetails.getLat()));
        pushRentHouseContentBean.setLog(TextUtils.isEmpty(houseDetails.getLng())? 0.0 : Double.parseDouble(houseDetails.getLng()));

        // Copies at most four permit images into the numbered slots; a fifth or later image is not
        // stored. A null list leaves every slot unset.
        if (houseDetails.getHouse_premises_permit_images() != null) {
            for (int i = 0; i < houseDetails.getHouse_premises_permit_images().size(); i++) {  // 证件照
                UploadimgBean.DataBean dataBean = houseDetails.getHouse_premises_permit_images().get(i);

                if (i == 0) {
                    pushRentHouseContentBean.setImage1Id(dataBean.getId());
                    pushRentHouseContentBean.setImage1(dataBean.getImage());
                } else if (i == 1) {
                    pushRentHouseContentBean.setImage2Id(dataBean.getId());
                    pushRentHouseContentBean.setImage2(dataBean.getImage());
                } else if (i == 2) {
                    pushRentHouseContentBean.setImage3Id(dataBean.getId());
                    pushRentHouseContentBean.setImage3(dataBean.getImage());
                } else if (i == 3) {
                    pushRentHouseContentBean.setImage4Id(dataBean.getId());
                    pushRentHouseContentBean.setImage4(dataBean.getImage());
                }
            }
        }
        // Rent, title, decoration, facilities and tags follow; facilities must be non-empty for
        // checkData to pass.
        pushRentHouseContentBean.setPrice(houseDetails.getZujin());
        pushRentHouseContentBean.setTitile(houseDetails.getHouse_title());
        pushRentHouseContentBean.setZhuangxiuleixinId(houseDetails.getZhuangxiuleixing());
        pushRentHouseContentBean.setHouse_facility(houseDetails.getPeitaosheshi());
        pushRentHouseContentBean.setLable(houseDetails.getHouse_tag());
        // The listing's advantages text is stored as FwjsMessage, which pushRentHouse sends as
        // fangdongzishu.
        pushRentHouseContentBean.setFwjsMessage(houseDetails.getFangyuanyoushi());

    }



    /**
     * Ignores the text it is given and only shows the base class progress dialog.
     */
    @Override
    public void showLoadingDialog(String content) {
        showProgressDialog();
    }

    /**
     * Always closes the progress dialog and shows content as a toast only when it is non-empty.
     * That is why success paths pass "" and error paths pass the exception text.
     */
    @Override
    public void dismissLoadingDialog(String content) {
        closeProgressDialog();
        if (!TextUtils.isEmpty(content)) {
            ToastUtils.show(content);
        }
    }
}

/*
 * Shows a preview of a collected second-hand house record, received as the serializable "data"
 * extra, and lets the user either submit it as a listing or continue on the full form. onCreate
 * reads the record and binds the grid adapter. showData then fills the views and builds a
 * PushErshoufangContentBean from the record, and getImage loads the record's images and splits
 * them into the image groups and into collectImgList. The submit button requires the agreement
 * toggle. checkData then decides between posting at once through pushSecondHouse and saving the
 * bean as JSON before opening PushErshoufangActivity1. houseContentBean, collectData and
 * collectImgList are shared by these steps, so showData must run before getImage's reply arrives
 * and before any click.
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
import veldetor.agent.room.personal.ui.activity.caiji.model.CollectErShouFangBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.PushErshoufangActivity1;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.GetImgGroupBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.model.PushErshoufangContentBean;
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

/**
 * Relies on BaseActivity for initToolbarNav and the progress dialog, whose show and dismiss hooks
 * are overridden at the end.
 */
public class CollectHousePreviewForSecondActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_house_title)
    TextView tv_house_title;

    @BindView(R.id.id_selling_price)
    TextView id_selling_price;
    @BindView(R.id.id_hall_room)
    TextView id_hall_room;
    @BindView(R.id.id_house_area)
    TextView id_house_area;

    @BindView(R.id.txt_dj)
    TextView txt_dj;
    @BindView(R.id.txt_zlc)
    TextView txt_zlc;
    @BindView(R.id.txt_cx)
    TextView txt_cx;
    @BindView(R.id.txt_zx)
    TextView txt_zx;
    @BindView(R.id.txt_jjrxm)
    TextView txt_jjrxm;
    @BindView(R.id.txt_jjrdh)
    TextView txt_jjrdh;
    @BindView(R.id.txt_ssjjgs)
    TextView txt_ssjjgs;
    @BindView(R.id.img_known_service_agreement)
    ImageView imgKnownServiceAgreement;
    @BindView(R.id.txt_yonghuyinsi)
    TextView txtYonghuyinsi;
    @BindView(R.id.txt_caiji)
    TextView txtCaiji;

    /**
     * Created in initRecyclerView with the images from the intent, then given the server list by
     * getImage.
     */
    private CollectHouseImagePreviewAdapter adapter;

    /**
     * The record from the intent; its images are replaced by the server list once getImage
     * succeeds, and its ID and third-party agent fields go into both the submission and the
     * hand-off to the form.
     */
    private CollectErShouFangBean.DataBean.HouseDetailsBean collectData;

    /**
     * Agreement tick; it starts true, so submitting works without touching the toggle, and each
     * tap flips it.
     */
    private boolean isSelected = true;

    /**
     * Form model built in showData; it is null until then, so every reader depends on showData
     * having run.
     */
    private PushErshoufangContentBean houseContentBean;
    /**
     * Each entry has an id and a type, "0" for the first image and "1" for the rest; it is sent as
     * image_ids and must be non-empty for checkData to pass.
     */
    private List<Map<String, String>> collectImgList = new ArrayList<>();   //采集房源的图片列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_collect_house_preview_for_second);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        // Must come before initRecyclerView, showData and getImage, which all call methods on
        // collectData, so this extra is required.
        collectData = (CollectErShouFangBean.DataBean.HouseDetailsBean) getIntent().getSerializableExtra("data");
        initToolbar();
        // Runs before getImage so the adapter exists when the image reply calls adapter.setData.
        initRecyclerView();

        // danxuan marks the ticked state and danxuan1 the unticked one, following isSelected after
        // the flip.
        imgKnownServiceAgreement.setOnClickListener(v -> {
            isSelected = !isSelected;
            if (isSelected) {
                imgKnownServiceAgreement.setImageResource(R.drawable.danxuan);
            } else {
                imgKnownServiceAgreement.setImageResource(R.drawable.danxuan1);
            }
        });

        // Opens the platform privacy agreement, built from Constant.WEB_URL, in H5Activity.
        txtYonghuyinsi.setOnClickListener(v -> {
            Intent intent1 = new Intent(CollectHousePreviewForSecondActivity.this, H5Activity.class);
            intent1.putExtra("pageUrl", Constant.WEB_URL + "/modelshop/xieyi/yonghuyinsian");
            intent1.putExtra("title", "平台用户隐私协议");
            startActivity(intent1);
        });

        // With the agreement ticked, a passing checkData posts directly. A failing one saves
        // houseContentBean as JSON through SharedPreUtils and opens PushErshoufangActivity1 with
        // the collected images, ID and agent fields so the user can complete it. checkData has
        // already shown its own toast, except when a floor number does not parse.
        txtCaiji.setOnClickListener(v -> {
            if (isSelected) {
                if (checkData()) {
                    pushSecondHouse();
                } else {
                    //到填写页面
                    String json = new Gson().toJson(houseContentBean);
                    SharedPreUtils.getInstance(AppManager.getTopActivity()).saveHouseSell(json);
                    startActivity(new Intent(CollectHousePreviewForSecondActivity.this, PushErshoufangActivity1.class)
                            .putExtra("isCollectHouse", true)
                            .putExtra("images", collectData.getImages())
                            .putExtra("collect_id", collectData.getId())
                            .putExtra("thirdparty_agent_name", collectData.getThirdparty_agent_name())
                            .putExtra("thirdparty_agent_company", collectData.getThirdparty_agent_company())
                            .putExtra("thirdparty_agent_mobile", collectData.getThirdparty_agent_mobile()));
                }
            } else {
                // Nothing is checked or sent while the agreement is unticked.
                ToastUtils.show("请先勾选\"我已知悉《服务协议》权益\"");
            }
        });

        // showData creates houseContentBean, which getImage's success branch writes into, so this
        // order must stay.
        showData(collectData);
        getImage();
    }

    //获取二手房房源图片
    private void getImage() {
        // Requests the images for the record ID; the dialog appears on subscribe and results are
        // handled on the main thread.
        Api.getInstance().getHouseCollectToErShouFangImage(collectData.getId())
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObjectBean -> {
                            // Every answer dismisses the dialog. Other codes than 0 go to
                            // StateUtils.codeAnalysis, and network errors dismiss it with the
                            // handled exception message.
                            if (baseObjectBean.getCode() == 0) {
                                dismissLoadingDialog("");
                                // Both the record and the grid take the server list, replacing
                                // what came in the intent; a null list also reaches them, but then
                                // the grouping below is skipped.
                                collectData.setImages(baseObjectBean.getData().getList());
                                adapter.setData(baseObjectBean.getData().getList());
                                if (baseObjectBean.getData().getList() != null && baseObjectBean.getData().getList().size() > 0){
                                    // Group 0 receives only the first image and group 1 the rest,
                                    // so at least two groups must be returned; each group's list
                                    // is cleared first so earlier entries don't remain.
                                    List<UploadImgGoupBean> gropu = GetImgGroupBean.getGropu();
                                    List<UploadimgBean.DataBean> small = gropu.get(0).getmImgSmall();
                                    small.clear();
                                    small.add(baseObjectBean.getData().getList().get(0));
                                    Map<String,String> map = new HashMap<>();
                                    map.put("id",baseObjectBean.getData().getList().get(0).getId());
                                    map.put("type","0");
                                    // collectImgList is appended to, not cleared; it is filled
                                    // once because getImage is called only from onCreate.
                                    collectImgList.add(map);

                                    List<UploadimgBean.DataBean> arr = gropu.get(1).getmImgSmall();
                                    arr.clear();
                                    // Starts at 1 because index 0 already went to group 0; each
                                    // further image gets type "1".
                                    for (int i = 1; i < baseObjectBean.getData().getList().size(); i++) {
                                        arr.add(baseObjectBean.getData().getList().get(i));
                                        Map<String,String> map1 = new HashMap<>();
                                        map1.put("id",baseObjectBean.getData().getList().get(i).getId());
                                        map1.put("type","1");
                                        collectImgList.add(map1);
                                    }
                                    // Adds a blank entry when group 1 has fewer than four items.
                                    // Five images give group 0 one and group 1 four, so no blank
                                    // is added; three images give group 1 two plus the blank,
                                    // while collectImgList holds three real ids.
                                    if (arr.size() < 4) {
                                        arr.add(new UploadimgBean.DataBean("", ""));
                                    }
                                    // Stores the groups on the bean, so they travel in the JSON
                                    // saved for PushErshoufangActivity1 and passed to the success
                                    // screen.
                                    houseContentBean.setImgListData(gropu);
                                }
                            } else {
                                dismissLoadingDialog("");
                                StateUtils.codeAnalysis(CollectHousePreviewForSecondActivity.this, baseObjectBean.getCode(), baseObjectBean.getMsg());
                            }
                        },
                        e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    /**
     * 检查信息数据不完整的情况
     */
    private boolean checkData() {
        // The area comparison runs only when both areas are present; taonei 95 against jianzhu 89
        // fails with a toast.
        if(!TextUtils.isEmpty(houseContentBean.getTaoneiArea()) && !TextUtils.isEmpty(houseContentBean.getJianzhuArea())){
            if(Float.parseFloat(houseContentBean.getTaoneiArea()) > Float.parseFloat(houseContentBean.getJianzhuArea())){
                Toast.makeText(this,"套内面积应小于建筑面积",Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // showData sets lat to 0 when the record has none, so a missing location fails here; any
        // latitude below 1 is rejected.
        if(houseContentBean.getLat() < 1){
            Toast.makeText(this,"您的小区信息有误请重新填写",Toast.LENGTH_SHORT).show();
            return false;
        }
        // Runs only when a floor is given. Floor "12" with total "6" fails with a toast; an empty
        // or non-numeric total floor throws NumberFormatException and returns false with no toast.
        if(!TextUtils.isEmpty(houseContentBean.getFloorId())){
            try{
                int toal_floor = Integer.parseInt(houseContentBean.getTotal_floorId());
                int floor = Integer.parseInt(houseContentBean.getFloorId());
                if(toal_floor < floor){
                    Toast.makeText(this,"所在层不能小于所在层",Toast.LENGTH_LONG).show();
                    return false;
                }
            }catch (NumberFormatException e){
                return false;
            }

        }

        // This group tests the city name set in showData, not the city ID that pushSecondHouse
        // sends.
        if (!TextUtils.isEmpty(houseContentBean.getProvinceId())
                && !TextUtils.isEmpty(houseContentBean.getCity())
                && !TextUtils.isEmpty(houseContentBean.getAreaId())
                && !TextUtils.isEmpty(houseContentBean.getHouseName())
                && !TextUtils.isEmpty(houseContentBean.getJianzhuArea())
                && !TextUtils.isEmpty(houseContentBean.getRoomId())) {   //必填项均不为空

                // Images must be present both on the record and in collectImgList, so a submit
                // before getImage has filled them fails here.
                if (!TextUtils.isEmpty(houseContentBean.getHallId())
                        && !TextUtils.isEmpty(houseContentBean.getToiletId())
                        && !TextUtils.isEmpty(houseContentBean.getOrientationId())
                        && !TextUtils.isEmpty(houseContentBean.getTitile())
                        && !TextUtils.isEmpty(houseContentBean.getPrice())
                        && !TextUtils.isEmpty(houseContentBean.getZhuangxiuleixinId())
                        && collectData.getImages() != null
                        && collectData.getImages().size() != 0
                        && !collectImgList.isEmpty()){
                    return true;
                }
        }
        // Shared toast for any empty required field or missing images; the earlier checks return
        // with their own messages.
        Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
        return false;
    }

    //上传采集房源信息
    private void pushSecondHouse(){

        // Collects permit image IDs from slots 1 to 4 in order, skipping empty slots, so permits
        // in slots 1, 2 and 4 yield three IDs, which Utils.getListToString turns into the
        // premises_permit_ids value.
        List<String> arr = new ArrayList<>();
        if(!TextUtils.isEmpty(houseContentBean.getImage1Id())){
            arr.add(houseContentBean.getImage1Id());
        }
        if(!TextUtils.isEmpty(houseContentBean.getImage2Id())){
            arr.add(houseContentBean.getImage2Id());
        }
        if(!TextUtils.isEmpty(houseContentBean.getImage3Id())){
            arr.add(houseContentBean.getImage3Id());
        }
        if(!TextUtils.isEmpty(houseContentBean.getImage4Id())){
            arr.add(houseContentBean.getImage4Id());
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("province_id", houseContentBean.getProvinceId());//省ID
        map.put("city_id", houseContentBean.getCityId());//城市ID
        map.put("district_id", houseContentBean.getAreaId());//区域ID
        map.put("house_name", houseContentBean.getHouseName());
        map.put("xiaoqu_uid", houseContentBean.getUid());   //小区UID
        // Doubles become text by concatenation, so a latitude of 0 would be sent as "0.0", though
        // checkData rejects that.
        map.put("lng", houseContentBean.getLog()+"");   //经纬度
        map.put("lat", houseContentBean.getLat()+"");
        map.put("unit", houseContentBean.getUnitId());
        map.put("floor", houseContentBean.getFloorId());
        map.put("total_floor", houseContentBean.getTotal_floorId());
        map.put("building_no", houseContentBean.getLouhao());
        map.put("house_number", houseContentBean.getMenpaihao());
        map.put("room", houseContentBean.getRoomId());
        map.put("hall", houseContentBean.getHallId());
        map.put("toilet", houseContentBean.getToiletId());
        map.put("jianzhu_area", houseContentBean.getJianzhuArea());
        map.put("taonei_area", houseContentBean.getTaoneiArea());
        map.put("orientation", houseContentBean.getOrientationId());
        map.put("dianti",houseContentBean.getDiantiId()); //是否有电梯
        map.put("elevator",houseContentBean.getTiID());   //梯户比例
        map.put("door",houseContentBean.getHuId());
        map.put("chanquannianxian",houseContentBean.getChanquannianxianId());
        map.put("jianzhuniandai", houseContentBean.getJianzhuniandaiId());
        map.put("fangwuyongtu", houseContentBean.getFangwuyontuId());
        map.put("premises_permit_ids", Utils.getListToString(arr));
        map.put("quanlixingzhi",houseContentBean.getQuanlixinzhiId());  //权利性质
        map.put("house_title", houseContentBean.getTitile());
        map.put("total_price", houseContentBean.getPrice()); //总价
        map.put("zhuangxiuleixing",houseContentBean.getZhuangxiuleixinId()); //装修类型
        map.put("fangwunianxian",houseContentBean.getGoumainianxianId());
        map.put("house_tag",Utils.getListToString(houseContentBean.getLable()));
        map.put("fangdongzishu",houseContentBean.getFwjsMessage());
        map.put("shifouweiyi", houseContentBean.getShifouweiyiId());
        map.put("xiaoqujieshao", houseContentBean.getXqjsMessage());
        map.put("fujinxuexiao", houseContentBean.getFjxxMessage());
        map.put("fangyuanyoushi", houseContentBean.getFyysMessage());
        map.put("yezhuxintai", houseContentBean.getYzxtMessage());
        map.put("shuifeixiangqing",houseContentBean.getSfxqMessage());
        map.put("huoququdao",houseContentBean.getQudaoId());//获取渠道
        // shenhe is always sent as "0" from this screen.
        map.put("shenhe", "0");

        // fastjson writes the list as a JSON array of id/type objects, such as
        // [{"id":"a1","type":"0"},{"id":"b2","type":"1"}].
        map.put("image_ids", JSONObject.toJSONString(collectImgList));
        map.put("collect_id", collectData.getId());

        map.put("thirdparty_agent_name", collectData.getThirdparty_agent_name());
        map.put("thirdparty_agent_company", collectData.getThirdparty_agent_company());
        map.put("thirdparty_agent_mobile", collectData.getThirdparty_agent_mobile());


        // Retrofit refuses a null form field; an absent value is sent empty, as the rental twin does.
        for (Map.Entry<String,String> entry : map.entrySet()) {
            // setValue on an entry makes no structural change, so updating values while iterating
            // the HashMap does not throw ConcurrentModificationException.
            if (entry.getValue() == null) entry.setValue("");
        }
        // Posts the collected listing with the same scheduling and dialog handling as getImage;
        // the message given to showLoadingDialog is ignored by the override below.
        Api.getInstance().pushErshoufangByCollect(map)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("发布房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObjectBean -> {
                            // Closes the dialog first for every server reply; network errors take
                            // the second consumer instead.
                            dismissLoadingDialog("");
                                if (baseObjectBean.getCode() == 0) {
                                    ToastUtils.show("发布成功");
                                    String json = new Gson().toJson(houseContentBean);
                                    // houseTitle comes from the displayed title, so it can be "--"
                                    // when the record had no title; the bean's JSON travels under
                                    // select_house_synthetic_video.
                                    startActivity(new Intent(this, CollectHouseSuccessActivity.class)
                                            .putExtra("type",0)
                                            .putExtra("serial_number", baseObjectBean.getData().getSerial_number())
                                            .putExtra("houseTitle", tv_house_title.getText().toString())
                                            .putExtra("isCollectHouse", true)
                                            .putExtra("images", collectData.getImages())
                                            .putExtra("select_house_synthetic_video", json));
                                    // Finishing removes the preview, so going back from the
                                    // success screen does not return to it.
                                    finish();
                                } else if (baseObjectBean.getCode() == RxScheduler.PARAMETER_ERROR) {
                                    // A parameter error from the server takes the same path as a
                                    // failed checkData: the bean is saved and the form opens,
                                    // while the preview stays open beneath it.
                                    Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                                    //到填写页面
                                    String json = new Gson().toJson(houseContentBean);
                                    SharedPreUtils.getInstance(AppManager.getTopActivity()).saveHouseSell(json);
                                    startActivity(new Intent(CollectHousePreviewForSecondActivity.this, PushErshoufangActivity1.class)
                                            .putExtra("isCollectHouse", true)
                                            .putExtra("images", collectData.getImages())
                                            .putExtra("collect_id", collectData.getId())
                                            .putExtra("thirdparty_agent_name", collectData.getThirdparty_agent_name())
                                            .putExtra("thirdparty_agent_company", collectData.getThirdparty_agent_company())
                                            .putExtra("thirdparty_agent_mobile", collectData.getThirdparty_agent_mobile()));

                                } else {
                                    // Other codes are left to StateUtils.codeAnalysis with the
                                    // server message.
                                    StateUtils.codeAnalysis(this, baseObjectBean.getCode(), baseObjectBean.getMsg());
                                }
                        },
                        e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));

    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("确认信息");
    }

    private void initRecyclerView() {
        // Three columns; the adapter starts with the images from the intent and is refilled by
        // getImage.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CollectHouseImagePreviewAdapter(this, collectData.getImages());
        recyclerView.setAdapter(adapter);
    }

    private void showData(CollectErShouFangBean.DataBean.HouseDetailsBean bean) {
        // Every empty field shows "--"; numeric text gets its unit appended, so price "120"
        // becomes "120万元" and area "89" becomes "89㎡".
        tv_house_title.setText(TextUtils.isEmpty(bean.getHouse_title()) ? "--" : bean.getHouse_title());
        id_selling_price.setText(TextUtils.isEmpty(bean.getTotal_price()) ? "--" : (bean.getTotal_price() + "万元"));
        String room = TextUtils.isEmpty(bean.getRoom()) ? "--" : bean.getRoom();
        String hall = TextUtils.isEmpty(bean.getHall()) ? "--" : bean.getHall();
        String toilet = TextUtils.isEmpty(bean.getToilet()) ? "--" : bean.getToilet();
        // Each part defaults on its own: room "3", an empty hall and toilet "1" give "3室--厅1卫".
        id_hall_room.setText(room + "室" + hall + "厅" + toilet + "卫");
        id_house_area.setText(TextUtils.isEmpty(bean.getJianzhu_area()) ? "--" : (bean.getJianzhu_area() + "㎡"));

        txt_dj.setText(TextUtils.isEmpty(bean.getUnit_price()) ? "--" : (bean.getUnit_price() + "元/㎡"));
        //总楼层
        txt_zlc.setText(TextUtils.isEmpty(bean.getTotal_floor()) ? "--" : bean.getTotal_floor());
        //朝向
        txt_cx.setText(TextUtils.isEmpty(bean.getOrientation_text()) ? "--" : bean.getOrientation_text());
        //装修
        txt_zx.setText(TextUtils.isEmpty(bean.getZhuangxiuleixing_text()) ? "--" : bean.getZhuangxiuleixing_text());
        //所属经纪人
        txt_jjrxm.setText(TextUtils.isEmpty(bean.getThirdparty_agent_name()) ? "--" : bean.getThirdparty_agent_name());
        //经纪人电话
        txt_jjrdh.setText(TextUtils.isEmpty(bean.getThirdparty_agent_mobile()) ? "--" : bean.getThirdparty_agent_mobile());
        //所属经纪公司
        txt_ssjjgs.setText(TextUtils.isEmpty(bean.getThirdparty_agent_company()) ? "--" : bean.getThirdparty_agent_company());
        // A new bean is built on each call and holds only the fields set below; fields not set
        // here, such as uid and menpaihao, are posted with whatever the new bean holds, with nulls
        // sent as empty strings.
        houseContentBean = new PushErshoufangContentBean();

        houseContentBean.setProvinceId(bean.getProvince_id());//省ID
        houseContentBean.setProvince(bean.getProvince_name());

        houseContentBean.setCityId(bean.getCity_id());//城市ID
        houseContentBean.setCity(bean.getCity_name());

        houseContentBean.setAreaId(bean.getDistrict_id());//区域ID
        houseContentBean.setArea(bean.getDistrict_name());

        houseContentBean.setHouseName(bean.getHouse_name());

        houseContentBean.setFloorId(bean.getFloor());
        houseContentBean.setTotal_floorId(bean.getTotal_floor());
        houseContentBean.setRoomId(bean.getRoom());
        houseContentBean.setHallId(bean.getHall());
        houseContentBean.setToiletId(bean.getToilet());
        houseContentBean.setOrientationId(bean.getOrientation());
        houseContentBean.setJianzhuniandaiId(bean.getJianzhuniandai());
        houseContentBean.setUnitId(bean.getUnit());
        houseContentBean.setLouhao(bean.getBuilding_no());

        houseContentBean.setTaoneiArea(bean.getTaonei_area());
        houseContentBean.setJianzhuArea(bean.getJianzhu_area());

        // Empty coordinates become 0, which checkData's latitude rule then rejects.
        houseContentBean.setLat(TextUtils.isEmpty(bean.getLat()) ? 0 : Double.parseDouble(bean.getLat()));  //纬度
        houseContentBean.setLog(TextUtils.isEmpty(bean.getLng()) ? 0 : Double.parseDouble(bean.getLng()));

        // Only the first four permit images fill slots 1 to 4; any further ones are ignored.
        if (bean.getHouse_premises_permit_images() != null) {
            for (int i = 0; i < bean.getHouse_premises_permit_images().size(); i++) {
                UploadimgBean.DataBean dataBean = bean.getHouse_premises_permit_images().get(i);
                if (i == 0) {
                    houseContentBean.setImage1Id(dataBean.getId());
                    houseContentBean.setImage1(dataBean.getImage());
                } else if (i == 1) {
                    houseContentBean.setImage2Id(dataBean.getId());
                    houseContentBean.setImage2(dataBean.getImage());
                } else if (i == 2) {
                    houseContentBean.setImage3Id(dataBean.getId());
                    houseContentBean.setImage3(dataBean.getImage());
                } else if (i == 3) {
                    houseContentBean.setImage4Id(dataBean.getId());
                    houseContentBean.setImage4(dataBean.getImage());
                }
            }
        }


        houseContentBean.setPrice(bean.getTotal_price());
        houseContentBean.setTitile(bean.getHouse_title());

        houseContentBean.setZhuangxiuleixinId(bean.getZhuangxiuleixing());

        houseContentBean.setLable(bean.getHouse_tag());

        houseContentBean.setFangwuyontuId(bean.getFangwuyongtu());
        houseContentBean.setChanquannianxianId(bean.getChanquannianxian());

        houseContentBean.setXqjsMessage(bean.getXiaoqujieshao());
        houseContentBean.setFwjsMessage(bean.getFangwujieshao());
        houseContentBean.setFjxxMessage(bean.getFujinxuexiao());
        houseContentBean.setFyysMessage(bean.getFangyuanyoushi());

    }


    /**
     * The message is ignored; only the base progress dialog is shown.
     */
    @Override
    public void showLoadingDialog(String message) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // A non-empty message, such as the handled exception text, is toasted after closing; the
        // empty string used on server replies only closes the dialog.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }
}

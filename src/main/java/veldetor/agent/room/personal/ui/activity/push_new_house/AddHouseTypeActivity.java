/*
 * Collects one house type of a property (name, room layout, kitchens, area range, labels, a
 * description, one picture and a switch) and sends it to the server to add it or to update it.
 * onCreate reads the two serial numbers from the intent, builds the pickers and lists, and loads
 * the stored values only when the house type serial number is present. Labels and description come
 * back from child screens through onActivityResult, and a photo that is taken or picked is
 * compressed and uploaded, with the returned id filling the single picture slot. submit checks the
 * fields in order and posts one map to the add or the edit endpoint.
 */
package veldetor.agent.room.personal.ui.activity.push_new_house;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.suke.widget.SwitchButton;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.model.CommonBean;
import veldetor.agent.room.personal.ui.activity.new_house.adapter.HouseLableAdapter;
import veldetor.agent.room.personal.ui.activity.push_new_house.model.EditHouseTypeBean;
import veldetor.agent.room.personal.ui.activity.pushhouse.HouseMessageActivity;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;
import veldetor.agent.room.personal.view.PhotographDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 添加或编辑楼盘 "serial_number_quarters" 的一个户型；带 "serial_number_house_type" 时是编辑。
 * 保存成功后通知 GlobalObserverHelper.house_type，户型管理列表随之刷新。
 */
public class AddHouseTypeActivity extends BaseActivity {

    /**
     * Request codes for the label and description screens; onActivityResult also handles the
     * literal codes 1 and 2 for camera and album, so these values must stay distinct from those.
     */
    private static final int REQUEST_LABLE = 201;
    private static final int REQUEST_HXMS = 202;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.id_huxing_name_num)
    EditText idHuxingNameNum;
    @BindView(R.id.id_huxingjiegou_tv)
    TextView idHuxingjiegouTv;
    @BindView(R.id.id_chufang_tv)
    TextView idChufangTv;
    @BindView(R.id.id_area_num)
    EditText idAreaNum;
    @BindView(R.id.id_xiaoqubiaoqian_tv)
    TextView idXiaoqubiaoqianTv;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.tv_hxms)
    TextView tvHxms;
    @BindView(R.id.id_hxms_tv)
    TextView tvHxmsTv;
    @BindView(R.id.tv_bitian)
    TextView tvBitian;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_img_little_recycle)
    RecyclerView idImgLittleRecycle;
    @BindView(R.id.sw_button)
    SwitchButton swButton;
    @BindView(R.id.id_area_num_max)
    EditText areaNumMax;

    /**
     * Both serial numbers are read once in onCreate; every add-versus-edit choice below (title,
     * initial load, endpoint, success text) tests serial_number_house_type.
     */
    private String serial_number_quarters;
    private String serial_number_house_type;
    /**
     * room, hall, toilet and chufang hold the chosen counts as digit strings; they stay null until
     * a picker or the edit load sets them, and submit requires only room.
     */
    private String room;
    private String hall;
    private String toilet;
    private String chufang;
    /**
     * Starts as an empty string rather than null, so an untouched description is sent as an empty
     * value.
     */
    private String huxingmiaoshu = "";
    /**
     * Shared with lableAdapter, so setLable changes it in place instead of replacing it.
     */
    private final ArrayList<String> lable = new ArrayList<>();
    private HouseLableAdapter lableAdapter;
    /**
     * 户型图只有一张：id 为空时是“添加图片”位。
     */
    private final List<UploadimgBean.DataBean> imgList = new ArrayList<>();
    private BaseQuickAdapter<UploadimgBean.DataBean, BaseViewHolder> imgAdapter;
    /**
     * Target of a camera shot, created just before the camera opens and read again when request 1
     * returns.
     */
    private File file;

    private OptionsPickerView<String> jiegouPicker;
    private OptionsPickerView<String> chufangPicker;
    /**
     * Option lists for the pickers, filled once in initPickers and handed to the pickers each time
     * they open.
     */
    private final List<String> roomList = new ArrayList<>();
    private final List<String> hallList = new ArrayList<>();
    private final List<String> toiletList = new ArrayList<>();
    private final List<String> chufangList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_house_type);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        serial_number_quarters = getIntent().getStringExtra("serial_number_quarters");
        serial_number_house_type = getIntent().getStringExtra("serial_number_house_type");
        initToolbar();
        initPickers();
        initLableRecycle();
        initImgRecycle();
        // Only edit mode fetches stored values; add mode starts from empty fields and the empty
        // picture slot.
        if (!TextUtils.isEmpty(serial_number_house_type)) {
            getEditData();
        }
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText(TextUtils.isEmpty(serial_number_house_type) ? "添加户型" : "编辑户型");
        tvHxms.setText("户型描述");
        idTvTitle.setText("户型图");
        tvBitian.setText("（必填）");
    }

    private void initPickers() {
        // Rooms run from 1 to 9, while halls and toilets run from 0 to 5 and kitchens from 0 to 3,
        // so only the room wheel's index differs from the count it stands for.
        for (int i = 1; i <= 9; i++) {
            roomList.add(i + "室");
        }
        for (int i = 0; i <= 5; i++) {
            hallList.add(i + "厅");
            toiletList.add(i + "卫");
        }
        for (int i = 0; i <= 3; i++) {
            chufangList.add(i + "厨");
        }
        jiegouPicker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            // option1 is a zero-based index into roomList, which starts at one room, hence the +1;
            // hall and toilet lists start at zero, so their index is the count itself. Example:
            // indexes 2, 1, 1 store 3, 1, 1 and show 3室1厅1卫.
            room = String.valueOf(option1 + 1);
            hall = String.valueOf(option2);
            toilet = String.valueOf(option3);
            idHuxingjiegouTv.setText(roomList.get(option1) + hallList.get(option2) + toiletList.get(option3));
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)
                .build();
        chufangPicker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            // chufangList starts at zero, so the chosen index equals the kitchen count, e.g. index
            // 1 stores "1" and shows 1厨.
            chufang = String.valueOf(option1);
            idChufangTv.setText(chufangList.get(option1));
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)
                .build();
    }

    private void initLableRecycle() {
        rvLable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lableAdapter = new HouseLableAdapter(R.layout.item_house_lable, lable);
        rvLable.setAdapter(lableAdapter);
    }

    private void initImgRecycle() {
        // Seeds the single picture slot with an empty id, which the adapter draws as the add-photo
        // cell; every later step reads and writes index 0 of this list.
        imgList.add(new UploadimgBean.DataBean("", ""));
        idImgLittleRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new BaseQuickAdapter<UploadimgBean.DataBean, BaseViewHolder>(R.layout.item_push_house_img, imgList) {
            @Override
            protected void convert(BaseViewHolder helper, UploadimgBean.DataBean item) {
                // An empty id marks the add cell: tv_pai is shown, the delete icon hidden and the
                // image cleared; a set id shows the delete icon and loads the stored image.
                // edit_image_group is always hidden.
                boolean empty = TextUtils.isEmpty(item.getId());
                helper.setGone(R.id.tv_pai, empty);
                helper.setGone(R.id.iv_del, !empty);
                helper.setGone(R.id.edit_image_group, false);
                if (empty) {
                    // Clearing the drawable matters because rows are recycled; without it a
                    // removed picture could stay on screen.
                    helper.setImageDrawable(R.id.iv_img, null);
                } else {
                    Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_img));
                }
                // Registers iv_del as the child view that the child-click listener below receives.
                helper.addOnClickListener(R.id.iv_del);
            }
        };
        idImgLittleRecycle.setAdapter(imgAdapter);
        // One dialog is built and reused; its two buttons are set again each time it is shown.
        PhotographDialog photographDialog = new PhotographDialog(this);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The choice dialog opens only while the slot is empty, so tapping a set picture does
            // nothing, and the isShowing check keeps a second tap from showing it twice.
            if (TextUtils.isEmpty(imgList.get(0).getId()) && !photographDialog.isShowing()) {
                photographDialog.show();
                photographDialog.setFirstButton("拍照", v -> {
                    // Named from the current time in milliseconds inside the external cache
                    // directory; the same field is compressed when request 1 comes back.
                    file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                    IntentUtils.checkCameraPermission(this, file);
                });
                photographDialog.setSecondButton("相册", v -> IntentUtils.takeSd(this));
            }
        });
        imgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // iv_del is the only registered child view, so any child click empties slot 0 whatever
            // the position, which brings back the add cell.
            imgList.get(0).setId("");
            imgList.get(0).setImage("");
            imgAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Loads the stored house type and copies each value into the fields and views; labels and
     * picture go through setLable and slot 0, so submit later reads them exactly as it reads user
     * input.
     */
    private void getEditData() {
        Api.getInstance().editHouseType(serial_number_quarters, serial_number_house_type)
                .compose(RxScheduler.<EditHouseTypeBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog(""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty tag closes the dialog without a toast; the error handler passes the
                    // handled error text instead, which dismissLoadingDialog then shows.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        EditHouseTypeBean.DataBean data = bean.getData();
                        idHuxingNameNum.setText(data.getName());
                        room = data.getRoom();
                        hall = data.getHall();
                        toilet = data.getToilet();
                        chufang = data.getChufang();
                        // The layout label is rebuilt only when room is present, because room is
                        // what submit checks; the text also becomes the huxingjiegou value that
                        // submit sends.
                        if (!TextUtils.isEmpty(room)) {
                            idHuxingjiegouTv.setText(room + "室" + hall + "厅" + toilet + "卫");
                        }
                        if (!TextUtils.isEmpty(chufang)) {
                            idChufangTv.setText(chufang + "厨");
                        }
                        idAreaNum.setText(data.getArea());
                        areaNumMax.setText(data.getArea_max());
                        // A null description becomes an empty string, keeping the field's non-null
                        // starting state.
                        huxingmiaoshu = data.getHuxingmiaoshu() == null ? "" : data.getHuxingmiaoshu();
                        tvHxmsTv.setText(huxingmiaoshu);
                        // The switch is on only for the exact string "1", matching the "1" or "0"
                        // that submit sends back.
                        swButton.setChecked("1".equals(data.getIs_zhuli()));
                        if (!TextUtils.isEmpty(data.getLabel())) {
                            // Stored labels are comma-joined, so "a,b" becomes two labels;
                            // Arrays.asList gives a fixed-size view, which setLable copies into
                            // the shared list.
                            setLable(Arrays.asList(data.getLabel().split(",")));
                        }
                        if (!TextUtils.isEmpty(data.getImage_id())) {
                            imgList.get(0).setId(data.getImage_id());
                            imgList.get(0).setImage(data.getImage());
                            imgAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any non-zero code is passed to StateUtils.codeAnalysis together with the
                        // server message.
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * Clears and refills the shared list in place and hands it to the adapter; the counter reads
     * 已选3个 for three labels and is blank for none.
     */
    private void setLable(List<String> values) {
        lable.clear();
        lable.addAll(values);
        lableAdapter.setNewData(lable);
        idXiaoqubiaoqianTv.setText(lable.isEmpty() ? "" : "已选" + lable.size() + "个");
    }

    /**
     * The name and area rows focus their inputs; the picker rows first hide the soft keyboard so
     * it does not cover the picker.
     */
    @OnClick({R.id.id_huxing_name_rl, R.id.id_huxing_jiegou_ll, R.id.id_chufang_ll, R.id.id_area_rl, R.id.id_xiaoqubiaoqian_ll, R.id.id_hxms_ll, R.id.id_cancle, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_huxing_name_rl:
                showInput(idHuxingNameNum);
                break;
            case R.id.id_area_rl:
                showInput(idAreaNum);
                break;
            case R.id.id_huxing_jiegou_ll:
                closeInput();
                // The three lists are set on every open; setNPicker keeps the wheels independent,
                // so any hall and toilet count can pair with any room count.
                jiegouPicker.setNPicker(roomList, hallList, toiletList);
                jiegouPicker.show();
                break;
            case R.id.id_chufang_ll:
                closeInput();
                chufangPicker.setPicker(chufangList);
                chufangPicker.show();
                break;
            case R.id.id_xiaoqubiaoqian_ll:
                // Sends a copy of the current labels as a Serializable ArrayList; the chosen
                // labels come back under the same "lable" key with REQUEST_LABLE.
                startActivityForResult(new Intent(this, CheckedHouseTypeLableActivity.class)
                        .putExtra("lable", (Serializable) new ArrayList<>(lable)), REQUEST_LABLE);
                break;
            case R.id.id_hxms_ll:
                // Passes the current text, a hint and a 200-character limit; the edited text
                // returns under HouseMessageActivity.STARTHOUSEMESSAGE with REQUEST_HXMS.
                startActivityForResult(new Intent(this, HouseMessageActivity.class)
                        .putExtra("str", huxingmiaoshu)
                        .putExtra("hint", "请输入户型描述")
                        .putExtra("maxLenth", 200), REQUEST_HXMS);
                break;
            case R.id.id_cancle:
                finish();
                break;
            case R.id.tv_complete:
                submit();
                break;
        }
    }

    /**
     * getCurrentFocus returns null when no view has focus, hence the check before closing the
     * keyboard.
     */
    private void closeInput() {
        if (getCurrentFocus() != null) {
            Utils.closeSoftInput(this, getCurrentFocus());
        }
    }

    /**
     * 名称、结构、面积和户型图必填，依次检查只提示第一项；最大面积可空，填了不能小于面积。
     */
    private void submit() {
        String name = idHuxingNameNum.getText().toString().trim();
        String area = idAreaNum.getText().toString().trim();
        String areaMax = areaNumMax.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入户型名称");
            return;
        }
        if (TextUtils.isEmpty(room)) {
            ToastUtils.show("请选择户型结构");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            ToastUtils.show("请输入户型面积");
            return;
        }
        // Both areas are parsed only when a maximum is given: area 90 with maximum 80 is refused,
        // maximum 90 equal to area 90 passes, and a non-number in either field shows the format
        // message. Without a maximum, area is sent unparsed.
        if (!TextUtils.isEmpty(areaMax)) {
            try {
                if (Double.parseDouble(areaMax) < Double.parseDouble(area)) {
                    ToastUtils.show("最大面积不能小于最小面积");
                    return;
                }
            } catch (NumberFormatException e) {
                ToastUtils.show("请输入正确的面积");
                return;
            }
        }
        // The picture is required; an empty id in slot 0 means nothing has been uploaded yet.
        if (TextUtils.isEmpty(imgList.get(0).getId())) {
            ToastUtils.show("请上传户型图");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("serial_number_quarters", serial_number_quarters);
        map.put("name", name);
        map.put("room", room);
        map.put("hall", hall);
        map.put("toilet", toilet);
        // A kitchen count that was never picked is sent as 0.
        map.put("chufang", TextUtils.isEmpty(chufang) ? "0" : chufang);
        // huxingjiegou is the shown label, such as 3室1厅1卫, sent alongside the separate counts.
        map.put("huxingjiegou", idHuxingjiegouTv.getText().toString());
        map.put("area", area);
        // area_max is sent as an empty string when left blank.
        map.put("area_max", areaMax);
        map.put("label", Utils.getListToString(lable));
        map.put("huxingmiaoshu", huxingmiaoshu);
        map.put("image_id", imgList.get(0).getId());
        map.put("is_zhuli", swButton.isChecked() ? "1" : "0");
        Observable<CommonBean> request;
        // Without a house type serial number the add endpoint is used; otherwise that serial
        // number joins the map and the edit endpoint is called.
        if (TextUtils.isEmpty(serial_number_house_type)) {
            request = Api.getInstance().addHouseType(map);
        } else {
            map.put("serial_number_house_type", serial_number_house_type);
            request = Api.getInstance().editHouseType(map);
        }
        request.compose(RxScheduler.<CommonBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog(""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ToastUtils.show(TextUtils.isEmpty(serial_number_house_type) ? "添加成功" : "编辑成功");
                        // Notifies the house_type observers before the screen closes, so any
                        // screen listening there can reload.
                        GlobalObserverHelper.house_type.notifyObservers("");
                        finish();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * Results that are not RESULT_OK are ignored; the four branches are chosen by request code,
     * with 1 for camera and 2 for album.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LABLE && resultCode == RESULT_OK && data != null) {
            setLable((List<String>) data.getSerializableExtra("lable"));
        } else if (requestCode == REQUEST_HXMS && resultCode == RESULT_OK && data != null) {
            huxingmiaoshu = data.getStringExtra(HouseMessageActivity.STARTHOUSEMESSAGE);
            tvHxmsTv.setText(huxingmiaoshu);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            compress(file);
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // The album result gives a content Uri, turned into a File by IntentUtils before
            // compression.
            compress(IntentUtils.getFileFromUri(uri, this));
        }
    }

    /**
     * A null source ends here without any message to the user.
     */
    private void compress(File source) {
        if (source == null) {
            return;
        }
        // ignoreBy(100) leaves images under 100 KB uncompressed; a success starts the upload of
        // the resulting file.
        Luban.with(this).load(source).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File targetFile) {
                sendPhoto(targetFile);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("图片处理失败");
            }
        }).launch();
    }

    private void sendPhoto(File targetFile) {
        // File.length returns 0 both for an empty file and for one that does not exist, so both
        // are skipped without uploading.
        if (targetFile.length() <= 0) {
            return;
        }
        // The file is sent as a multipart part named "image" with its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), targetFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", targetFile.getName(), requestFile);
        // 户型图的图片类型是 5。
        Api.getInstance().upLoadNewHouseImg("5", user.getToken(), "1",
                "Android " + Build.VERSION.SDK, Constant.VERSION, System.currentTimeMillis() / 1000 + "",
                "0", "YOUR_API_SECRET", body)
                .compose(RxScheduler.<UploadimgBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("上传图片"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // The id is stored as text in slot 0; submit sends it as image_id, and a
                        // non-empty id also makes the cell show the picture and its delete icon.
                        imgList.get(0).setId(bean.getData().getId() + "");
                        imgList.get(0).setImage(bean.getData().getImage());
                        imgAdapter.notifyDataSetChanged();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    /**
     * The tag is ignored; this only shows the shared progress dialog.
     */
    @Override
    public void showLoadingDialog(String tag) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String tag) {
        closeProgressDialog();
        // A non-empty tag carries error text, shown after the failure prefix; success paths pass
        // an empty tag, so no toast appears.
        if (!TextUtils.isEmpty(tag)) {
            ToastUtils.show("请求失败" + tag);
        }
    }
}

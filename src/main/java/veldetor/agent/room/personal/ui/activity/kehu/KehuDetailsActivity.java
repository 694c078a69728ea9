/*
 * Loads one customer's details and follow-up records and, for types other than 1, lets the agent
 * write a new follow-up with a way, text, next date and up to three pictures. onCreate reads the
 * customer number, builds the record list, builds the form only when it can be opened, and then
 * starts the detail and record requests. A picture goes from the photo dialog to the camera or
 * album, returns through onActivityResult, and is compressed and uploaded; its id then lands in
 * the image cell tapped last (childPosition). submitGenjin sends the chosen way, text, picture ids
 * and date, then resets the form and reloads the records.
 */
package veldetor.agent.room.personal.ui.activity.kehu;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.Constant;
import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.kehu.adapter.KeyuanGenjinAdapter;
import veldetor.agent.room.personal.ui.activity.kehu.model.KeyuanDetailsBean;
import veldetor.agent.room.personal.ui.activity.kehu.model.KeyuanGenjinListBean;
import veldetor.agent.room.personal.ui.activity.second_house.adapter.SearchLableAdapter;
import veldetor.agent.room.personal.ui.activity.second_house.model.ItemSearchHouseGenjinBean;
import veldetor.agent.room.personal.ui.activity.second_house.model.UploadimgBean;
import veldetor.agent.room.personal.ui.activity.wode.adapter.FeedbackImageAdapter;
import veldetor.agent.room.personal.utils.IntentUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.PhotographDialog;
import veldetor.agent.room.personal.view.TakeOrderDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 客源详情: the customer of the "customer_number" extra with its demand and follow-up records,
 * and a form to add a follow-up (way, content, next date and up to three images). "type" 1 comes
 * from the manager's list of all customers, which only looks: the form is not offered there.
 */
public class KehuDetailsActivity extends BaseActivity {

    /**
     * Cap on picture cells: once the third picture is uploaded, no add cell is appended.
     */
    private static final int MAX_IMAGES = 3;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_renk)
    ImageView ivRenk;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_yixiang)
    TextView tvYixiang;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_hx)
    TextView tvHx;
    @BindView(R.id.money_type)
    TextView moneyType;
    @BindView(R.id.tv_zonjia)
    TextView tvZonjia;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.tv_yt)
    TextView tvYt;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_lc)
    TextView tvLc;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.rv_genjin)
    RecyclerView rvGenjin;
    @BindView(R.id.tv_add_genjin)
    TextView tvAddGenjin;
    @BindView(R.id.ll_genjin_form)
    LinearLayout llGenjinForm;
    @BindView(R.id.rv_genjin_type)
    RecyclerView rvGenjinType;
    @BindView(R.id.et_genjin_content)
    EditText etGenjinContent;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.rv_genjin_img)
    RecyclerView rvGenjinImg;

    /**
     * Taken from the "customer_number" extra; it keys every request about this customer.
     */
    private String customerNumber;
    /**
     * 1: opened from the manager's list of all customers; 0 or absent: the agent's own customer.
     */
    private int type;
    /**
     * Filled by the detail response; until then the call button does nothing.
     */
    private String mobile;
    /**
     * Refilled in place by getGenjinListData, which hands the same list back to the adapter.
     */
    private List<KeyuanGenjinListBean.DataBean.ListBean> genjinList = new ArrayList<>();
    private KeyuanGenjinAdapter genjinAdapter;
    /**
     * The follow-up ways; the one with its show flag set is the chosen way.
     */
    private List<ItemSearchHouseGenjinBean> genjinTypeList = new ArrayList<>();
    private SearchLableAdapter genjinTypeAdapter;
    /**
     * Uploaded images first; while fewer than three, an empty entry last is the "add" cell.
     */
    private List<UploadimgBean.DataBean> imageList = new ArrayList<>();
    private FeedbackImageAdapter imageAdapter;
    /**
     * Index of the image cell tapped last; the next uploaded picture is written there, whichever
     * source it came from.
     */
    private int childPosition;
    /**
     * Camera target, read back by onActivityResult for request 1.
     */
    private File file;
    private TimePickerView timePicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_kehu_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        unbinder = ButterKnife.bind(this);
        customerNumber = getIntent().getStringExtra("customer_number");
        type = getIntent().getIntExtra("type", 0);
        initToolbarNav(toolbar);
        toolbarTitle.setText("客源详情");
        initGenjinRecycle();
        // The form starts closed; tv_add_genjin opens it.
        llGenjinForm.setVisibility(View.GONE);
        // Type 1 only views: the write button is hidden, and the form setup and its options
        // request are skipped.
        if (type == 1) {
            tvAddGenjin.setVisibility(View.GONE);
        } else {
            initGenjinForm();
            getGenjinOptions();
        }
        // The two requests run independently; only the details request shows the progress dialog.
        getKeyuanDetails();
        getGenjinListData();
    }

    private void initGenjinRecycle() {
        rvGenjin.setLayoutManager(new LinearLayoutManager(this));
        rvGenjin.setNestedScrollingEnabled(false);
        genjinAdapter = new KeyuanGenjinAdapter(R.layout.item_keyuan_genjin, genjinList);
        // Inflated with no parent; the adapter shows it while the record list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.view_recycle_empty, null);
        ((TextView) emptyView.findViewById(R.id.id_msg)).setText("暂无跟进记录");
        genjinAdapter.setEmptyView(emptyView);
        rvGenjin.setAdapter(genjinAdapter);
    }

    private void initGenjinForm() {
        // Four ways per row.
        rvGenjinType.setLayoutManager(new GridLayoutManager(this, 4));
        genjinTypeAdapter = new SearchLableAdapter(R.layout.item_search_lable, genjinTypeList);
        rvGenjinType.setAdapter(genjinTypeAdapter);
        // One way per follow-up: the tapped one is chosen and the others are not.
        genjinTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < genjinTypeList.size(); i++) {
                genjinTypeList.get(i).setShow(i == position);
            }
            genjinTypeAdapter.notifyDataSetChanged();
        });

        rvGenjinImg.setLayoutManager(new GridLayoutManager(this, 3));
        // The list starts with one empty entry, the add cell; its empty id is what tells it apart
        // from an uploaded picture.
        imageList.add(new UploadimgBean.DataBean("", ""));
        imageAdapter = new FeedbackImageAdapter(R.layout.item_upload_house_img2, imageList);
        rvGenjinImg.setAdapter(imageAdapter);
        final PhotographDialog photographDialog = new PhotographDialog(this);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A filled cell is replaced by the new picture, the "add" cell gets a new one.
            childPosition = position;
            // The dialog opens only if it is not already showing, and both of its buttons are set
            // again each time it opens.
            if (!photographDialog.isShowing()) {
                photographDialog.show();
                photographDialog.setFirstButton("拍照", v -> {
                    photographDialog.dismiss();
                    // A new file name from the current milliseconds for each shot, so an earlier
                    // photo is not overwritten.
                    file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                    IntentUtils.checkCameraPermission(this, file);
                });
                photographDialog.setSecondButton("相册", v -> {
                    photographDialog.dismiss();
                    // The album result comes back as request 2, with a Uri in its data.
                    IntentUtils.takeSd(this);
                });
            }
        });
        // After a picture is removed, an add cell is appended if the list is empty or ends with an
        // uploaded picture. For example, [A, B, C] minus B gives [A, C, add], while [A, add] minus
        // A gives [add] with no second add cell.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            imageList.remove(position);
            if (imageList.isEmpty() || !TextUtils.isEmpty(imageList.get(imageList.size() - 1).getId())) {
                imageList.add(new UploadimgBean.DataBean("", ""));
            }
            imageAdapter.setNewData(imageList);
        });

        // Only year, month and day can be picked; submitGenjin sends the formatted text from
        // tvNextTime as it is.
        timePicker = new TimePickerBuilder(this, (date, v) ->
                tvNextTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)))
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    private void getKeyuanDetails() {
        // Shows the progress dialog. Code 0 fills the header from data.edit; other codes go to
        // StateUtils.codeAnalysis.
        Api.getInstance().keyuanDetailsInfo(customerNumber)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("客源详情"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        setKeyuanView(bean.getData().getEdit());
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    private void setKeyuanView(KeyuanDetailsBean.DataBean.EditBean bean) {
        mobile = bean.getMobile();
        // Once loaded, the customer's name replaces the title "客源详情".
        toolbarTitle.setText(bean.getNick_name());
        // Sex "2" reads 女士; any other value reads 先生.
        tvName.setText(bean.getNick_name() + ("2".equals(bean.getSex()) ? " 女士" : " 先生"));
        tvMobile.setText(bean.getMobile());
        ivRenk.setVisibility(View.VISIBLE);
        // A null rank is turned into "" because switching on a null String throws. That value and
        // any rank other than A to D hide the icon.
        switch (bean.getRank() == null ? "" : bean.getRank()) {
            case "A":
                ivRenk.setImageResource(R.drawable.ico_a);
                break;
            case "B":
                ivRenk.setImageResource(R.drawable.ico_b);
                break;
            case "C":
                ivRenk.setImageResource(R.drawable.ico_c);
                break;
            case "D":
                ivRenk.setImageResource(R.drawable.ico_d);
                break;
            default:
                ivRenk.setVisibility(View.GONE);
                break;
        }
        tvYixiang.setText(bean.getYixiang());
        tvLaiyuan.setText(bean.getSource());
        tvStatus.setText(bean.getCustomer_status());
        tvCreatTime.setText("录入时间：" + bean.getInput_time());
        tvCity.setText(orNone(bean.getYixiangquyu()));
        tvHouseName.setText(orNone(bean.getXiaoqu_name()));
        tvHx.setText(orNone(bean.getHuxing_str()));
        // Same rule as the add screen: rental intentions label the price as monthly rent, and all
        // others as a total price in 万元.
        if ("租房".equals(bean.getYixiang()) || "业主出租".equals(bean.getYixiang())) {
            moneyType.setText("租金（元/月）");
        } else {
            moneyType.setText("总价（万元）");
        }
        tvZonjia.setText(range(bean.getZongjia_min(), bean.getZongjia_max()));
        tvMj.setText(range(bean.getArea_min(), bean.getArea_max()));
        tvYt.setText(orNone(bean.getFangwuyongtu_str()));
        tvZx.setText(orNone(bean.getZhuangxiuleixing_str()));
        tvLc.setText(orNone(bean.getFloor_type_str()));
        tvRemarks.setText(orNone(bean.getRemarks()));
    }

    private static String orNone(String text) {
        // TextUtils.isEmpty is true for null as well as "", so both show 暂无.
        return TextUtils.isEmpty(text) ? "暂无" : text;
    }

    /**
     * "80-120", only one bound alone, "暂无" for none.
     */
    private static String range(String min, String max) {
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            return "暂无";
        }
        // Here exactly one bound is present; for example, min "80" with max null gives "80".
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            return TextUtils.isEmpty(min) ? max : min;
        }
        return min + "-" + max;
    }

    private void getGenjinListData() {
        // No progress dialog; errors go straight to a toast. This runs at start and after each
        // saved follow-up, and the list is cleared and refilled, so a null list shows the empty
        // view.
        Api.getInstance().getKeyuanGenjinList(customerNumber, "")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        genjinList.clear();
                        if (bean.getData().getList() != null) {
                            genjinList.addAll(bean.getData().getList());
                        }
                        genjinAdapter.setNewData(genjinList);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> ToastUtils.show(ExceptionHelper.handleException(throwable)));
    }

    private void getGenjinOptions() {
        // Loads the follow-up ways for the form's grid; it is called only when the form is built.
        Api.getInstance().initEdtKeyuanGenjin()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        genjinTypeList.clear();
                        if (bean.getData().getGenjin_type() != null) {
                            genjinTypeList.addAll(bean.getData().getGenjin_type());
                        }
                        genjinTypeAdapter.setNewData(genjinTypeList);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> ToastUtils.show(ExceptionHelper.handleException(throwable)));
    }

    @OnClick({R.id.iv_call, R.id.tv_add_genjin, R.id.tv_next_time, R.id.tv_genjin_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call:
                // Before the details arrive, mobile is null and the tap is ignored.
                if (TextUtils.isEmpty(mobile)) {
                    return;
                }
                new TakeOrderDialog(this).builder().setTitle(mobile)
                        .setNegativeButton()
                        .setPositiveButton("拨打", v -> {
                            // ACTION_DIAL opens the dialer with the number filled in; the call
                            // itself is left to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + mobile));
                            startActivity(intent);
                        }).show();
                break;
            case R.id.tv_add_genjin:
                // The form opens when hidden and closes when shown, and the button text follows
                // it, reading 收起 while open.
                boolean open = llGenjinForm.getVisibility() != View.VISIBLE;
                llGenjinForm.setVisibility(open ? View.VISIBLE : View.GONE);
                tvAddGenjin.setText(open ? "收起" : "写跟进");
                break;
            case R.id.tv_next_time:
                timePicker.show();
                break;
            case R.id.tv_genjin_submit:
                submitGenjin();
                break;
        }
    }

    private void submitGenjin() {
        String genjinType = "";
        // Keeps the id of the last flagged way; an empty result means no way is chosen.
        for (ItemSearchHouseGenjinBean item : genjinTypeList) {
            if (item.isShow()) {
                genjinType = String.valueOf(item.getId());
            }
        }
        String content = etGenjinContent.getText().toString().trim();
        if (genjinType.isEmpty()) {
            ToastUtils.show("请选择跟进方式");
            return;
        }
        if (content.isEmpty()) {
            ToastUtils.show("请输入跟进内容");
            return;
        }
        // Only cells with an uploaded id are sent, joined by commas, so the add cell is skipped.
        // For example, [A, B, add] sends "idA,idB", and no pictures send "".
        List<String> ids = new ArrayList<>();
        for (UploadimgBean.DataBean image : imageList) {
            if (!TextUtils.isEmpty(image.getId())) {
                ids.add(image.getId());
            }
        }
        // The next date is sent as shown, or as "" when none was picked.
        Api.getInstance().pushKeyuanGenjinItem(customerNumber, genjinType, TextUtils.join(",", ids), content,
                tvNextTime.getText().toString())
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("写跟进"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        ToastUtils.show("跟进成功");
                        // The form is cleared only on success, so a rejected follow-up keeps what
                        // was typed.
                        resetGenjinForm();
                        getGenjinListData();
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    private void resetGenjinForm() {
        // Returns to the starting state: no way chosen, no text or date, a single add cell and the
        // form closed.
        for (ItemSearchHouseGenjinBean item : genjinTypeList) {
            item.setShow(false);
        }
        genjinTypeAdapter.notifyDataSetChanged();
        etGenjinContent.setText("");
        tvNextTime.setText("");
        imageList.clear();
        imageList.add(new UploadimgBean.DataBean("", ""));
        imageAdapter.setNewData(imageList);
        llGenjinForm.setVisibility(View.GONE);
        tvAddGenjin.setText("写跟进");
    }

    /**
     * Request 1 is the camera (the photo is in file), 2 the album (its Uri in the data). The
     * picture is compressed and uploaded into the tapped cell.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any request other than 1 or 2, leaves the cells as they are.
        if (resultCode != RESULT_OK) {
            return;
        }
        File picked = null;
        if (requestCode == 1) {
            picked = file;
        } else if (requestCode == 2 && data != null) {
            // An album pick is turned into a File from its Uri; a null data intent means there is
            // nothing to upload.
            picked = IntentUtils.getFileFromUri(data.getData(), this);
        }
        if (picked == null) {
            return;
        }
        // Luban leaves files of 100 KB or less uncompressed and compresses larger ones before the
        // upload; a compression error only shows a toast.
        Luban.with(this)
                .load(picked)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File compressed) {
                        upLoadImg(compressed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("图片处理失败");
                    }
                }).launch();
    }

    private void upLoadImg(File image) {
        // A missing or empty file has length 0, so nothing is sent.
        if (image.length() <= 0) {
            ToastUtils.show("上传失败");
            return;
        }
        // The picture goes as the multipart part "image" under its file name; other arguments
        // carry the user's token, the platform with its SDK level, the app version and the time in
        // seconds.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", image.getName(), requestFile);
        Api.getInstance().upLoadKeyuanGenjinImg(part, user.getToken(), "1", "Android " + Build.VERSION.SDK,
                Constant.VERSION, System.currentTimeMillis() / 1000 + "", "0", "YOUR_UPLOAD_SECRET")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("上传图片"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        // childPosition is read when the response arrives, not when the picture
                        // was picked.
                        UploadimgBean.DataBean cell = imageList.get(childPosition);
                        // Checked before the id is set. Filling the add cell grows the list by a
                        // new add cell while it is under MAX_IMAGES: [A, add] becomes [A, B, add],
                        // and [A, B, add] becomes [A, B, C]. Replacing a filled picture keeps the
                        // size.
                        boolean wasAddCell = TextUtils.isEmpty(cell.getId());
                        cell.setId(bean.getData().getId());
                        cell.setImage(bean.getData().getImage());
                        if (wasAddCell && imageList.size() < MAX_IMAGES) {
                            imageList.add(new UploadimgBean.DataBean("", ""));
                        }
                        imageAdapter.setNewData(imageList);
                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, throwable -> dismissLoadingDialog(ExceptionHelper.handleException(throwable)));
    }

    @Override
    public void showLoadingDialog(String tag) {
        // The tag is ignored; every call shows the same progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Only a non-empty message, such as an error text, is shown as a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }
}

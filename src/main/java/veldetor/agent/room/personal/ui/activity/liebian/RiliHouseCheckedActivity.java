/*
 * Builds a sharing screen for a set of chosen listings, whose comma-separated ids and kind
 * ("xinfang", "ershoufang", "zufang" or "office_building") arrive in the launching Intent. On
 * start it loads and shows those listings, fetches a server-issued number, and pre-selects the
 * first template and first text offered by the server. The user can then change the date, QR kind,
 * template or text. Submit validates these choices and requests a QR code for the number. It then
 * opens ShareRiliSingleDialog with all selections, and when that dialog reports a path, the
 * selections are saved with addRili. The fields below are the shared state that these async
 * callbacks and activity results fill in.
 */
package veldetor.agent.room.personal.ui.activity.liebian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.kehu.model.ItemKeyuanXuanxianBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.ImgModelBean;
import veldetor.agent.room.personal.ui.activity.liebian.model.TextModelBean;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.NewHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.RentHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.SecondHouseListAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.adapter.ResidenceListAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.model.AllResidenceListResponse;
import veldetor.agent.room.personal.utils.GsonUtils;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.ShareRiliSingleDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class RiliHouseCheckedActivity extends BaseActivity {

    private static final String TAG = "RiliHouseCheckedActivit";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.id_room_recycle)
    RecyclerView idRoomRecycle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;

    @BindView(R.id.tv_select_model)
    TextView tvSelectModel;
    @BindView(R.id.tv_select_wenan)
    TextView tvSelectWenan;
    /**
     * Built once in initPickerView and shown from the tv_time click; its callback is the only code
     * that overwrites tvTime after initData.
     */
    private TimePickerView pickerViewHouse;
    /**
     * Single-column picker over contract1; the chosen row's shown value becomes tvQrCode's text,
     * which getQrCode later compares against fixed strings.
     */
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Comma-separated listing ids from the "jingxuanfangyuan" extra; used for the toolbar count,
     * the listing fetch, the QR relevance_value, the share dialog and addRili.
     */
    private String jingxuanSelectHouseNum;
    /**
     * Selects both which listing fetch runs in getIntentData and which QR type getQrCode sends;
     * values outside the four handled ones get neither.
     */
    private String houseFlag;
    /**
     * Template fields: seeded from the first server template in getRiliModelData and replaced by
     * request 2 in onActivityResult; selectTitle is what submit checks.
     */
    private String selectTitle;
    private String selectImg;
    private int selectId;
    /**
     * Set by the first server text in getTextModelData or by request 3 in onActivityResult; empty
     * blocks submit.
     */
    private String selectText;
    /**
     * Filled asynchronously by getRiliNumber; getQrCode refuses to run while it is empty and sends
     * it as biz_relevance_value, and addRili sends it first.
     */
    private String number;

    /**
     * Option rows for pvNoLinkOptions; the picker's options1 index is used directly into this
     * list, so order here is display order.
     */
    private List<ItemKeyuanXuanxianBean> contract1 = new ArrayList<>();

    /**
     * Stays an empty list unless the house flag is "office_building", where it is replaced by the
     * JSON list passed in the Intent.
     */
    private List<AllResidenceListResponse.DataBean.ListBean> houseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_checked_rili_house);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Views must be bound before getIntentData, because the office_building branch sets the
        // RecyclerView's adapter synchronously.
        unbinder = ButterKnife.bind(this);
        // Must run before initToolbar, which splits jingxuanSelectHouseNum to count listings.
        getIntentData();
        initToolbar();
        initPickerView();
        initData();

        // Started in parallel with the other requests; if it has not returned or failed by submit
        // time, getQrCode asks the user to retry and fetches again.
        getRiliNumber();
    }

    /**
     * Fetches the number that later ties the QR code and the saved record together; no loading
     * dialog is shown for it.
     */
    private void getRiliNumber() {
        Api.getInstance()
                .riliAddPage()
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            // Code 0 stores the number; any other code is passed to
                            // StateUtils.codeAnalysis and number stays as it was.
                            if (bean.getCode() == 0) {
                                number=bean.getData().getNumber();
                            } else {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        },
                        e -> {
                            // A transport error only toasts; number stays empty, so the next
                            // submit triggers another fetch.
                            ToastUtils.show(ExceptionHelper.handleException(e));
                        }
                );
    }

    /**
     * Reads the ids and kind, then loads the listing list for that kind; there is no else branch,
     * so an unknown kind leaves the list empty.
     */
    private void getIntentData() {
        jingxuanSelectHouseNum = getIntent().getStringExtra("jingxuanfangyuan");
        houseFlag = getIntent().getStringExtra("house_flag");
        if (houseFlag.equals("xinfang")) {
            getYIxianHouseDataNew();
        } else if (houseFlag.equals("ershoufang")) {
            getYIxianHouseData();
        } else if (houseFlag.equals("zufang")) {//出租
            getYixuanHouseDataRent();
        } else if (houseFlag.equals("office_building")) {//写字楼
            // Office listings are not fetched; they come fully as a JSON string in the "list"
            // extra, which getQrCode also forwards unchanged to the share dialog.
            houseList = GsonUtils.parseArray(getIntent().getStringExtra("list"), AllResidenceListResponse.DataBean.ListBean.class);
            getResidenceSelect();
        }
    }

    /**
     * Shows the parsed office listings without a network call; a null or empty list leaves the
     * RecyclerView without an adapter.
     */
    private void getResidenceSelect() {
        if (houseList != null && houseList.size() > 0) {
            idRoomRecycle.setLayoutManager(new LinearLayoutManager(RiliHouseCheckedActivity.this));
            ResidenceListAdapter residenceListAdapter = new ResidenceListAdapter(R.layout.item_residence, houseList);
            idRoomRecycle.setAdapter(residenceListAdapter);
        }
    }

    /**
     * 获取出租的精选房源
     */
    private void getYixuanHouseDataRent() {
        Api.getInstance()
                .rentSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs at subscription time, so the progress dialog is up before the
                        // request starts.
                        showLoadingDialog("获取房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            // An empty message closes the progress dialog without a toast; an
                            // empty list then leaves the RecyclerView blank.
                            dismissLoadingDialog("");
                            List<RentHouseListBean.DataBean.ListBean> list = bean.getData().getList();
                            if (list != null && list.size() > 0) {
                                idRoomRecycle.setLayoutManager(new LinearLayoutManager(RiliHouseCheckedActivity.this));
                                RentHouseListAdapter linearPoolAdapter = new RentHouseListAdapter(R.layout.item_house_new, list, true);
                                idRoomRecycle.setAdapter(linearPoolAdapter);
                            }
                        },
                        e -> {
                            // Errors close the dialog and toast the text ExceptionHelper derives
                            // from the exception.
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        }
                );
    }

    private void initToolbar() {
        // The toolbar count is the number of comma-separated pieces, e.g. "11,25,37" gives three;
        // String.split drops trailing empty pieces, so "11,25," gives two.
        String[] split = jingxuanSelectHouseNum.split(",");
        toolbarTitle.setText("已选" + split.length + "套房源");
        initToolbarNav(toolbar);
    }

    /**
     * Fills defaults so submit can pass without the user touching anything: today's date, the
     * first template, the first text and the listing QR kind.
     */
    private void initData() {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence +1; no zero padding is added, so a January day gives
        // "Y-1-D".
        tvTime.setText(year + "-" + (month + 1) + "-" + day);
        getRiliModelData();
        getTextModelData();
        // This default equals one of the two picker rows and one of the strings getQrCode
        // recognises, so submit works without opening the picker.
        tvQrCode.setText("房源二维码");
    }

    /**
     * 模板
     */
    private void getRiliModelData() {
        // Failures are swallowed: on error or a non-zero code selectTitle stays empty and submit
        // asks the user to choose a template.
        Api.getInstance()
                .getShareModel("rili")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            // Closes whatever progress dialog is open, silently, since an empty
                            // message produces no toast.
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                List<ImgModelBean.DataBean.ListBean> list = bean.getData().getList();
                                if (list != null && list.size() > 0) {
                                    // The first template becomes the default choice with the same
                                    // three fields a picked template provides through request 2.
                                    selectId = list.get(0).getTemplate_id();
                                    selectTitle = list.get(0).getTemplate_title();
                                    selectImg = list.get(0).getImage();
                                    tvSelectModel.setText("已选择，重新选择");
                                }
                            }
                        },
                        e -> {
                        }
                );
    }

    /**
     * 文案
     */
    private void getTextModelData() {
        // Same pattern as the template fetch: errors are ignored and an empty result leaves
        // selectText empty, which blocks submit.
        Api.getInstance()
                .getShareText("rili")
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                List<TextModelBean.DataBean.ListBean> list = bean.getData().getList();
                                if (list != null && list.size() > 0) {
                                    // Only the text of the first entry is kept; the label change
                                    // tells the user a choice already exists.
                                    selectText = list.get(0).getText();
                                    tvSelectWenan.setText("已选择，重新选择");
                                }
                            }
                        },
                        e -> {
                        }
                );
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored; only the base class progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Callers pass "" to close silently and an error text to close and toast it.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    /**
     * Handles the six clickable views; only id_submit leads to a network call.
     */
    @OnClick({R.id.id_cancle, R.id.id_submit, R.id.tv_select_model, R.id.tv_select_wenan, R.id.tv_qr_code, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_cancle:
                finish();
                break;
            case R.id.id_submit:
                // Checks run in order and the first missing value stops submit with its own toast;
                // the QR check relies on tvQrCode's text, not on a separate field.
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    ToastUtils.show("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(selectTitle)) {
                    ToastUtils.show("请选择模板");
                    return;
                }
                if (TextUtils.isEmpty(selectText)) {
                    ToastUtils.show("请选择文案");
                    return;
                }
                if (TextUtils.isEmpty(tvQrCode.getText().toString())) {
                    ToastUtils.show("请选择二维码种类");
                    return;
                }
                // All local checks passed; the number check happens inside getQrCode because it
                // depends on the async fetch.
                getQrCode();
                break;
            case R.id.tv_select_model:
                Intent intent = new Intent(RiliHouseCheckedActivity.this, RiliModelActivity.class);
                // Request code 2 is the template case handled in onActivityResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_select_wenan:
                Intent intent1 = new Intent(RiliHouseCheckedActivity.this, RiliSelectWenanActivity.class);
                // Request code 3 is the text case handled in onActivityResult.
                startActivityForResult(intent1, 3);
                break;
            case R.id.tv_qr_code:
                pvNoLinkOptions.show();
                break;
            case R.id.tv_time:
                pickerViewHouse.show();
                break;
            default:
                break;
        }
    }

    private void getQrCode() {

        // Without the server number the QR request cannot be tied to a record, so the user is told
        // to retry and the fetch is restarted; the user must tap submit again.
        if (TextUtils.isEmpty(number)) {
            ToastUtils.show("请求失败，请稍后再试");
            getRiliNumber();
            return;
        }

        // Each branch adds type, relevance_field and relevance_value for the chosen QR kind; a
        // text that matches none of them adds only the three biz keys below.
        HashMap<String, String> stringHashMap = new HashMap<>();
        if (tvQrCode.getText().toString().equals("公司二维码")) {
            stringHashMap.put("type", "shop_home");
            stringHashMap.put("relevance_field", "shop_serial_number");
            stringHashMap.put("relevance_value", user.getShop_serial_number());
        } else if (tvQrCode.getText().toString().equals("门店二维码")) {
            stringHashMap.put("type", "store_home");
            stringHashMap.put("relevance_field", "store_serial_number");
            stringHashMap.put("relevance_value", user.getStore_serial_number());
        } else if (tvQrCode.getText().toString().equals("个人二维码")) {
            stringHashMap.put("type", "agent_info");
            stringHashMap.put("relevance_field", "personnel_serial_number");
            stringHashMap.put("relevance_value", user.getPersonnel_serial_number());
        } else if (tvQrCode.getText().toString().equals("房源二维码")) {
            // For listing codes the house kind decides the type; new houses use
            // serial_number_quarters while the other three kinds use serial_number, and in each
            // case the value is the whole comma-separated id string.
            if (houseFlag.equals("xinfang")) {
                stringHashMap.put("type", "xinfang_details");
                stringHashMap.put("relevance_field", "serial_number_quarters");
                stringHashMap.put("relevance_value", jingxuanSelectHouseNum);
            } else if (houseFlag.equals("ershoufang")) {
                stringHashMap.put("type", "ershoufang_details");
                stringHashMap.put("relevance_field", "serial_number");
                stringHashMap.put("relevance_value", jingxuanSelectHouseNum);
            } else if (houseFlag.equals("office_building")) {//写字楼
                stringHashMap.put("type", "office_building_details");
                stringHashMap.put("relevance_field", "serial_number");
                stringHashMap.put("relevance_value", jingxuanSelectHouseNum);
            } else if (houseFlag.equals("zufang")) {
                stringHashMap.put("type", "zufang_details");
                stringHashMap.put("relevance_field", "serial_number");
                stringHashMap.put("relevance_value", jingxuanSelectHouseNum);
            }
        }
        // These three keys attach the code to this screen's server number regardless of QR kind.
        stringHashMap.put("biz_type", "house_calendar");
        stringHashMap.put("biz_relevance_field", "number");
        stringHashMap.put("biz_relevance_value", number);

        Api.getInstance()
                .getQrCode(stringHashMap)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("加载中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                String code_img = "";
                                // The xcx_erweima image is preferred; erweima_with_logo is used
                                // only when it is empty.
                                if (StringUtil.isEmpty(bean.getData().getXcx_erweima())) {
                                    code_img = bean.getData().getErweima_with_logo();
                                } else {
                                    code_img = bean.getData().getXcx_erweima();
                                }

                                // The dialog gets the image, the ids, the kind, the QR kind text,
                                // user profile fields, the template image, date and text, the raw
                                // office list extra and the short code; its three callbacks drive
                                // the progress dialog and the final save.
                                new ShareRiliSingleDialog(RiliHouseCheckedActivity.this, code_img, jingxuanSelectHouseNum, houseFlag,
                                        tvQrCode.getText().toString(), user.getShop_name(), user.getSingle_name(), selectImg,
                                        tvTime.getText().toString(), selectText, user.getToken(), user.getName(), user.getTouxiang_image(), getIntent().getStringExtra("list"),bean.getData().getShort_code(),
                                        new ShareRiliSingleDialog.Order() {
                                            @Override
                                            public void showDialog() {
                                                // Lets the dialog reuse this activity's progress
                                                // dialog while it works.
                                                showLoadingDialog("");
                                            }

                                            @Override
                                            public void dismisDialog(String path) {
                                                // The dialog reports a path when it finishes; the
                                                // progress dialog is closed first, then the record
                                                // is saved with that path.
                                                dismissLoadingDialog("");
                                                addRili(path);
                                            }

                                            @Override
                                            public void error(String msg) {
                                                // Closes the progress dialog and toasts the dialog's
                                                // error message.
                                                dismissLoadingDialog(msg);
                                            }
                                        }).builder().show();

                            } else {
                                // A non-zero code skips the dialog and goes to
                                // StateUtils.codeAnalysis.
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        },
                        e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        }
                );

    }

    /**
     * Sends the calendar record built from the current selections plus the path from the share
     * dialog. SelectId goes as text, for example 12 becomes "12". A failed save is shown to the
     * user.
     */
    final void addRili(String path) {
        Api.getInstance()
                .addRilihaofang(number,tvTime.getText().toString(), selectTitle, selectId + "", selectText, houseFlag, jingxuanSelectHouseNum, path)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            // Code 0 gives no feedback here, and no progress dialog is touched
                            // because dismisDialog already closed it before calling addRili.
                            if (bean.getCode() != 0) {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        },
                        e -> {
                            ToastUtils.show(ExceptionHelper.handleException(e));
                        }
                );
    }

    /**
     * Same flow as the other listing fetches, except new-house data lives under getHouses instead
     * of getList.
     */
    private void getYIxianHouseDataNew() {

        Api.getInstance()
                .newSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            dismissLoadingDialog("");
                            List<NewHouseListBean.DataBean.HousesBean> list = bean.getData().getHouses();
                            if (list != null && list.size() > 0) {
                                idRoomRecycle.setLayoutManager(new LinearLayoutManager(RiliHouseCheckedActivity.this));
                                NewHouseListAdapter linearPoolAdapter = new NewHouseListAdapter(R.layout.item_house_new, list, true);
                                idRoomRecycle.setAdapter(linearPoolAdapter);
                            }
                        },
                        e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        }
                );
    }

    /**
     * 已选择的房源
     */
    public void getYIxianHouseData() {
        Api.getInstance()
                .secondSelectedHouseList(jingxuanSelectHouseNum)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("获取房源");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            dismissLoadingDialog("");
                            // The list is shown with the shared new-house item layout; a null or
                            // empty list leaves the screen blank.
                            List<SecondHouseListBean.DataBean.ListBean> list = bean.getData().getList();
                            if (list != null && list.size() > 0) {
                                idRoomRecycle.setLayoutManager(new LinearLayoutManager(RiliHouseCheckedActivity.this));
                                SecondHouseListAdapter linearPoolAdapter = new SecondHouseListAdapter(R.layout.item_house_new, list, true);
                                idRoomRecycle.setAdapter(linearPoolAdapter);
                            }
                        },
                        e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        }
                );
    }

    /**
     * The date range is computed from today: start is two years back on the same month and day,
     * and end takes start's year plus four, so for a current year Y the range runs from Y-2 to
     * Y+2.
     */
    private void initPickerView() {
        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR) - 2;
        startDate.set(year, startDate.get(Calendar.MONTH) + 0, startDate.get(Calendar.DATE));

        Calendar endDate = Calendar.getInstance();
        int year1 = startDate.get(Calendar.YEAR) + 4;
        endDate.set(year1, endDate.get(Calendar.MONTH) + 0, endDate.get(Calendar.DATE));

        // Initial selection is now, matching the date initData writes.
        Calendar selectDate = Calendar.getInstance();

        final StringBuilder str = new StringBuilder();
        // The StringBuilder is reused across picks and cleared each time; Date.getYear counts from
        // 1900 and getMonth is zero-based, so the text is "Y-M-D" followed by two spaces, and that
        // text is sent as-is to the dialog and addRili.
        pickerViewHouse = new TimePickerBuilder(this, (date, v) -> {// 选中事件回调
            str.delete(0, str.length());
            str.append((date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + (date.getDate()) + "  ");
            tvTime.setText(str.toString());

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .isDialog(false)//是否显示为对话框样式
                .build();

        // Only the first column is used; options1 indexes contract1 directly.
        pvNoLinkOptions = new OptionsPickerBuilder(RiliHouseCheckedActivity.this, (options1, option2, options3, v) -> {
            tvQrCode.setText(contract1.get(options1).getShow_value());
        }).setCancelColor(getResources().getColor(R.color.character_dark))
                .isDialog(false)//是否显示为对话框样式
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.origin))
                .build();

        // Two rows are offered. getQrCode matches the shown text against fixed strings, so a shown
        // value that matches none of them sends no type.
        pvNoLinkOptions.setTitleText("请选择二维码");
        contract1.add(new ItemKeyuanXuanxianBean("个人二维码", "日历"));
        contract1.add(new ItemKeyuanXuanxianBean("房源二维码", "日历"));

        // One column only; null for the second and third columns.
        pvNoLinkOptions.setNPicker(contract1, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 carries a template choice; extras are read only on RESULT_OK, so a cancelled
        // pick keeps the previous or server-default template.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // A missing id extra falls back to 0.
                    selectId = data.getIntExtra("selectId", 0);
                    selectTitle = data.getStringExtra("selectTitle");
                    selectImg = data.getStringExtra("selectImg");
                    tvSelectModel.setText("已选择，重新选择");
                    Log.e(TAG, "selectTitle:" + selectTitle);
                    Log.e(TAG, "selectId:" + selectId);
                    Log.e(TAG, "selectImg:" + selectImg);
                }
                break;

            default:
                break;
        }

        // A separate switch handles request 3, the text choice; as above, a cancelled pick leaves
        // selectText unchanged.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    selectText = data.getStringExtra("selectText");
                    tvSelectWenan.setText("已选择，重新选择");
                    Log.e(TAG, "selectText:" + selectText);
                }
                break;


            default:
                break;
        }
    }
}

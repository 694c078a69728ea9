/*
 * Shows the details of one record picked by the "serial_number" intent extra: a header with image,
 * title, prices, layout text and tag chips, and a list of people rows under it. onCreate binds the
 * views, reads the extra, sets up the list, then starts the details request, and loadView fills
 * everything from the reply. Each row has two buttons that call caozuoGongfang with type 1 or 2,
 * and each successful action reloads the details. Both requests show the progress dialog on
 * subscribe and close it through dismissLoadingDialog, where an empty message means success.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.activity.wode.adapter.MyGongfangchiDetailAdapter;
import veldetor.agent.room.personal.ui.activity.wode.model.MyGongfangchiDetailsBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.HouseLabaleChildAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyGongfangchiDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set once in onCreate from the intent and sent as the only argument of the details request.
     * It is null when the extra is missing.
     */
    private String serial_number;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_gongxiang)
    ImageView ivGongxiang;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.rv_jjr_content)
    RecyclerView rvJjrContent;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    /**
     * The adapter is built over this same list, so a click position indexes straight into it.
     * loadView refills it in place instead of swapping in a new list.
     */
    List<MyGongfangchiDetailsBean.DataBean.ListBean> jjrList = new ArrayList<>();
    private MyGongfangchiDetailAdapter myJjrAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag is added before the content is set, so the layout is
        // inflated with the flag already in effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_my_gongfangchi_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Binding has to follow setContentView because the bound views are looked up in the
        // inflated layout. The returned unbinder is kept in a field of BaseActivity.
        unbinder = ButterKnife.bind(this);
        // Read before getGongfangDetailsBean runs, because that request sends this value.
        serial_number = getIntent().getStringExtra("serial_number");
        initToolbar();
        initRecycle();
        getGongfangDetailsBean();
    }

    private void initRecycle() {
        rvJjrContent.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty, so rows only appear after loadView fills jjrList.
        myJjrAdapter = new MyGongfangchiDetailAdapter(R.layout.item_gongfang_detail_jjr, jjrList);
        rvJjrContent.setAdapter(myJjrAdapter);
        // The two button ids map to action types: tv_wcgj sends 1 and tv_bwwx sends 2. A click on
        // any other child view falls through and does nothing.
        myJjrAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_wcgj:
                        caozuoGongfang(jjrList.get(position).getId(), 1);
                        break;
                    case R.id.tv_bwwx:
                        caozuoGongfang(jjrList.get(position).getId(), 2);
                        break;
                }
            }
        });
    }

    private void getGongfangDetailsBean() {
        Api.getInstance().myGongfangDetails(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The text passed here is ignored, because showLoadingDialog only opens
                        // the progress dialog.
                        showLoadingDialog("公房详情");
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            // An empty string closes the dialog without a toast. The reply code
                            // then decides between showing the data and passing the code and
                            // message to StateUtils.
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                loadView(bean.getData());
                            } else {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        },
                        e -> {
                            // On a transport or parse error, the helper's text goes to
                            // dismissLoadingDialog, which closes the dialog and shows it after the
                            // fixed prefix.
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        });

    }

    private void loadView(MyGongfangchiDetailsBean.DataBean data) {
        Glide.with(this).load(data.getImage()).into(ivImg);
        tvTitle.setText(data.getHouse_title());
        // Literal suffixes are added to the raw values, so a total price of 120 shows as "120万元"
        // and a unit price of 15000 shows as "15000元/m²".
        tvPrice.setText(data.getTotal_price() + "万元");
        tvPriceUnit.setText(data.getUnit_price() + "元/m²");
        // The layout line is built as, for example, room 3, hall 2 and area 89 giving "3室2厅 | 89㎡
        // | " followed by the orientation, a separator and the house name.
        tvLocation.setText(data.getRoom() + "室" + data.getHall() + "厅 | " + data.getJianzhu_area() + "㎡ | " + data.getOrientation() + " | 建面 " + data.getHouse_name());
        rvLable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<SecondHouseListBean.DataBean.ListBean.HouseTagBean> house_tag = data.getHouse_tag();
        List<String> list = new ArrayList<>();
        // Only text1 of each tag becomes a chip, in the order the server sends them. A fresh
        // adapter is made on every load, so a reload replaces the old chips.
        for (int i = 0; i < house_tag.size(); i++) {
            list.add(house_tag.get(i).getText1());
        }
        HouseLabaleChildAdapter lableChildAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, list);
        rvLable.setAdapter(lableChildAdapter);
        // Clearing and refilling keeps the list the adapter and the click handler share.
        // setNewData then redraws the rows from it.
        jjrList.clear();
        jjrList.addAll(data.getList());
        myJjrAdapter.setNewData(jjrList);
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("详情");
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message marks success and stays silent. Any other text is shown as a failure
        // toast.
        if (msg.length() > 0) {
            ToastUtils.show("请求失败" + msg);
        }

    }

    /**
     * type is 1 or 2, chosen by the clicked button. id is the row's id from jjrList.
     */
    private void caozuoGongfang(int id, int type) {
        Api.getInstance().caozuoGongfang(id, type)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("公房详情");
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            dismissLoadingDialog("");
                            if (bean.getCode() == 0) {
                                ToastUtils.show("操作成功");
                                // A successful action reloads the whole details view, so the rows
                                // show the server's new state rather than a change made locally.
                                getGongfangDetailsBean();

                            } else {
                                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                            }
                        },
                        e -> {
                            dismissLoadingDialog(ExceptionHelper.handleException(e));
                        });
    }
}

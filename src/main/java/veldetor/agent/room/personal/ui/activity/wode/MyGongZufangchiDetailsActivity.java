/*
 * Shows one listing's details, keyed by the serial_number intent extra, with a list of agent
 * entries that can each be acted on. onCreate binds the views and prepares the toolbar and the
 * agent list, then calls getGongfangDetailsBean. That method fetches the details on the IO
 * scheduler and passes the data to loadView on the main thread. Tapping an entry's follow-up or
 * invalid button sends caozuoGongfang, and a success response triggers a fresh details fetch.
 * jjrList is the one list shared by the adapter, the click handler and loadView.
 */
package veldetor.agent.room.personal.ui.activity.wode;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import veldetor.agent.room.personal.ui.activity.wode.adapter.MyGongZufangchiDetailAdapter;
import veldetor.agent.room.personal.ui.activity.wode.model.ZufangGongfangResponse;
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

/**
 * 我的公房池详情
 */
public class MyGongZufangchiDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
     * Read from the intent unchanged, so it is null when the extra is missing.
     */
    private String serial_number;
    /**
     * Owned by this activity and handed to the adapter. Item clicks index into it by adapter
     * position.
     */
    List<ZufangGongfangResponse.DataBean.ListBean> jjrList = new ArrayList<>();
    private MyGongZufangchiDetailAdapter myJjrAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent flag is set before the layout is inflated. The status bar is then tinted
        // white with the light-bar option.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_my_gongfangchi_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Must follow setContentView, because the views are looked up in the inflated layout. The
        // unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        serial_number = getIntent().getStringExtra("serial_number");

        // Order matters: the adapter must exist before the request, because loadView calls
        // setNewData on it.
        initToolbar();
        initRecycle();
        getGongfangDetailsBean();

    }

    //初始化RecycleView
    private void initRecycle() {
        rvJjrContent.setLayoutManager(new LinearLayoutManager(this));
        myJjrAdapter = new MyGongZufangchiDetailAdapter(R.layout.item_gongfang_detail_jjr, jjrList);
        rvJjrContent.setAdapter(myJjrAdapter);
        // Child clicks are routed by the clicked view's id. The position indexes jjrList, the same
        // list the adapter displays.
        myJjrAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //完成跟进
                    case R.id.tv_wcgj:
                        // The entry's server id, not its list position, identifies it in the
                        // request.
                        caozuoGongfang(jjrList.get(position).getId(), 1);
                        break;
                    //标为无效
                    case R.id.tv_bwwx:
                        caozuoGongfang(jjrList.get(position).getId(), 2);
                        break;
                }
            }
        });
    }

    private void getGongfangDetailsBean() {
        // The request runs on the IO scheduler, and the progress dialog is shown when the chain is
        // subscribed. Results are observed on the main thread, where views may be touched.
        Api.getInstance().myGongZufangDetails(serial_number)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("公房详情");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The dialog is closed first in both branches. The empty message suppresses
                    // the failure toast.
                    dismissLoadingDialog("");
                    if (response.getCode() == 0) {
                        ZufangGongfangResponse.DataBean bean = response.getData();
                        loadView(bean);

                    } else {
                        // Any non-zero code is handed to StateUtils.codeAnalysis together with the
                        // server message, and no views are updated.
                        StateUtils.codeAnalysis(this, response.getCode(), response.getMsg());
                    }
                }, e -> {
                    // Network or parsing errors are turned into text by ExceptionHelper, and
                    // dismissLoadingDialog shows that text as a failure toast.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                });
    }

    private void loadView(ZufangGongfangResponse.DataBean bean) {


        Glide.with(this)
                .load(bean.getImage())
                .into(ivImg);

        tvTitle.setText(bean.getHouse_title());
        // The rent gets the 万元 suffix appended directly, so the separate unit view is hidden.
        tvPrice.setText(bean.getZujin()+"万元");
        tvPriceUnit.setVisibility(View.GONE);
        // Example: room 3, hall 2, area 89, orientation 南 and name X give "3室2厅 | 89㎡ | 南 | 建面 X".
        tvLocation.setText(bean.getRoom()+"室"+bean.getHall()+"厅 | "+bean.getJianzhu_area()+"㎡ | "+bean.getOrientation()+" | 建面 "+bean.getHouse_name());
        //展示房源标签
        rvLable.setLayoutManager(new LinearLayoutManager(MyGongZufangchiDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        List<ZufangGongfangResponse.DataBean.HouseTagBean> house_tag = bean.getHouse_tag();
        List<String> houseLableList = new ArrayList<>();
        // Only each tag's text1 is kept, in tag order, for the horizontal label list.
        for (int i = 0; i < house_tag.size(); i++) {
            houseLableList.add(house_tag.get(i).getText1());
        }
        HouseLabaleChildAdapter houselabaleChildAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, houseLableList);
        rvLable.setAdapter(houselabaleChildAdapter);

        //展示经纪人信息
        jjrList.clear();
        // The list is cleared and refilled in place, so the adapter and the click handler keep
        // using the same list object. A re-fetch therefore replaces the entries rather than
        // appending to them.
        jjrList.addAll(bean.getList());
        myJjrAdapter.setNewData(jjrList);

    }


    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("详情");
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The message is ignored, and only the base class's progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // An empty message means success and produces no toast.
        if (msg.length() > 0) {
            Toast.makeText(this, "请求失败，" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * type carries the action picked by the tapped button. After a zero code the details are
     * requested again so the list reflects the change, which shows the loading dialog a second
     * time.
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
                        getGongfangDetailsBean();

                    } else {
                        StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
                    }
                }, e -> {
                    dismissLoadingDialog(ExceptionHelper.handleException(e));

                });

    }


}

/*
 * Shows one recommended house, either for sale or for rent as chosen by the int extra house_type,
 * and fetches its details using the string extra serial_number. onCreate inflates the layout,
 * binds the views, sets up the toolbar and then starts one of two requests. Each request runs on
 * the io scheduler, delivers on the main thread and passes response.getData() to the setValue
 * overload that the compiler picks from the payload type. Both overloads fill the image, title,
 * price, commission text, a horizontal tag strip and a vertical list adapter, and errors go to
 * ExceptionHelper instead.
 */
package veldetor.agent.room.personal.ui.activity.recommend.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.recommend.adapter.HouseTagAdapter;
import veldetor.agent.room.personal.ui.activity.recommend.adapter.ZuHouseTagAdapter;
import veldetor.agent.room.personal.ui.activity.recommend.model.RecommendHouseDetailsResponse;
import veldetor.agent.room.personal.ui.activity.recommend.model.RecommendHousezuDetailsResponse;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.HouseLabaleChildAdapter;
import veldetor.agent.room.personal.utils.StringUtil;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MeRecommendHouseDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView houseImage;
    @BindView(R.id.tv_title)
    TextView houseTitle;
    @BindView(R.id.tv_price)
    TextView housePrice;
    @BindView(R.id.rv_lable)
    RecyclerView tagLable;
    @BindView(R.id.tv_jiangli)
    TextView jiangli;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private HouseLabaleChildAdapter houseLabaleChildAdapter;
    private HouseTagAdapter houseTagAdapter;
    private ZuHouseTagAdapter zuHouseTagAdapter;
    private String serialNumber;
    private int houseType;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag is added before the layout is inflated, and then the bar
        // colour is set to white.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_me_recommend_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Must follow setContentView, because binding looks up each @BindView id in the inflated
        // layout; the returned Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        serialNumber = getIntent().getStringExtra("serial_number");
        // Defaults to 0 when the extra is absent, which matches neither case below, so no request
        // is sent and the views keep their layout state.
        houseType = getIntent().getIntExtra("house_type",0);
        initToolbar();
        // 1: house for sale, 2: house for rent
        switch (houseType){
            case 1:
                getHouseDetails();
                break;
            case 2:
                getZuHouseDetails();
                break;
        }
    }

    private void getZuHouseDetails() {
        // Rent path: the DataBean type of this result selects the RecommendHousezuDetailsResponse
        // overload of setValue.
        Api.getInstance().getMeRecommendHouseZufang(serialNumber)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setValue(response.getData());
                }, throwable -> {
                    ExceptionHelper.handleException(throwable);
                });
    }

    private void getHouseDetails() {
        // Sale path, using the same pipeline as the rent request, but its DataBean type routes the
        // result to the RecommendHouseDetailsResponse overload.
        Api.getInstance().getMeRecommendHouseDetails(serialNumber)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setValue(response.getData());
                }, throwable -> {
                    ExceptionHelper.handleException(throwable);
                });
    }

    private void setValue(RecommendHousezuDetailsResponse.DataBean data) {
        Glide.with(this).load(data.getHouse().getImage()).into(houseImage);
        // The title joins the name, the room count and the hall count with their unit characters,
        // followed by the orientation; for example, name A, room 2, hall 1 and orientation S give
        // A2室1厅  S.
        houseTitle.setText(data.getHouse().getHouse_name() + data.getHouse().getRoom() + "室" +
                data.getHouse().getHall() + "厅  " + data.getHouse().getOrientation());
        housePrice.setText(data.getHouse().getZujin() + "/月");
        // equals is called on the percentage string, so it is expected to be non-null; any value
        // other than 0 makes jiangli visible with a percent message.
        if (!data.getHouse().getBili_fangyuan().equals("0")) {
            jiangli.setVisibility(View.VISIBLE);
            jiangli.setText("获" + data.getHouse().getBili_fangyuan() + "%佣金奖励");
        }
        // Runs after the percentage check, so when both values are set the amount message wins;
        // for example, bili 5 and jine 200 leave the 200 amount text showing.
        if (!StringUtil.isEmpty(data.getHouse().getJine_fangyuan())) {
            jiangli.setVisibility(View.VISIBLE);
            jiangli.setText("获" + data.getHouse().getJine_fangyuan() + "元佣金奖励");
        }
        tagLable.setLayoutManager(new LinearLayoutManager(MeRecommendHouseDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Collects each tag's text1 in server order for the horizontal label strip.
        List<String> list = new ArrayList<>();
        for (RecommendHousezuDetailsResponse.DataBean.HouseBean.HouseTagBean text1 : data.getHouse().getHouse_tag()) {
            list.add(text1.getText1());
        }
        houseLabaleChildAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, list);
        tagLable.setAdapter(houseLabaleChildAdapter);
        zuHouseTagAdapter = new ZuHouseTagAdapter(MeRecommendHouseDetailsActivity.this, data.getList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(zuHouseTagAdapter);
    }

    private void setValue(RecommendHouseDetailsResponse.DataBean data) {
        Glide.with(this).load(data.getHouse().getImage()).into(houseImage);
        houseTitle.setText(data.getHouse().getHouse_name() + data.getHouse().getRoom() + "室" +
                data.getHouse().getHall() + "厅  " + data.getHouse().getOrientation());
        // The sale price is total_price followed by the 万 unit, whereas the rent overload appends
        // a per-month suffix to zujin.
        housePrice.setText(data.getHouse().getTotal_price() + "万");
        tagLable.setLayoutManager(new LinearLayoutManager(MeRecommendHouseDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        List<String> list = new ArrayList<>();
        for (RecommendHouseDetailsResponse.DataBean.HouseBean.HouseTagBean text1 : data.getHouse().getHouse_tag()) {
            list.add(text1.getText1());
        }
        houseLabaleChildAdapter = new HouseLabaleChildAdapter(R.layout.item_house_lable, list);
        tagLable.setAdapter(houseLabaleChildAdapter);
        // Same order as in the rent overload: a non-empty amount overrides the percentage text.
        // jiangli is never hidden here, so any hidden state comes from the layout.
        if (!data.getHouse().getBili_fangyuan().equals("0")) {
            jiangli.setVisibility(View.VISIBLE);
            jiangli.setText("获" + data.getHouse().getBili_fangyuan() + "%佣金奖励");
        }
        if (!StringUtil.isEmpty(data.getHouse().getJine_fangyuan())) {
            jiangli.setVisibility(View.VISIBLE);
            jiangli.setText("获" + data.getHouse().getJine_fangyuan() + "元佣金奖励");
        }
        houseTagAdapter = new HouseTagAdapter(MeRecommendHouseDetailsActivity.this, data.getList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(houseTagAdapter);
    }

    /**
     * Hands the toolbar to the inherited initToolbarNav, then sets a fixed title.
     */
    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarTitle.setText("推荐");
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void dismissLoadingDialog(String msg) {

    }
}

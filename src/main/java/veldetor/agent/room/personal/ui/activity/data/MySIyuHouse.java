/*
 * Shows a two-column grid of houses fetched from one of several endpoints and opens the matching
 * detail screen on tap. onCreate reads the title and fromType extras, binds views and sets up the
 * toolbar and grid. It then picks the fetch by comparing the title with a fixed literal: a match
 * runs getFangwenData, which also switches on fromType, and anything else runs getZhuanfaData.
 * Both requests append their result to the list the adapter was built on. Each subscription is
 * held in one CompositeDisposable that onDestroy disposes.
 */
package veldetor.agent.room.personal.ui.activity.data;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseActivity;
import veldetor.agent.room.personal.ui.activity.data.adapter.SiyuHouasAdapter;
import veldetor.agent.room.personal.ui.activity.data.model.SiyuHouseBean;
import veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity;
import veldetor.agent.room.personal.ui.activity.second_house.SecondHouseActivity;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MySIyuHouse extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_house)
    RecyclerView rvHouse;
    /**
     * The same list instance is handed to the adapter and indexed by the item click listener, so
     * grid positions line up with positions here.
     */
    List<SiyuHouseBean.DataBean.ListBean> list = new ArrayList<>();
    private SiyuHouasAdapter adapter;
    /**
     * Defaults to 1 when the extra is absent; only 1, 2 and 3 select an endpoint in
     * getFangwenData.
     */
    private int fromType = 1;
    private String title;
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_my_siyu_house);
        // ButterKnife.bind fills the @BindView fields that initToolbar and initHouseRecycle use
        // next, so binding must come before both calls.
        unbinder = ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        title = getIntent().getStringExtra("title");
        fromType = getIntent().getIntExtra("fromType", 1);
        initToolbar();
        initHouseRecycle();
        if (title.equals("访问最多的房源")) {
            getFangwenData();
        } else {
            getZhuanfaData();
        }

    }

    private void getFangwenData() {
        Observable<SiyuHouseBean> houseBeanObservable = null;
        switch (fromType) {
            case 1:
                houseBeanObservable = Api.getInstance().getSiyHouseFangwen();
                break;
            case 2:
                houseBeanObservable = Api.getInstance().getKuaiShouSiyHouseFangwen();
                break;
            case 3:
                houseBeanObservable = Api.getInstance().getDouYinSiyHouseFangwen();
                break;
        }
        // Any other fromType leaves the observable null, so no request is made, no loading dialog
        // appears and the grid keeps showing its empty view.
        if (houseBeanObservable == null) return;

        // doOnSubscribe sits below subscribeOn, so its callback runs on the thread that calls
        // subscribe, here the main thread in onCreate, and the dialog is shown before the request
        // starts.
        disposables.add(houseBeanObservable.compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog("访问最多");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // An empty string closes the dialog without a toast; the error path instead passes the
            // handled message so dismissLoadingDialog shows it.
            dismissLoadingDialog("");
            // A code of 0 is success; any other code goes to StateUtils.codeAnalysis with the
            // server message, and a null list leaves the grid unchanged.
            if (bean.getCode() == 0) {
                if (bean.getData().getList() != null) {
                    list.addAll(bean.getData().getList());
                    // The adapter receives its own list back, now with the new items appended, so
                    // it keeps the same data source and redraws it.
                    adapter.setNewData(list);
                }
            } else {
                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
            }
        }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e))));

    }

    /**
     * Uses a single endpoint whatever fromType is; result and error handling match getFangwenData.
     */
    private void getZhuanfaData() {
        disposables.add(Api.getInstance().getSiyHouseZhuanfa().compose(RxScheduler.observableTransformer()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog("转发最多");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            dismissLoadingDialog("");
            if (bean.getCode() == 0) {
                if (bean.getData().getList() != null) {
                    list.addAll(bean.getData().getList());
                    adapter.setNewData(list);
                }
            } else {
                StateUtils.codeAnalysis(this, bean.getCode(), bean.getMsg());
            }
        }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e))));
    }

    private void initHouseRecycle() {
        rvHouse.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SiyuHouasAdapter(R.layout.item_siyu_house, list);
        rvHouse.setAdapter(adapter);
        // The adapter shows this view in place of items while the list is empty, both before a
        // response arrives and after a failed or empty one.
        View view = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty, null);
        TextView textView = view.findViewById(R.id.id_msg);
        textView.setText("暂无信息");
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // house_type 1 opens NewHouseActivity keyed by serial_number_quarters; any other
                // value opens SecondHouseActivity keyed by serial_number. Tapping the third cell,
                // for example, gives position 2 and reads list.get(2).
                if (list.get(position).getHouse_type() == 1) {
                    startActivity(new Intent(MySIyuHouse.this, NewHouseActivity.class).putExtra("serial_number_quarters", list.get(position).getHouse().getSerial_number_quarters()));
                } else {
                    startActivity(new Intent(MySIyuHouse.this, SecondHouseActivity.class).putExtra("serial_number", list.get(position).getHouse().getSerial_number()));
                }
            }
        });
    }

    private void initToolbar() {
        toolbarTitle.setText(title);
        initToolbarNav(toolbar);
    }

    @Override
    public void showLoadingDialog(String tag) {
        // The tag is ignored, so both requests show the same progress dialog.
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String error) {
        closeProgressDialog();
        // Only a non-empty message produces a toast, made of the fixed prefix followed by that
        // message.
        if (error.length() > 0) {
            Toast.makeText(this, "请求失败，" + error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending responses from reaching the adapter or
        // the dialog once the activity is being torn down.
        disposables.dispose();
        super.onDestroy();
    }
}

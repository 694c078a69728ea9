/*
 * Fetches per-store figures for a date range and lays them out as a table split in two: the
 * adapter-backed name column, and plain LinearLayout rows of TextViews for the figures. loadStores
 * calls getStore off the main thread and hands the list to showList on it, which refills the
 * shared list and rebuilds one figure row per store. onCreateView must run first, since it binds
 * the views, adds the headings and creates the adapter that loadStores and showList use.
 */
package veldetor.agent.room.personal.ui.activity.statistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.base.BaseFragment;
import veldetor.agent.room.personal.ui.activity.data.MendianDataActivity;
import veldetor.agent.room.personal.ui.activity.statistics.model.StatisticsModelReponse;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics table of StatisticsActivity: one row per store of the shop for a date range. The
 * store names stay in a fixed column (recyclerView); the figures (titleLayout headings,
 * addDataRecyclerView rows) scroll sideways beside them. While clickable, a store name opens that
 * store's figures (MendianDataActivity).
 */
public class StatisticsListFragment extends BaseFragment {
    /**
     * Column headings; showList builds each row's figures in the same count and order, so a
     * heading added or moved here needs the figures array changed too, or the columns slip.
     */
    private static final String[] TITLES = {"新增房源", "新增客源", "客源跟进", "带看", "分享", "访客"};

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_add)
    LinearLayout addDataRecyclerView;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    /**
     * Read only when a name is clicked, so setClcik takes effect on later clicks without
     * rebuilding anything.
     */
    private boolean clcik = true;
    /**
     * The same object backs the adapter and the click listener; showList refills it in place, so a
     * clicked position indexes the row that is on screen.
     */
    private List<StatisticsModelReponse.DataBean.ListBean> list = new ArrayList<>();
    private BaseQuickAdapter<StatisticsModelReponse.DataBean.ListBean, BaseViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        for (String title : TITLES) {
            // Headings use the same cell() as figures, so each heading is exactly as wide as the
            // column of numbers beneath it.
            titleLayout.addView(cell(title, R.color.user_othermessage_text));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<StatisticsModelReponse.DataBean.ListBean, BaseViewHolder>(R.layout.item_statistics_name, list) {
            @Override
            protected void convert(BaseViewHolder helper, StatisticsModelReponse.DataBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getStore_name());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (clcik) {
                startActivity(new Intent(getActivity(), MendianDataActivity.class)
                        .putExtra("store_serial_number", list.get(position).getStore_serial_number())
                        .putExtra("name", list.get(position).getStore_name()));
            }
        });
        return view;
    }

    /**
     * Whether a store name opens that store's figures.
     */
    public void setClcik(boolean clcik) {
        this.clcik = clcik;
    }

    /**
     * Loads the table for start..end. The store figures are the shop's, so personnel_serial_number
     * narrows nothing here.
     */
    public void loadStores(String start, String end, String personnel_serial_number) {
        // doOnSubscribe shows the dialog as the request starts; observeOn moves both result and
        // error callbacks to the main thread, where the dialog and views are touched.
        Api.getInstance().getStore(start, end)
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("数据统计"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An empty message closes the dialog with no toast; a non-zero code is then
                    // reported through StateUtils.codeAnalysis instead.
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        showList(bean.getData().getList());
                    } else {
                        StateUtils.codeAnalysis(getActivity(), bean.getCode(), bean.getMsg());
                    }
                }, e -> dismissLoadingDialog(ExceptionHelper.handleException(e)));
    }

    private void showList(List<StatisticsModelReponse.DataBean.ListBean> stores) {
        list.clear();
        list.addAll(stores);
        adapter.setNewData(list);
        // Old rows go before new ones are added, or rows would pile up across loads: 3 stores,
        // then a reload with 2, leaves 2 rows, not 5.
        addDataRecyclerView.removeAllViews();
        for (StatisticsModelReponse.DataBean.ListBean store : list) {
            LinearLayout row = new LinearLayout(getActivity());
            row.setOrientation(LinearLayout.HORIZONTAL);
            // The k-th value lands under TITLES[k], so this order must stay in step with the
            // headings.
            int[] figures = {store.getXinzengluru_num(), store.getCustomer_num(), store.getGenjin_customer_num(),
                    store.getDaikan_num(), store.getFenxiang_num(), store.getFangke_num()};
            for (int figure : figures) {
                // Concatenation with an empty string turns the int into text, so a zero count
                // shows as 0.
                row.addView(cell(figure + "", R.color.character_dark));
            }
            addDataRecyclerView.addView(row);
        }
    }

    /**
     * One table cell, as wide as a heading and as tall as a name row.
     */
    private TextView cell(String text, int color) {
        TextView cell = new TextView(getActivity());
        // getDimension returns pixels as a float and the cast drops the fraction; every cell gets
        // the same width, so heading and figure rows line up.
        cell.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.statistics_cell_width),
                (int) getResources().getDimension(R.dimen.statistics_row_height)));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(ContextCompat.getColor(getActivity(), color));
        cell.setText(text);
        return cell;
    }

    @Override
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        closeProgressDialog();
        // Only a non-empty message, as from ExceptionHelper on a failed request, raises the toast
        // with the 请求失败， prefix.
        if (msg.length() > 0) {
            Toast.makeText(getActivity(), "请求失败，" + msg, Toast.LENGTH_SHORT).show();
        }
    }
}

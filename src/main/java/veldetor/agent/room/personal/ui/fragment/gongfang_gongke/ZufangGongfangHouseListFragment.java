/*
 * Swaps the parent fragment's list for rental listings while keeping the parent's filters, search
 * and paging state. These two overrides replace the parent's list set-up and loading, and
 * idRoomRecycle, page, limit, parameters() and emptyView() all come from the parent. This class
 * owns only the rental rows and their adapter. getHouseData(0) starts over at page 1, while
 * getHouseData(1), sent by load-more, appends the next page.
 */
package veldetor.agent.room.personal.ui.fragment.gongfang_gongke;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.rent_house.RentHouseDetails;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.GonfangchiRentHouseListAdapter;
import veldetor.agent.room.personal.utils.StateUtils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;
import veldetor.agent.room.personal.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 公房池：租房. The same filters, search and layout as the second-hand page (its view binding
 * serves this class too); the list holds the shared rentals, each opening its details.
 */
public class ZufangGongfangHouseListFragment extends GongfangHouseListFragment {

    /**
     * Rows shown by rentAdapter; a fresh load clears them and each page extends them.
     */
    private List<RentHouseListBean.DataBean.ListBean> rentList = new ArrayList<>();
    private GonfangchiRentHouseListAdapter rentAdapter;

    @Override
    protected void initRoomRecycle() {
        idRoomRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        rentAdapter = new GonfangchiRentHouseListAdapter(R.layout.item_house_new_share, rentList);
        idRoomRecycle.setAdapter(rentAdapter);
        // A row click opens RentHouseDetails keyed by the listing's serial_number, read from
        // rentList at the clicked position.
        rentAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(getContext(), RentHouseDetails.class).putExtra("serial_number", rentList.get(position).getSerial_number())));
        rentAdapter.setLoadMoreView(new CustomLoadMoreView());
        rentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; a failed page rolls it back, so a retry
                // asks for the same page.
                page++;
                getHouseData(1);
            }
        }, idRoomRecycle);
        rentAdapter.setEmptyView(emptyView());
    }

    @Override
    protected void getHouseData(int type) {
        // The rows are cleared and page is reset before parameters() is called, so the request is
        // built after the reset.
        if (type == 0) {
            rentList.clear();
            rentAdapter.notifyDataSetChanged();
            page = 1;
        }
        Api.getInstance()
                .getZufangGongfangHouseList(parameters())
                .compose(RxScheduler.<RentHouseListBean>observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog("租房公房列表"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoadingDialog("");
                    if (bean.getCode() == 0) {
                        List<RentHouseListBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null) {
                            rentList.addAll(list);
                        }
                        rentAdapter.setNewData(rentList);
                        // A short page (fewer than limit rows) or a null list ends load-more; a
                        // full page keeps it open.
                        if (list == null || list.size() < limit) {
                            rentAdapter.loadMoreEnd();
                        } else {
                            rentAdapter.loadMoreComplete();
                        }
                    } else {
                        StateUtils.codeAnalysis(getContext(), bean.getCode(), bean.getMsg());
                        // Only type 1, the load-more path, rolls page back and marks the footer as
                        // failed; a failed fresh load leaves page at 1.
                        if (type == 1) {
                            page--;
                            rentAdapter.loadMoreFail();
                        }
                    }
                }, e -> {
                    // Request errors close the dialog with the handled message and undo a
                    // load-more in the same way.
                    dismissLoadingDialog(ExceptionHelper.handleException(e));
                    if (type == 1) {
                        page--;
                        rentAdapter.loadMoreFail();
                    }
                });
    }
}

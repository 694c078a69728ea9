/*
 * Supplies the rental-house specifics to HouseListPageFragment by overriding its hooks: the
 * GlobalObserverHelper.rent_house observable, an adapter over row layout item_house_new, the rent
 * list request built from a parameter map, the extraction of rows from an answer, and the response
 * to a tapped row. The class keeps no fields of its own. The search text travels only in the
 * arguments bundle that newInstance sets.
 */
package veldetor.agent.room.personal.ui.fragment.houselist;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.RentHouseListAdapter;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * The rental houses list (see HouseListPageFragment); listens to
 * GlobalObserverHelper.rent_house. A row opens the house's details screen.
 */
public class RentHouseListFragment extends HouseListPageFragment<RentHouseListBean, RentHouseListBean.DataBean.ListBean> {

    /**
     * The house details screen of the rent area, named rather than linked so this list
     * builds on its own.
     */
    static final String DETAILS = "veldetor.agent.room.personal.ui.activity.rent_house.RentHouseDetails";

    /**
     * The search goes into arguments rather than a constructor parameter. Android recreates a
     * fragment through its no-argument constructor and restores only the arguments bundle.
     */
    public static RentHouseListFragment newInstance(String search) {
        RentHouseListFragment fragment = new RentHouseListFragment();
        fragment.setArguments(searchArgs(search));
        return fragment;
    }

    @Override
    protected Observable observable() {
        return GlobalObserverHelper.rent_house;
    }

    @Override
    protected BaseQuickAdapter<RentHouseListBean.DataBean.ListBean, BaseViewHolder> createAdapter(List<RentHouseListBean.DataBean.ListBean> list) {
        return new RentHouseListAdapter(R.layout.item_house_new, list, false);
    }

    @Override
    protected io.reactivex.Observable<RentHouseListBean> request(HashMap<String, String> params) {
        return Api.getInstance().getRentHouseList(params);
    }

    @Override
    protected List<RentHouseListBean.DataBean.ListBean> rows(RentHouseListBean bean) {
        // A missing data block gives null, not an empty list.
        return bean.getData() == null ? null : bean.getData().getList();
    }

    @Override
    protected void onRowClick(RentHouseListBean.DataBean.ListBean item, int position) {
        // The activity is started by class name, so a wrong DETAILS string fails only at run time,
        // when the activity cannot be found.
        startActivity(new Intent().setClassName(getContext(), DETAILS)
                .putExtra("serial_number", item.getSerial_number()));
    }
}

/*
 * Supplies the new-house parts of the shared paged list. HouseListPageFragment drives paging,
 * reloading and the empty view. This class only answers its hooks: which notice list to join,
 * which adapter draws the rows, which Api call fetches a page, how rows are taken from the answer,
 * and what a tap does.
 */
package veldetor.agent.room.personal.ui.fragment.houselist;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.NewHouseListAdapter;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.observable.GlobalObserverHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * The new-house projects list (see HouseListPageFragment); listens to
 * GlobalObserverHelper.new_house. A row opens the project's details screen.
 */
public class NewHouseListFragment extends HouseListPageFragment<NewHouseListBean, NewHouseListBean.DataBean.HousesBean> {

    /**
     * The project details screen of the new-house area, named rather than linked so this list
     * builds on its own.
     */
    static final String DETAILS = "veldetor.agent.room.personal.ui.activity.new_house.NewHouseActivity";

    /**
     * The keyword goes into the arguments so that it survives re-creation of the fragment. The
     * base reads it in onCreateView, and a null search leaves the keyword at "".
     */
    public static NewHouseListFragment newInstance(String search) {
        NewHouseListFragment fragment = new NewHouseListFragment();
        fragment.setArguments(searchArgs(search));
        return fragment;
    }

    @Override
    protected Observable observable() {
        // The base joins this list when its view is built and leaves it in onDestroyView. A String
        // notice replaces the keyword and reloads from page 1.
        return GlobalObserverHelper.new_house;
    }

    @Override
    protected BaseQuickAdapter<NewHouseListBean.DataBean.HousesBean, BaseViewHolder> createAdapter(List<NewHouseListBean.DataBean.HousesBean> list) {
        // The adapter wraps the base's own houseList, so rows the base adds there appear once it
        // calls setNewData.
        return new NewHouseListAdapter(R.layout.item_house_new, list, false);
    }

    @Override
    protected io.reactivex.Observable<NewHouseListBean> request(HashMap<String, String> params) {
        // The params already carry page, limit 10, keywords and, only once a city is picked,
        // city_id. For example, the second page for "abc" with no city sends page=2, limit=10,
        // keywords=abc.
        return Api.getInstance().getNewHouseList(params);
    }

    @Override
    protected List<NewHouseListBean.DataBean.HousesBean> rows(NewHouseListBean bean) {
        // With no data this returns null. The base then treats the page as empty: it clears the
        // rows on page 1 and calls loadMoreEnd.
        return bean.getData() == null ? null : bean.getData().getHouses();
    }

    @Override
    protected void onRowClick(NewHouseListBean.DataBean.HousesBean item, int position) {
        // The class is resolved by name only when the activity starts. If that string no longer
        // matches the details screen, the tap fails at run time instead of at build time.
        startActivity(new Intent().setClassName(getContext(), DETAILS)
                .putExtra("serial_number_quarters", item.getSerial_number_quarters()));
    }
}

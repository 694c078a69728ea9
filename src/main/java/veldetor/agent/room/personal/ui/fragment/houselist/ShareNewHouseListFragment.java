/*
 * Fills in the picker base for new-house projects. It requests the new-house list, shows rows with
 * the share layout item_house_new_share, and takes the rows from the answer's houses array. It
 * keeps each row's ticked state on the row bean's own show flag. ShareHouseListPageFragment drives
 * loading, ticking and submitting through these hooks.
 */
package veldetor.agent.room.personal.ui.fragment.houselist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.houselist.model.NewHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.ShareNewHouseListAdapter;
import veldetor.agent.room.personal.utils.net.Api;

import java.util.HashMap;
import java.util.List;

/**
 * Picks new-house projects (see ShareHouseListPageFragment); their kind is "xinfang" and their
 * serial the serial_number_quarters.
 */
public class ShareNewHouseListFragment extends ShareHouseListPageFragment<NewHouseListBean, NewHouseListBean.DataBean.HousesBean> {

    /**
     * Without a recognised type the pick limit stays at 2, and tv_submit does nothing after its
     * empty-pick check.
     */
    public static ShareNewHouseListFragment newInstance(String liebianType) {
        ShareNewHouseListFragment fragment = new ShareNewHouseListFragment();
        fragment.setArguments(liebianArgs(liebianType));
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<NewHouseListBean.DataBean.HousesBean, BaseViewHolder> createAdapter(List<NewHouseListBean.DataBean.HousesBean> list) {
        return new ShareNewHouseListAdapter(R.layout.item_house_new_share, list);
    }

    @Override
    protected io.reactivex.Observable<NewHouseListBean> request(HashMap<String, String> params) {
        return Api.getInstance().getNewHouseList(params);
    }

    @Override
    protected List<NewHouseListBean.DataBean.HousesBean> rows(NewHouseListBean bean) {
        // New-house answers carry their rows under houses rather than list; the result is null
        // when data is absent.
        return bean.getData() == null ? null : bean.getData().getHouses();
    }

    @Override
    protected String houseFlag() {
        return "xinfang";
    }

    @Override
    protected String serialNumber(NewHouseListBean.DataBean.HousesBean item) {
        // Picks are remembered by this value, so onRowsLoaded re-ticks a reloaded project only
        // when it carries the same quarters serial.
        return item.getSerial_number_quarters();
    }

    @Override
    protected boolean isShow(NewHouseListBean.DataBean.HousesBean item) {
        return item.isShow();
    }

    @Override
    protected void setShow(NewHouseListBean.DataBean.HousesBean item, boolean show) {
        item.setShow(show);
    }
}

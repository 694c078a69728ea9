/*
 * Fills in the picker base for rental houses. It uses the rent list request that
 * RentHouseListFragment also makes, the share row layout item_house_new_share, rows from the
 * answer's list, and the row bean's show flag as the tick state. Loading, the pick limit and the
 * hand-off on tv_submit all stay in ShareHouseListPageFragment.
 */
package veldetor.agent.room.personal.ui.fragment.houselist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.ShareRentHouseListAdapter;
import veldetor.agent.room.personal.utils.net.Api;

import java.util.HashMap;
import java.util.List;

/**
 * Picks rental houses (see ShareHouseListPageFragment); their kind is "zufang".
 */
public class ShareRentHouseListFragment extends ShareHouseListPageFragment<RentHouseListBean, RentHouseListBean.DataBean.ListBean> {

    /**
     * The type chosen here sets the pick limit: 1 for most tools, 20 for jinxuan, and 2 when the
     * type is unrecognised.
     */
    public static ShareRentHouseListFragment newInstance(String liebianType) {
        ShareRentHouseListFragment fragment = new ShareRentHouseListFragment();
        fragment.setArguments(liebianArgs(liebianType));
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<RentHouseListBean.DataBean.ListBean, BaseViewHolder> createAdapter(List<RentHouseListBean.DataBean.ListBean> list) {
        return new ShareRentHouseListAdapter(R.layout.item_house_new_share, list);
    }

    @Override
    protected io.reactivex.Observable<RentHouseListBean> request(HashMap<String, String> params) {
        return Api.getInstance().getRentHouseList(params);
    }

    @Override
    protected List<RentHouseListBean.DataBean.ListBean> rows(RentHouseListBean bean) {
        return bean.getData() == null ? null : bean.getData().getList();
    }

    @Override
    protected String houseFlag() {
        return "zufang";
    }

    @Override
    protected String serialNumber(RentHouseListBean.DataBean.ListBean item) {
        // The plain serial_number is what pickedSerialNumbers stores and what daikan,
        // tigonfangyuan and the tool screens receive.
        return item.getSerial_number();
    }

    @Override
    protected boolean isShow(RentHouseListBean.DataBean.ListBean item) {
        return item.isShow();
    }

    @Override
    protected void setShow(RentHouseListBean.DataBean.ListBean item, boolean show) {
        // The flag lives on the row object, which a reload replaces. That is why onRowsLoaded
        // rewrites the flag from the remembered serials.
        item.setShow(show);
    }
}

/*
 * Fills in the picker base for second-hand houses. It uses the same second-hand list request that
 * SecondHouseListFragment makes, the share row layout, rows from the answer's list, and the bean's
 * show flag as the tick. It differs from the rental picker only in its request, bean types,
 * adapter and the kind it reports.
 */
package veldetor.agent.room.personal.ui.fragment.houselist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.houselist.model.SecondHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.ShareSecondHouseListAdapter;
import veldetor.agent.room.personal.utils.net.Api;

import java.util.HashMap;
import java.util.List;

/**
 * Picks second-hand houses (see ShareHouseListPageFragment); their kind is "ershoufang".
 */
public class ShareSecondHouseListFragment extends ShareHouseListPageFragment<SecondHouseListBean, SecondHouseListBean.DataBean.ListBean> {

    /**
     * A null liebianType is stored as null. onCreateView then keeps the limit at 2, and submit
     * returns without handing anything on.
     */
    public static ShareSecondHouseListFragment newInstance(String liebianType) {
        ShareSecondHouseListFragment fragment = new ShareSecondHouseListFragment();
        fragment.setArguments(liebianArgs(liebianType));
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<SecondHouseListBean.DataBean.ListBean, BaseViewHolder> createAdapter(List<SecondHouseListBean.DataBean.ListBean> list) {
        return new ShareSecondHouseListAdapter(R.layout.item_house_new_share, list);
    }

    @Override
    protected io.reactivex.Observable<SecondHouseListBean> request(HashMap<String, String> params) {
        return Api.getInstance().getSecondHouseList(params);
    }

    @Override
    protected List<SecondHouseListBean.DataBean.ListBean> rows(SecondHouseListBean bean) {
        // Null rather than an empty list when data is missing.
        return bean.getData() == null ? null : bean.getData().getList();
    }

    @Override
    protected String houseFlag() {
        return "ershoufang";
    }

    @Override
    protected String serialNumber(SecondHouseListBean.DataBean.ListBean item) {
        return item.getSerial_number();
    }

    @Override
    protected boolean isShow(SecondHouseListBean.DataBean.ListBean item) {
        // listBeans relies on this flag to find the picked rows for information and duanpin, so
        // the flag must agree with pickedSerialNumbers.
        return item.isShow();
    }

    @Override
    protected void setShow(SecondHouseListBean.DataBean.ListBean item, boolean show) {
        item.setShow(show);
    }
}

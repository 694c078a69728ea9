/*
 * Shows groups of related people. Each item is itself a list of ItemAboutPeopleBean.ListBean. Each
 * row hosts a vertical RecyclerView whose PeopleAdapter lists that group's members with the
 * item_related_personnel layout.
 */
package veldetor.agent.room.personal.ui.activity.second_house.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.new_house.model.ItemAboutPeopleBean;

import java.util.List;

/**
 * 組合相关人员信息
 */

public class GroupPeopleAdapter extends BaseQuickAdapter<List<ItemAboutPeopleBean.ListBean>, BaseViewHolder> {

    public GroupPeopleAdapter(int layoutResId, @Nullable List<List<ItemAboutPeopleBean.ListBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<ItemAboutPeopleBean.ListBean> item) {

       RecyclerView rvgrouppeople=helper.getView(R.id.rv_gropu_people);
       rvgrouppeople.setLayoutManager(new LinearLayoutManager(mContext));

        // The inner adapter is rebuilt on every bind with this group's list as its data. A
        // recycled row therefore shows the group it now holds, not the one it held before. An
        // empty group gives an empty inner list.
        PeopleAdapter peopleAdapter = new PeopleAdapter(R.layout.item_related_personnel, item);
        rvgrouppeople.setAdapter(peopleAdapter);
    }
}

/*
 * Supplies a ViewPager with fragments and tab titles from two parallel lists indexed by the same
 * page position.
 */
package veldetor.agent.room.personal.ui.fragment.houselist.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import veldetor.agent.room.personal.base.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mfragmentList;
    private List<String> mTitlesList;

    /**
     * Both lists are kept by reference; titlesList needs at least as many entries as
     * mfragmentList, because getCount uses the fragment list size.
     */
    public FragmentAdapter(FragmentManager fm, List<BaseFragment> mfragmentList, List<String> titlesList) {
        super(fm);
        this.mfragmentList = mfragmentList;
        this.mTitlesList = titlesList;
    }

    //得到item
    @Override
    public Fragment getItem(int position) {
        return mfragmentList.get(position);
    }

    //得到item的总数
    @Override
    public int getCount() {
        return mfragmentList.size();
    }

    //重写这个方法，将设置每个Tab的标题
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitlesList.get(position);
    }

    //不销毁页面，保留Fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}

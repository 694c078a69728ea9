/*
 * Pages a list of PhotoView instances in a ViewPager: each page is the list's view itself, added
 * to the container when instantiated and removed when destroyed.
 */
package veldetor.agent.room.personal.ui.activity.new_house.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class SecondHouseDetailsAdapter extends PagerAdapter {
    /**
     * Held by reference, not copied; getCount reflects its current size.
     */
    private List<PhotoView> views;

    //适配器的构造函数
    public SecondHouseDetailsAdapter(List<PhotoView> views) {
        this.views = views;
    }

    //返回整体的个数
    @Override
    public int getCount() {
        return views.size();
    }

    //销毁条目
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView(views.get(position));
    }

    //实例化条目
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(views.get(position));
        // Returning the view as the page key is what makes the identity check in isViewFromObject
        // match.
        return views.get(position);
    }

    //返回条目Title，参数position记录条目位置
    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title.
        return "";
    }

    //判断视图是否就是该条目对象
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

package veldetor.agent.room.personal.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import veldetor.agent.room.personal.R;

/**
 * Load-more row of the app's lists: a spinner with "正在加载..." while the next page loads,
 * "加载失败，点击重试" when it failed, and "没有更多数据了" once the list has ended.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}

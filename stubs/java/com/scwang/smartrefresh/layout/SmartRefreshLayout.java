// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this app from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A container around one content view (usually a RecyclerView). Pulling the content down while it
 * is at its top, or calling {@link #autoRefresh()}, starts a refresh: the header is shown above the
 * content and the OnRefreshListener is called until {@link #finishRefresh()}. With an
 * OnLoadMoreListener, pulling up while the content is at its bottom calls it until
 * {@link #finishLoadMore()}.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private final int mTriggerDistance;
    private float mTouchStartY;
    private boolean mAtTopOnDown;
    private boolean mAtBottomOnDown;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        view.setVisibility(mRefreshing ? VISIBLE : INVISIBLE);
        addView(view, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void autoRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(VISIBLE);
            mRefreshHeader.onStartRefresh(this);
        }
        requestLayout();
        if (mRefreshListener != null) {
            // The listener runs at once, inside autoRefresh; SmartRefreshLayout first animates the
            // header open and calls the listener afterwards.
            mRefreshListener.onRefresh(this);
        }
    }

    @Override
    public void finishRefresh() {
        finishRefresh(true);
    }

    @Override
    public void finishRefresh(boolean success) {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        if (mRefreshHeader != null) {
            mRefreshHeader.onFinishRefresh(this, success);
            // The header is hidden at once, so its finish or failure text never stays on screen;
            // SmartRefreshLayout keeps the header shown for a moment before closing it.
            mRefreshHeader.getView().setVisibility(INVISIBLE);
        }
        requestLayout();
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
    }

    private void loadMore() {
        if (mLoading || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    // ----- pull gesture -----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A pull is only judged when the finger lifts; unlike SmartRefreshLayout, neither the
        // content nor the header follows the finger while dragging.
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mAtTopOnDown = content == null || !content.canScrollVertically(-1);
                mAtBottomOnDown = content == null || !content.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                onPullReleased(ev.getY() - mTouchStartY, content);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A release after pulling far enough at the content's top refreshes, at its bottom loads more. */
    private void onPullReleased(float dy, View content) {
        if (mRefreshing || mLoading) {
            return;
        }
        if (dy >= mTriggerDistance && mAtTopOnDown && (content == null || !content.canScrollVertically(-1))) {
            autoRefresh();
        } else if (-dy >= mTriggerDistance && mAtBottomOnDown && mLoadMoreListener != null
                && (content == null || !content.canScrollVertically(1))) {
            // Load more starts only on a pull released at the bottom; SmartRefreshLayout's default
            // auto load more also starts it when the list scrolls to its end.
            loadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps receiving the gesture when the content does not take it, so a pull can be seen.
        return true;
    }

    // ----- layout -----

    private View getHeaderView() {
        return mRefreshHeader == null ? null : mRefreshHeader.getView();
    }

    private View getContentView() {
        View header = getHeaderView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getContentView();
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        View header = getHeaderView();
        if (header != null) {
            measureChildWithMargins(header, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View header = getHeaderView();
        int headerHeight = header == null ? 0 : header.getMeasuredHeight();
        // While refreshing the header sits at the top and the content below it; otherwise the
        // header sits above the visible area.
        int offset = mRefreshing ? headerHeight : 0;
        if (header != null) {
            header.layout(left, top + offset - headerHeight, left + header.getMeasuredWidth(), top + offset);
        }
        View content = getContentView();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + offset + lp.topMargin;
            content.layout(childLeft, childTop,
                    childLeft + content.getMeasuredWidth(), childTop + content.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

/*
 * Wraps both ViewPager touch entry points so that an IllegalArgumentException inside paging is
 * reported as "not handled" instead of crashing.
 */
package veldetor.agent.room.personal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的 ViewPager：页里的图片缩放时多点触控可能让 ViewPager 的拦截抛出
 * IllegalArgumentException（pointerIndex out of range），这里吞掉，手势照常交给页面。
 */
public class ShowImagesViewPager extends ViewPager {

    public ShowImagesViewPager(Context context) {
        super(context);
    }

    public ShowImagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Only the one failing event is dropped; the next event goes through super again, so
            // paging resumes on its own.
            return false;
        }
    }
}

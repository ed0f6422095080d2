// Stand-in for the support library's ViewPager (obfuscated names kept): a FrameLayout that shows only the
// adapter's current page, changes page on setCurrentItem or a horizontal fling, and tells its listeners.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int currentItem;
    private View page;
    private f listener;
    private final List<f> moreListeners = new ArrayList<f>();
    private final GestureDetector swipes;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipes = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (adapter == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                setCurrentItem(currentItem + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        if (page != null && page.getParent() == this) {
            removeView(page);
        }
        page = null;
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null && adapter.b() > 0) {
            showCurrentPage();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the page (clamped to the adapter's pages) and tells the listeners when it changed. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.b() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.b() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrentPage();
        if (listener != null) {
            listener.b(item);
        }
        for (f other : new ArrayList<f>(moreListeners)) {
            other.b(item);
        }
    }

    /** The obfuscated spelling of setCurrentItem. */
    public void setCurrentItem$2563266(int item) {
        setCurrentItem(item);
    }

    public void setOnPageChangeListener(f listener) {
        this.listener = listener;
    }

    /** A listener besides the one set above (TabLayout follows the pager with it). */
    public void addOnPageChangeListener(f listener) {
        moreListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Watch every touch for a fling while the pages keep getting their own touches;
        // claiming the down keeps the rest of the gesture coming here.
        boolean flung = swipes.onTouchEvent(event);
        boolean handled = super.dispatchTouchEvent(event);
        return handled || flung || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private void showCurrentPage() {
        View next = adapter.a(this, currentItem);
        if (page != null && page != next && page.getParent() == this) {
            removeView(page);
        }
        if (next != null && next.getParent() == null) {
            addView(next);
        }
        page = next;
    }

    /** OnPageChangeListener: b = page selected, a(position, offset, offsetPixels) = scrolled, a(state) = scroll state. */
    public interface f {
        void b(int position);

        void a(int position, float positionOffset, int positionOffsetPixels);

        void a(int state);
    }
}

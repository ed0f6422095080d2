// Stand-in for the support library's ViewPager: a FrameLayout that shows only the
// adapter's current page, changes page on setCurrentItem and tells its listener.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Only the current page is a child here and the listener only gets onPageSelected; the library's
 * ViewPager keeps a neighbouring page per side attached by default and reports scrolling.
 */
public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int currentItem;
    private View page;
    private OnPageChangeListener listener;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (page != null && page.getParent() == this) {
            removeView(page);
        }
        page = null;
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null && adapter.getCount() > 0) {
            showCurrentPage();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the page (clamped to the adapter's pages) and tells the listener when it changed. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrentPage();
        if (listener != null) {
            listener.onPageSelected(item);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void showCurrentPage() {
        View next = adapter.instantiateItem(this, currentItem);
        if (page != null && page != next && page.getParent() == this) {
            removeView(page);
        }
        if (next != null && next.getParent() == null) {
            addView(next);
        }
        page = next;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }
}

// Stand-in for the support library's PagerAdapter: pages for ViewPager.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    /** None unless overridden. */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** The page's view for that position (the pager adds it if it has no parent yet). */
    public abstract View instantiateItem(ViewGroup container, int position);
}

// Stand-in for the support library's PagerAdapter (obfuscated names kept): pages for ViewPager.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** getCount. */
    public abstract int b();

    /** getPageTitle; none unless overridden. */
    public CharSequence b(int position) {
        return null;
    }

    /** instantiateItem: the page's view for that position (the pager adds it if it has no parent yet). */
    public abstract View a(ViewGroup container, int position);
}

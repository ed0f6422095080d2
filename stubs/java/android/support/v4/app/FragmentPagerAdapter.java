// Stand-in for the support library's FragmentPagerAdapter: each page is a fragment,
// shown in the pager through the framework FragmentManager (the pager is the fragment's container); the page
// left behind is detached, so its view leaves the pager until it is shown again.
package android.support.v4.app;

import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragments;
    private Fragment current;

    public FragmentPagerAdapter(FragmentManager fragments) {
        this.fragments = fragments;
    }

    /** The fragment for that page. */
    public abstract Fragment getItem(int position);

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // A pager without an id gets one here; the library's adapter throws instead.
        if (container.getId() == View.NO_ID) {
            container.setId(View.generateViewId());
        }
        Fragment fragment = getItem(position);
        if (fragment != current) {
            FragmentTransaction transaction = fragments.manager.beginTransaction();
            if (current != null) {
                transaction.detach(current);
            }
            if (fragment.isDetached()) {
                transaction.attach(fragment);
            } else if (!fragment.isAdded()) {
                transaction.add(container.getId(), fragment);
            }
            transaction.commitNowAllowingStateLoss();
            current = fragment;
        }
        // The fragment manager has put the view into the container (null while the activity is still being created;
        // the manager adds it then).
        return fragment.getView();
    }
}

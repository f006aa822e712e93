/*
 * Stand-in for androidx's FragmentPagerAdapter: makes each page's fragment once, through its
 * FragmentManager, in the container that the pager gives it.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BasePagerAdapter {
    public final FragmentManager fragmentManager;

    public BasePagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void instantiateItem(ViewGroup container, int position) {
        // Adds a new fragment on every call; FragmentPagerAdapter reuses an existing one found by
        // tag.
        fragmentManager.add(container, getItem(position));
    }
}

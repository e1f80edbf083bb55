/*
 * Pager adapter that serves fragments and tab titles from two lists, matched by position and kept
 * by reference.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
     private List<Fragment> fragments;
     private List<String> titles;

    public FragmentTabAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titles) {
        super(fm);
        this.fragments=fragments;
        this.titles = titles;
    }

    public FragmentTabAdapter(FragmentManager fm, int behavior, List<Fragment> fragments, List<String> titles) {
        super(fm, behavior);
        this.fragments=fragments;
        this.titles = titles;
    }

    /**
     * The count comes only from fragments, so titles needs at least as many entries, or
     * getPageTitle throws for the extra positions.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Returns the prebuilt instance at that position instead of creating one.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}

/*
 * Supplies ViewPager2 with a fresh fragment for each page, and the page count is the size of the
 * tab title list.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tallarex.szgt.ui.work.applyforcomplete.ApplyForCompleteFragment;
import com.tallarex.szgt.ui.work.applyforpending.ApplyForPendingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of ApplyFor: one per tab title, the pending tab first, then the completed one.
 */
public class ApplyForPagerAdapter extends FragmentStateAdapter {
    private List<String> tabList = new ArrayList<>();

    public ApplyForPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setTabList(List<String> tabList) {
        // Keeps the caller's list itself, so later changes to that list change the count the pager
        // reads.
        this.tabList = tabList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 is the pending list; every other position, including any past 1, gets a
        // completed-list fragment.
        return position == 0 ? new ApplyForPendingFragment() : new ApplyForCompleteFragment();
    }

    @Override
    public int getItemCount() {
        // With the default empty list the pager shows no pages until setTabList is called.
        return tabList.size();
    }
}

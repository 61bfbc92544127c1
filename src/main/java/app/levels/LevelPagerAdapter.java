/*
 * Adapts a list of LevelTab entries to a FragmentPagerAdapter, creating a LevelListFragment for
 * each position from that tab's title, page and level range.
 */
package app.levels;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per level tab, in list order.
 */
public class LevelPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, so getCount reads the list's current size.
     */
    private List<LevelTab> pageList;
    public LevelPagerAdapter(final FragmentManager fm, final List<LevelTab> items){
        super(fm);
        this.pageList = items;
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    /**
     * Builds a new fragment on each call; FragmentPagerAdapter decides when to call it.
     */
    @Override
    public Fragment getItem(int position){
        return LevelListFragment.newInstance(pageList.get(position).getTitle(),
                pageList.get(position).getPage(),
                pageList.get(position).getStartLevel(),
                pageList.get(position).getEndLevel());
    }
}

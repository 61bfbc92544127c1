package app.levels;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per list entry. Every entry must be a LevelTab, because getItem casts each one.
 */
public class LevelPagerAdapter extends FragmentPagerAdapter {
    private List pageList;
    public LevelPagerAdapter(final FragmentManager fm, final List items){
        super(fm);
        this.pageList = items;
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    @Override
    public Fragment getItem(int position){
        // Each call builds a fresh LevelListFragment from that tab's title, page and inclusive
        // level range.
        return LevelListFragment.newInstance(((LevelTab)pageList.get(position)).getTitle(),
                ((LevelTab)pageList.get(position)).getPage(),
                ((LevelTab)pageList.get(position)).getStartLevel(),
                ((LevelTab)pageList.get(position)).getEndLevel());
    }
}

/*
 * Pager adapter for PosterActivity that serves fragments from a list and page titles from a
 * parallel array, both by position.
 */
package app.media.cache;

import android.view.ViewGroup;

import com.mitario.translationtool.activity.PosterActivity;

import java.util.ArrayList;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class PosterPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The titles array sets the page count, so fragments needs at least as many entries, each a
     * Fragment, or getItem fails at a missing position.
     */
    public final String[] titles;
    public final ArrayList fragments;

    public PosterPagerAdapter(PosterActivity activity, FragmentManager manager, String[] titles, ArrayList fragments) {
        super(manager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Defers to FragmentStatePagerAdapter, which removes the page's fragment and keeps its
        // saved state.
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
}

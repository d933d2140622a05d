package app.media.cache;

import android.view.ViewGroup;

import com.mitario.translationtool.activity.PosterActivity;

import java.util.ArrayList;

import u40f7.u3e6.u1486.u1c10;
import u40f7.u3e6.u1486.u30d1;
import u40f7.u3e6.u1486.u3e6_2;

public class PosterPagerAdapter extends u1c10 {

    public final String[] titles;
    public final ArrayList fragments;

    /**
     * The activity argument is not kept.
     */
    public PosterPagerAdapter(PosterActivity activity, u30d1 manager, String[] titles, ArrayList fragments) {
        super(manager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int 䃷() {
        return titles.length;
    }

    @Override
    public CharSequence 䉿(int position) {
        return titles[position];
    }

    @Override
    public void 㲜(ViewGroup container, int position, Object object) {
        u3e6_2 fragment = (u3e6_2) object;
        if (ⷜ == null) {
            ⷜ = new u40f7.u3e6.u1486.u3c9c(䃷);
        }

        // Padding with nulls lets set() at position succeed; set() on a shorter list would throw.
        while (䎽.size() <= position) {
            䎽.add(null);
        }
        䎽.set(position, fragment.䍭() ? 䃷.ߧ(fragment) : null);
        ᯤ.set(position, null);
        ⷜ.䎽(fragment);
        if (fragment.equals(ᜨ)) {
            ᜨ = null;
        }
    }
}

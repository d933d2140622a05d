package app.media.cache;

import com.google.android.material.tabs.TabLayout;
import com.mitario.translationtool.activity.PosterActivity;

import java.util.Objects;

public class PosterTabListener implements TabLayout.u427f_2 {
    public final PosterActivity activity;

    public PosterTabListener(PosterActivity activity) {
        this.activity = activity;
    }

    /**
     * This and 䃷 are left empty; only ᒆ reacts to a tab.
     */
    @Override
    public void 㲜(TabLayout.u1be4_2 tab) {
    }

    @Override
    public void ᒆ(TabLayout.u1be4_2 tab) {
        // Only tab 0 makes the sheet expandable. Each tab passes its own number to
        // hideBottomSheet, and any other position changes nothing.
        switch (tab.䉿) {
            case 0:
                Objects.requireNonNull(activity);
                activity.bottomSheet.expandable = true;
                PosterActivity.hideBottomSheet(activity, 344);
                return;
            case 1:
                Objects.requireNonNull(activity);
                activity.bottomSheet.expandable = false;
                PosterActivity.hideBottomSheet(activity, 173);
                return;
            case 2:
                Objects.requireNonNull(activity);
                activity.bottomSheet.expandable = false;
                PosterActivity.hideBottomSheet(activity, 209);
                return;
            default:
                return;
        }
    }

    @Override
    public void 䃷(TabLayout.u1be4_2 tab) {
    }
}

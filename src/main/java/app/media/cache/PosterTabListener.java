package app.media.cache;

import com.google.android.material.tabs.TabLayout;
import com.mitario.translationtool.activity.PosterActivity;

import java.util.Objects;

public class PosterTabListener implements TabLayout.OnTabSelectedListener {
    public final PosterActivity activity;

    public PosterTabListener(PosterActivity activity) {
        this.activity = activity;
    }

    /**
     * This and onTabUnselected are left empty; only onTabSelected reacts to a tab.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only tab 0 makes the sheet expandable. Each tab passes its own number to
        // collapseBottomSheet, and any other position changes nothing.
        switch (tab.getPosition()) {
            case 0:
                Objects.requireNonNull(activity);
                activity.bottomSheet.setDraggable(true);
                PosterActivity.collapseBottomSheet(activity, 344);
                return;
            case 1:
                Objects.requireNonNull(activity);
                activity.bottomSheet.setDraggable(false);
                PosterActivity.collapseBottomSheet(activity, 173);
                return;
            case 2:
                Objects.requireNonNull(activity);
                activity.bottomSheet.setDraggable(false);
                PosterActivity.collapseBottomSheet(activity, 209);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}

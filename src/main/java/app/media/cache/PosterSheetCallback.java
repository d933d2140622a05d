package app.media.cache;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mitario.translationtool.activity.PosterActivity;

import util.LogUtils;

/**
 * Bottom-sheet callback for PosterActivity that logs each state change by name and ignores slide
 * progress; the activity argument is not kept.
 */
public class PosterSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public PosterSheetCallback(PosterActivity activity) {}

    @Override
    public void onSlide(View view, float slideOffset) {
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // The name stays null for any state outside the five listed cases, such as
        // STATE_HALF_EXPANDED, and the log then prints null.
        String state = null;
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                state = "STATE_COLLAPSED";
                break;
            case BottomSheetBehavior.STATE_DRAGGING:
                state = "STATE_DRAGGING";
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                state = "STATE_EXPANDED";
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                state = "STATE_HIDDEN";
                break;
            case BottomSheetBehavior.STATE_SETTLING:
                state = "STATE_SETTLING";
                break;
        }
        // The text begins with MainActivity here as well, so a hidden sheet logs
        // MainActivitynewState:STATE_HIDDEN.
        LogUtils.debug("MainActivity" + "newState:" + state);
    }
}

/*
 * Bottom-sheet callback for MainActivity that logs each state change by name and ignores slide
 * progress; the activity passed to the constructor is not kept.
 */
package app.media.cache;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mitario.translationtool.activity.MainActivity;

import util.LogUtils;

public class MainSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public MainSheetCallback(MainActivity activity) {}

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
        // Tag and label are joined with no separator, so an expanded sheet logs
        // MainActivitynewState:STATE_EXPANDED.
        LogUtils.debug("MainActivity" + "newState:" + state);
    }
}

package app.chip.outline;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void getOutline(View view, Outline outline) {
        // Without its drawable there is no shape to copy, so a zero-alpha outline is set, which casts no
        // shadow.
        if (chip.getChipDrawable() != null)
            chip.getChipDrawable().getOutline(outline);
        else
            outline.setAlpha(0.0f);
    }
}

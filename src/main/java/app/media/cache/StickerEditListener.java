/*
 * Listener on PosterActivity's text stickers in which only delete has an effect.
 */
package app.media.cache;

import android.view.View;

import com.mitario.translationtool.activity.PosterActivity;
import com.mitario.translationtool.widget.textstickerview.TextStickerView;

public class StickerEditListener implements TextStickerView.OnEditClickListener {
    public final PosterActivity activity;

    public StickerEditListener(PosterActivity activity) {
        this.activity = activity;
    }

    /**
     * Delete takes the sticker view out of contentFrame.
     */
    @Override
    public void onDeleteClick(TextStickerView view) {
        activity.binding.contentFrame.removeView(view);
    }

    /**
     * Left empty, so tapping edit on a sticker changes nothing and the sticker stays in
     * contentFrame as it was.
     */
    @Override
    public void onEditClick(View view) {
    }
}

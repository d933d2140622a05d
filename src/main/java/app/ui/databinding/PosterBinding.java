/*
 * Handles the poster screen's three controls, back, confirm and the sheet toggle, through one
 * PosterClickListener. The listener is installed by executeBindings once a handler is set. The
 * toggle flips the bottom sheet between expanded and collapsed and swaps the button icon. Confirm
 * needs a selected picture. It renders the watermark layout through the drawing cache into a
 * bitmap copy, writes it as a PNG to external storage, asks the media scanner to index it, toasts
 * the path and then finishes the activity. Back finishes the activity directly.
 */
package app.ui.databinding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.mitario.translationtool.R;
import com.mitario.translationtool.activity.PosterActivity;

import java.io.File;
import java.io.FileOutputStream;

import androidx.databinding.DataBindingComponent;

public class PosterBinding extends PosterBindingBase  {

    /**
     * Slots 4 to 9 of the ten-slot bindings array hold views without expressions; slots 0 to 3 are
     * tagged views.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.watermark_pic_rl, 4);
        sViewIds.put(R.id.poster_pic_iv, 5);
        sViewIds.put(R.id.content_fl, 6);
        sViewIds.put(R.id.bottom_sheet_ll, 7);
        sViewIds.put(R.id.poster_tl, 8);
        sViewIds.put(R.id.poster_vp, 9);
    }

    /**
     * Created lazily on the first rebind with a handler and then reused; only its handler field
     * changes.
     */
    public PosterClickListener clickHandler;

    /**
     * Starts with every bit set and is overwritten with 0x2 in the constructor. Bit 0x1 marks a
     * handler change and 0x2 marks the initial bind.
     */
    public long dirtyFlags = -1L;

    public final CoordinatorLayout root;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PosterActivity.PosterActivityListener listener = mHandler;
        PosterBinding.PosterClickListener clickListener = null;;

        // With a null handler, clickListener stays null and the three views have their listeners
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (listener != null) {
                PosterClickListener clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new PosterClickListener();
                    this.clickHandler = clickHandler;
                }

                clickListener = clickHandler;
                clickHandler.handler = listener;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            backButton.setOnClickListener(clickListener);
            confirmText.setOnClickListener(clickListener);
            sheetToggleButton.setOnClickListener(clickListener);
        }
    }

    public PosterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null,
                sViewIds));
    }
    private PosterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[5]
                , (TabLayout) bindings[8]
                , (ViewPager) bindings[9]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[4]
        );
        super.backButton.setTag(null);
        super.confirmText.setTag(null);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        super.sheetToggleButton.setTag(null);
        // Storing the binding in the root view's tag lets it be found again from that view.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(PosterActivity.PosterActivityListener Handler) {
        // The handler is stored before the flag is set, so the rebind reads the new value.
        super.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 4, then schedules the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public static class PosterClickListener implements View.OnClickListener{
        public PosterActivity.PosterActivityListener handler;

        @Override
        public void onClick(View view) {
            PosterActivity.PosterActivityListener listener = handler;
            int id = view.getId();
            if (id == R.id.state_change_iv) {
                // toggle the bottom sheet between expanded and collapsed
                BottomSheetBehavior behavior = listener.activity.bottomSheet;
                // Any other state, such as dragging or settling, leaves both the sheet and the
                // icon unchanged.
                int state = behavior.getState();
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    listener.activity.binding.sheetToggleButton.setImageResource(R.mipmap.ic_expand);
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    listener.activity.binding.sheetToggleButton.setImageResource(R.mipmap.ic_collapsed);
                }
                // Returning here stops the toggle from reaching the finish call at the end.
                return;
            }
            if (id == R.id.confirm_tv) {
                PosterActivity activity = listener.activity;
                // With no picture selected, a toast is shown and the screen stays open.
                if (activity.selectedPicture == null) {
                    activity.showToast("\u8bf7\u9009\u62e9\u56fe\u7247");
                    return;
                }
                // render the poster content into a bitmap
                View content = activity.binding.watermarkLayout;
                content.setDrawingCacheEnabled(true);
                content.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                content.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
                content.setDrawingCacheEnabled(true);
                content.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // getDrawingCache can return null. The bitmap is copied so the cache can be
                // destroyed right after without affecting the copy.
                Bitmap drawingCache = content.getDrawingCache();
                Bitmap bitmap = drawingCache != null && !drawingCache.isRecycled()
                        ? Bitmap.createBitmap(drawingCache) : null;
                content.destroyDrawingCache();
                content.setDrawingCacheEnabled(false);
                // The toast names the file once it is written; a failure shows its message instead.
                String path = "";
                try {
                    // A null bitmap or unmounted storage throws, and the exception's message
                    // becomes the toast text below.
                    if (bitmap == null || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        throw new Exception("\u521b\u5efa\u6587\u4ef6\u5931\u8d25");
                    }
                    File file = new File(Environment.getExternalStorageDirectory(),
                            System.currentTimeMillis() + ".png");
                    FileOutputStream stream = new FileOutputStream(file);
                    path = file.getAbsolutePath();
                    // PNG is lossless, so the quality value 90 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                    stream.flush();
                    stream.close();
                    // let the media scanner pick up the new image
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + path)));
                    listener.activity.showToast("\u5df2\u4fdd\u5b58\u81f3" + path);
                } catch (Exception e) {
                    e.printStackTrace();
                    // After a failure, execution still continues past the catch to finish, so the
                    // screen closes either way.
                    listener.activity.showToast(e.getMessage());
                }
                content.destroyDrawingCache();
            } else if (id != R.id.back_iv) {
                return;
            }
            listener.activity.finish();
        }

    }
}

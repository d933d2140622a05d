/*
 * Covers PosterActivity, which the main screen's poster control opens once a translation exists.
 * The tests check the sticker carrying the text, the align, colour and picture pages, saving the
 * poster to a file, a camera shot, and the refusal when there is no translation. The poster helper
 * translates 你好 and waits for the poster screen. page selects a tab and returns the fragment the
 * pager adapter holds for it. For the picture grid, DeviceMedia answers MediaStore image queries
 * with one PNG written to external storage, and the content resolver serves that file's bytes for
 * its content URI.
 */
package com.mitario.translationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitario.translationtool.activity.MainActivity;
import com.mitario.translationtool.activity.PosterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.media.cache.PosterPagerAdapter;
import app.ui.picker.AlignFragment;
import app.ui.picker.ColorFragment;
import app.ui.picker.PictureFragment;

@RunWith(RobolectricTestRunner.class)
public class PosterTest {
    /**
     * Granted after launch but before the poster opens, so the poster finds storage and camera
     * access already given.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** The main screen, with the permissions the poster asks for granted. */
    private static MainActivity mainScreen() {
        MainActivity main = AppHost.launchLoggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return main;
    }

    private static PosterActivity poster(MainActivity main) {
        main.binding.sourceEdit.setText("你好");
        // The poster control needs a translation, so the test waits until outputText holds one.
        AppHost.waitFor(() -> "hello".equals(main.outputText));
        main.binding.posterButton.performClick();
        AppHost.waitFor(() -> AppHost.current() instanceof PosterActivity);
        return (PosterActivity) AppHost.current();
    }

    private static Object page(PosterActivity poster, int tab) {
        poster.binding.tabLayout.getTabAt(tab).select();
        AppHost.settle();
        // Selecting the tab and settling first brings that page up before its fragment's views are
        // used. fragments is indexed by tab.
        return ((PosterPagerAdapter) poster.binding.viewPager.getAdapter()).fragments.get(tab);
    }

    @Test
    public void posterCarriesTheTranslationAndTakesAlignColourAndDelete() {
        PosterActivity poster = poster(mainScreen());
        // The sticker's first child holds the text. Its second child, clicked further on, empties
        // the content frame.
        TextView text = (TextView) poster.stickerView.getChildAt(0);
        assertEquals("hello", text.getText().toString());

        ((AlignFragment) page(poster, 1)).binding.getRoot().findViewById(R.id.right_align_tv).performClick();
        // The mask keeps only the horizontal part of the gravity, which must be END after right
        // alignment.
        assertEquals(Gravity.END, text.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        RecyclerView swatches = ((ColorFragment) page(poster, 2)).binding.recyclerView;
        // There are ten swatches. Position 1 is purple, and choosing it sets the text colour and
        // marks the page's selected panel.
        assertEquals(10, swatches.getAdapter().getItemCount());
        swatches.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(poster.getResources().getColor(R.color.purple), text.getCurrentTextColor());
        assertTrue(((ColorFragment) page(poster, 2)).selectedPanel.isSelected());

        poster.stickerView.getChildAt(1).performClick();
        assertEquals(0, poster.binding.contentFrame.getChildCount());
        poster.binding.backButton.performClick();
        assertTrue(poster.isFinishing());
    }

    @Test
    public void confirmNeedsAPictureThenSavesThePosterAsPng() throws IOException {
        // Storage must read as mounted for the save to succeed. It is switched to unmounted at the
        // end to force the file-creation failure.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4 by 4 PNG, matching the width and height of 4 that DeviceMedia reports for it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers DeviceMedia under the media authority so the app's image query reaches it.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        // The photo's row id is 1, so the URI the app opens is the external images URI with 1
        // appended. This supplier serves the file's bytes for it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), 1), () -> open(photo));
        PosterActivity poster = poster(mainScreen());

        poster.binding.confirmText.performClick();
        // Confirming before any picture is chosen only toasts.
        assertEquals("请选择图片", AppHost.toast());

        RecyclerView grid = ((PictureFragment) page(poster, 0)).binding.recyclerView;
        // The grid holds two items: position 0 opens the camera and position 1 is the one photo.
        AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.waitFor(() -> poster.binding.posterImage.getDrawable() != null);
        poster.binding.confirmText.performClick();
        // The success toast is a fixed prefix followed by the saved path. Cutting the prefix
        // leaves the path, which must lie on external storage and name a non-empty file.
        String path = AppHost.toast().substring("已保存至".length());
        assertTrue(path.startsWith(Environment.getExternalStorageDirectory().getPath()));
        assertTrue(new File(path).length() > 0);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The camera tap starts ACTION_IMAGE_CAPTURE for a result. The reply's bitmap under data
        // becomes selectedPicture as the very same object.
        Intent camera = shadowOf(poster).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap shot = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        shadowOf(poster).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertEquals(shot, poster.selectedPicture);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        poster.binding.confirmText.performClick();
        assertEquals("创建文件失败", AppHost.toast());
    }

    /**
     * Wraps the checked exception, because the supplier lambda cannot throw IOException.
     */
    private static FileInputStream open(File file) {
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void withoutATranslationThePosterAsksForOne() {
        MainActivity main = mainScreen();
        main.binding.posterButton.performClick();
        AppHost.settle();
        assertEquals("请输入翻译内容", AppHost.toast());
        // Without a translation the poster screen never starts.
        assertFalse(AppHost.current() instanceof PosterActivity);
    }

    /** The device's media index as its scanner fills it: the one photo on external storage. */
    public static class DeviceMedia extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
            // addRow needs exactly one value per projection column, so the caller's projection
            // must list nine columns in the order of the row below.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any other URI gets an empty cursor, so only the external images query sees the
            // photo.
            if (!uri.equals(MediaStore.Images.Media.getContentUri("external"))) {
                return cursor;
            }
            // The date column is in seconds, hence lastModified's milliseconds divided by 1000.
            cursor.addRow(new Object[]{1L, photo.getPath(), photo.getName(), photo.lastModified() / 1000,
                    "image/png", photo.length(), "Camera", 4, 4});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

/*
 * Scans MediaStore on whatever thread runs it, holding the MediaLibrary's lock for the whole
 * query. The library flags pick images, videos or both. Rows that fail the filters are dropped,
 * and the rest become MediaItem entries in library.items. The callback fires after the lock is
 * released. Clearing library.running stops the row loop early.
 */
package app.media.scan;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.media.scan.model.MediaItem;

import java.io.File;
import java.util.ArrayList;

public final class ScanTask implements Runnable {
    public final Context context;
    public final MediaLibrary.ScanCallback callback;
    public final MediaLibrary library;

    @Override
    public void run() {
        MediaLibrary library = this.library;

        String selection;
        Uri uri;
        Cursor cursor;
        MediaLibrary.ScanCallback callback;
        String[] selectionArgs;
        // Locking the library keeps this scan from clearing or filling its lists while other code
        // that locks the same object is using them.
        synchronized (library){
            library.buffer.items.clear();
            library.items.clear();
            // includeFiles queries the combined Files collection filtered to image and video media
            // types. Otherwise videoMode picks the Video or Images collection with no filter.
            if(library.includeFiles){
                uri = MediaStore.Files.getContentUri("external");
                selection = "(media_type=? OR media_type=?)";
                selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
            }else{
                uri = library.videoMode?
                        MediaStore.Video.Media.getContentUri("external"):
                        MediaStore.Images.Media.getContentUri("external");
                selection = null;
                selectionArgs = null;
            }

            ContentResolver contentResolver = this.context.getContentResolver();
            // The loop reads the first six columns by position (0 to 5), so their order here must
            // not change and new columns belong after them.
            ArrayList<String> columns = new ArrayList<>();
            columns.add("_id");
            columns.add("_data");
            columns.add("_display_name");
            columns.add("date_modified");
            columns.add("mime_type");
            columns.add("_size");
            columns.add("bucket_display_name");
            columns.add("width");
            columns.add("height");
            if(library.videoMode || library.includeFiles){
                columns.add("duration");
            }
            // The projection actually sent is stored back on the library. Rows come newest first
            // by date_modified.
            cursor = contentResolver.query(uri,
                    library.projection = columns.toArray(new String[0]),
                    selection,
                    selectionArgs,
                    "date_modified DESC");
            // An empty result skips the loop, but the else branch still closes the cursor.
            if(cursor != null && cursor.moveToFirst()){
                int durationIndex = cursor.getColumnIndex("duration");
                long duration;
                long size;
                String date = null;
                int bucketNameIndex;
                // "orientation" is not among the requested columns, so this lookup gives -1 and
                // each image gets orientation 0.
                int orientationIndex = cursor.getColumnIndex("orientation");
                boolean hasDurationColumn = durationIndex > 0;

                do {
                    long id = cursor.getLong(0);
                    String data = cursor.getString(1);
                    String displayName = cursor.getString(2);
                    long dateModified = cursor.getLong(3);
                    String type = cursor.getString(4);
                    size = cursor.getLong(5);
                    boolean isVideo = false, isScreenshot;
                    int orientation;
                    // Rows with an empty path or MIME type add nothing.
                    if(!TextUtils.isEmpty(data) && !TextUtils.isEmpty(type)){
                        if(type.contains("video")){
                            if(hasDurationColumn){
                                // Durations are in milliseconds. A 3000 clip is dropped below and
                                // a 3001 clip is kept. Without a duration column every video gets
                                // 0 and is dropped.
                                duration = cursor.getLong(durationIndex);
                            }else{
                                duration = 0;
                            }
                            isVideo = true;

                            // skip videos of 3 seconds or less
                            if(duration <= 3000){
                                // In a do-while, continue jumps to the loop condition, so skipped
                                // rows still advance the cursor and recheck running.
                                continue;
                            }

                            orientation = 0;
                            if(!TextUtils.isEmpty(date)) {
                                bucketNameIndex = cursor.getColumnIndex("bucket_display_name");
                                if (bucketNameIndex > 0 && cursor.getString(bucketNameIndex).contains(date)) {
                                    continue;
                                }
                            }
                        }else{
                            duration = 0;
                            if(orientationIndex != -1){
                                orientation = cursor.getInt(orientationIndex);
                            }else{
                                orientation = 0;
                            }
                            // Either test catches a GIF. For example, "photo.GIF" is still skipped
                            // because its type "image/gif" ends with "gif".
                            if(data.endsWith("gif") || type.endsWith("gif")){
                                continue;
                            }
                        }

                        // The item URI is built from the row id in the Video or Images collection,
                        // even when the query used the Files collection.
                        uri = ContentUris.withAppendedId(
                                isVideo? MediaStore.Video.Media.getContentUri("external"): MediaStore.Images.Media.getContentUri("external"),
                                id);
                        // Rows whose _data path is no longer an existing regular file are skipped.
                        if(!new File(data).isFile()) {
                            continue;
                        }else{
                            bucketNameIndex = cursor.getColumnIndex("bucket_display_name");
                            isScreenshot = false;
                            // The match is case-sensitive. "Screenshots" is flagged through
                            // "shot", while "ScreenRecord" matches neither "shot" nor lowercase
                            // "screen", so it stays false.
                            if (bucketNameIndex > 0) {
                                String name = cursor.getString(bucketNameIndex);
                                isScreenshot = name != null && (name.contains("shot")
                                        || name.contains("screen")
                                        || name.contains("截"));
                            }

                            MediaItem entry = new MediaItem(displayName, uri, data, dateModified, 0, 0,
                                    orientation, size, duration, type, isScreenshot);
                            library.items.add(entry);
                        }
                    }
                } while (cursor.moveToNext() && library.running);

                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        }

        // Runs outside the synchronized block on the scanning thread. A null callback is skipped.
        if((callback =  this.callback) != null){
            callback.loadMedia();
        }
    }

    public ScanTask(MediaLibrary mediaLibrary, Context context, MediaLibrary.ScanCallback callback) {
        super();
        this.library = mediaLibrary;
        this.context = context;
        this.callback = callback;
    }
}

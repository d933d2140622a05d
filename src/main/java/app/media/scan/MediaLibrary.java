/*
 * Holds the shared state of a media scan as a lazily created singleton. Its flags choose which
 * MediaStore collection ScanTask queries, and it keeps the projection used and the list of found
 * items. ScanCallback is how the scanner reports completion.
 */
package app.media.scan;

import app.media.scan.model.ItemBuffer;
import app.media.scan.model.MediaItem;

import java.util.ArrayList;

public class MediaLibrary {
    public static MediaLibrary instance;
    // cleared to stop a scan that is in progress
    public volatile boolean running = true;
    // query images and videos together
    public boolean includeFiles;
    public boolean videoMode;
    public String[] projection;
    public ItemBuffer buffer = new ItemBuffer();
    public ArrayList<MediaItem> items = new ArrayList<>();

    public static MediaLibrary getInstance() {
        if (instance == null) {
            synchronized (MediaLibrary.class) {
                if (instance == null) {
                    instance = new MediaLibrary();
                }
            }
        }
        return instance;
    }

    public interface ScanCallback {
        void loadMedia();
    }
}

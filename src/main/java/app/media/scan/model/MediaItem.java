/*
 * Holds the metadata of one media file and lets it pass between components as a Parcelable.
 * writeToParcel writes the eleven fields in a fixed order. CREATOR rebuilds an item through the
 * Parcel constructor, which reads them back in that same order, so adding or reordering a field
 * means changing both sides together.
 */
package app.media.scan.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image or video row read from MediaStore by ScanTask.
 */
public class MediaItem implements Parcelable {
    public String displayName;
    public Uri uri;
    public String path;
    public long dateModified;
    public int width;
    public int height;
    public int orientation;
    public long size;
    public long duration;
    public String mimeType;
    public boolean isScreenshot;

    public MediaItem(String displayName, Uri uri, String path, long dateModified, int width, int height,
                     int orientation, long size, long duration, String mimeType, boolean isScreenshot) {
        this.displayName = displayName;
        this.uri = uri;
        this.path = path;
        this.dateModified = dateModified;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.size = size;
        this.duration = duration;
        this.mimeType = mimeType;
        this.isScreenshot = isScreenshot;
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected MediaItem(Parcel in) {
        displayName = in.readString();
        // The Uri's class loader is given so readParcelable can find the Uri creator that
        // writeParcelable recorded.
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        dateModified = in.readLong();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        size = in.readLong();
        duration = in.readLong();
        mimeType = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isScreenshot = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(displayName);
        // writeParcelable also records the Uri's class, which the reading side uses to pick its
        // creator; a null uri is written and read back as null.
        parcel.writeParcelable(uri, flags);
        parcel.writeString(path);
        parcel.writeLong(dateModified);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(orientation);
        parcel.writeLong(size);
        parcel.writeLong(duration);
        parcel.writeString(mimeType);
        parcel.writeByte((byte) (isScreenshot ? 1 : 0));
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            // Lets Parcel build typed MediaItem arrays of the requested length.
            return new MediaItem[size];
        }
    };
}

/*
 * Parcelable result holding a type code, a running size total and a list of MediaItem entries,
 * able to pass between Android components.
 */
package com.mitario.translationtool.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.media.scan.model.MediaItem;

public class CheckResultModel implements Parcelable {
    private int type;
    private long totalSize;
    public List<MediaItem> mediaModels;

    public CheckResultModel() {
    }

    public CheckResultModel(Parcel in) {
        type = in.readInt();
        totalSize = in.readLong();
        // Must read in the order writeToParcel writes: int, long, then the typed list; a null list
        // written with writeTypedList comes back as null.
        mediaModels = in.createTypedArrayList(MediaItem.CREATOR);
    }

    public CheckResultModel(int type, long totalSize, List<MediaItem> mediaModels) {
        this.type = type;
        this.totalSize = totalSize;
        this.mediaModels = mediaModels;
    }

    public void addMedia(MediaItem mediaItem) {
        // With a null list the item is dropped and totalSize stays unchanged. Otherwise, starting
        // from 0, adding items of size 100 and 250 gives 350.
        if (mediaModels != null) {
            mediaModels.add(mediaItem);
            totalSize += mediaItem.size;
        }
    }

    public List<MediaItem> getMediaModels() {
        return mediaModels;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getType() {
        return type;
    }

    public void setMediaModels(List<MediaItem> mediaModels) {
        // Neither this setter nor setTotalSize recomputes the other, so only addMedia keeps the
        // total matched to the list.
        this.mediaModels = mediaModels;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeLong(totalSize);
        parcel.writeTypedList(mediaModels);
    }

    public static final Creator<CheckResultModel> CREATOR = new Creator<CheckResultModel>() {
        @Override
        public CheckResultModel createFromParcel(Parcel in) {
            return new CheckResultModel(in);
        }

        @Override
        public CheckResultModel[] newArray(int size) {
            return new CheckResultModel[size];
        }
    };
}

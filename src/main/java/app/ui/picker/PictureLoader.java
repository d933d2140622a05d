/*
 * Serves as the media scan's callback. loadMedia runs MediaCollector on a new thread and hands the
 * result to a PictureGridBinder for the fragment on the Android main thread.
 */
package app.ui.picker;

import java.util.Objects;

import app.media.scan.MediaLibrary;

public final class PictureLoader implements MediaLibrary.ScanCallback {

    public final PictureFragment fragment;

    public PictureLoader(PictureFragment fragment) {
        this.fragment = fragment;
    }

    public final void loadMedia() {
        PictureFragment pictureFragment = this.fragment;
        Objects.requireNonNull(pictureFragment);
        io.reactivex.Observable.create(MediaCollector.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new PictureGridBinder(pictureFragment));
    }
}

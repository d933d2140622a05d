package app.ui.picker;

import java.util.Objects;

import app.media.scan.MediaLibrary;

public final class PictureLoader implements MediaLibrary.ScanCallback {

    /**
     * PictureLoader is both the scan callback and the no-permission fallback.
     */
    public final PictureFragment fragment;

    public PictureLoader(PictureFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs MediaCollector and hands its result list to a PictureGridBinder for this fragment.
     */
    public final void loadMedia() {
        PictureFragment pictureFragment = this.fragment;
        Objects.requireNonNull(pictureFragment);
        new u43bd.u3c9c.uf00.u2ddc.u3c9c.u1486_2<>(MediaCollector.INSTANCE).䉿(u43bd.u3c9c.uab3.u3c9c.ᒆ).
                㲜(u43bd.u3c9c.u1be4.u3c9c.u3c9c.㲜()).
                ᒆ(new u43bd.u3c9c.uf00.u427f.u1486_2<>(new PictureGridBinder(pictureFragment), u43bd.u3c9c.uf00.u1486.u3c9c.䉿, u43bd.u3c9c.uf00.u1486.u3c9c.ᒆ, u43bd.u3c9c.uf00.u1486.u3c9c.䃷));
    }
}

package app.ui.picker;

import com.mitario.translationtool.model.CheckResultModel;

import java.util.ArrayList;

import app.media.scan.MediaLibrary;
import app.media.scan.model.MediaItem;

public final class MediaCollector implements u43bd.u3c9c.u427f_2 {
    public static final MediaCollector INSTANCE = new MediaCollector();

    @Override
    public final void 㲜(u43bd.u3c9c.u40f7_2 emitter) {
        int CAMERA_ITEM = PictureFragment.CAMERA_ITEM;
        ArrayList<MediaItem> items = MediaLibrary.getInstance().items;
        // Copies whatever the shared library holds right now into one result model.
        CheckResultModel checkResultModel = new CheckResultModel(0, 0L, new ArrayList<>());
        for (int i = 0; i < items.size(); i++) {
            checkResultModel.addMedia(items.get(i));
        }
        ArrayList arrayList = new ArrayList();
        // An empty list is emitted when there are no items, never a model without media;
        // PictureGridBinder checks isEmpty for this.
        if (checkResultModel.getMediaModels().size() > 0) {
            arrayList.add(checkResultModel);
        }

        u43bd.u3c9c.uf00.u2ddc.u3c9c.u1486_2.u3c9c createEmitter = (u43bd.u3c9c.uf00.u2ddc.u3c9c.u1486_2.u3c9c) emitter;
        createEmitter.䉿(arrayList);
        // Completion runs only when this check is false; the finally step runs even if onComplete
        // throws.
        if (!createEmitter.㲜()) {
            try {
                createEmitter.ᒆ.onComplete();
            } finally {
                u43bd.u3c9c.uf00.u3c9c.u1486_2.㲜(createEmitter);
            }
        }
    }
}

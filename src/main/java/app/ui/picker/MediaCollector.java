/*
 * On subscription, fills one CheckResultModel with every item currently in the shared
 * MediaLibrary. It emits a list holding that model, or an empty list when the model has no media,
 * then completes. The single shared INSTANCE serves as the Observable source.
 */
package app.ui.picker;

import com.mitario.translationtool.model.CheckResultModel;

import java.util.ArrayList;

import app.media.scan.MediaLibrary;
import app.media.scan.model.MediaItem;

public final class MediaCollector implements io.reactivex.ObservableOnSubscribe {
    public static final MediaCollector INSTANCE = new MediaCollector();

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        ArrayList<MediaItem> items = MediaLibrary.getInstance().items;
        CheckResultModel checkResultModel = new CheckResultModel(0, 0L, new ArrayList<>());
        for (int i = 0; i < items.size(); i++) {
            checkResultModel.addMedia(items.get(i));
        }
        ArrayList arrayList = new ArrayList();
        if (checkResultModel.getMediaModels().size() > 0) {
            arrayList.add(checkResultModel);
        }

        emitter.onNext(arrayList);
        // Completion reaches the observer only if it has not disposed; the emitter is disposed
        // even if onComplete throws.
        emitter.onComplete();
    }
}

/*
 * Takes the list emitted by MediaCollector on the main thread and builds the fragment's picture
 * grid. The grid has three columns with 8dp spacing, a PictureAdapter whose clicks go back to the
 * fragment, and data from the fragment's imageUris.
 */
package app.ui.picker;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mitario.translationtool.model.CheckResultModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.decoration.SpacingItemDecoration;
import app.media.scan.model.MediaItem;
import app.ui.vocabulary.PictureAdapter;
import util.DensityUtils;

public final class PictureGridBinder implements io.reactivex.functions.Consumer {

    public final PictureFragment fragment;

    public PictureGridBinder(PictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        PictureFragment fragment = this.fragment;
        List list = (List) obj;
        Objects.requireNonNull(fragment);
        fragment.imageUris = new ArrayList();
        // 没有媒体时结果列表为空
        if (!list.isEmpty()) {
            // Only index 0 is read because MediaCollector emits at most one CheckResultModel.
            for (MediaItem item : ((CheckResultModel) list.get(0)).getMediaModels()) {
                fragment.imageUris.add(item.uri);
            }
        }

        PictureAdapter pictureAdapter = new PictureAdapter();
        fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 3));
        fragment.binding.recyclerView.addItemDecoration(
                new SpacingItemDecoration(
                        DensityUtils.dp2px(fragment.getContext(), 8.0F),
                        DensityUtils.dp2px(fragment.getContext(), 8.0F)));
        fragment.binding.recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(fragment);

        // 首页添加拍照图块
        fragment.imageUris.add(0, null);
        pictureAdapter.setList(fragment.imageUris);
    }
}

/*
 * Loads each item_picture cell with Glide. The cell at layout position 0 always shows the camera
 * icon, whatever its Uri, and every other cell loads its own Uri into picture_iv. As a result, the
 * first Uri in the list is never shown as an image.
 */
package app.ui.vocabulary;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mitario.translationtool.R;

/**
 * 图片适配器，第一项显示相机图标
 */
public class PictureAdapter extends BaseQuickAdapter<Uri, BaseViewHolder> {
    public PictureAdapter() {
        super(R.layout.item_picture);
    }

    @Override
    public void convert(BaseViewHolder helper, Uri item) {
        // Layout position, not item data, decides which cell is the camera cell. For example, with
        // three Uris, position 0 shows the icon and positions 1 and 2 show the second and third
        // Uri.
        int position = helper.getLayoutPosition();
        RequestBuilder<Drawable> drawableRequestBuilder;
        if (position == 0) {
            drawableRequestBuilder = Glide.with(getContext()).asDrawable().load(R.mipmap.ic_camera);
            drawableRequestBuilder.into((ImageView) helper.getView(R.id.picture_iv));
        } else {
            drawableRequestBuilder = Glide.with(getContext()).asDrawable()
                    .load(item);
            drawableRequestBuilder.into((ImageView) helper.getView(R.id.picture_iv));
        }
    }
}

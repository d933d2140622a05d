/*
 * Fills each item_color_panel cell with a ColorPanelView. The inner colour comes from the item's
 * color, and the border is always set to the same fixed colour.
 */
package app.ui.vocabulary;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mitario.translationtool.R;
import com.mitario.translationtool.model.MyColor;
import com.mitario.translationtool.widget.colorpicker.ColorPanelView;

/**
 * 颜色面板适配器
 */
public class ColorPanelAdapter extends BaseQuickAdapter<MyColor,BaseViewHolder> {
    public ColorPanelAdapter() {
        super(R.layout.item_color_panel);
    }

    @Override
    public void convert(BaseViewHolder helper, MyColor item) {
        // Both colours are set on every bind, because recycled views would otherwise keep the
        // colours of an earlier item.
        ColorPanelView colorPanelView = helper.findView(R.id.cpv);
        colorPanelView.setInnerColor(item.getColor());
        colorPanelView.setBorderColor(0xFF333333);
    }
}

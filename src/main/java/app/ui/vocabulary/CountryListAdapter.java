/*
 * Binds each Country to an item_language row: an image resource when the item has one, then the
 * Chinese and English names.
 */
package app.ui.vocabulary;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mitario.translationtool.R;
import com.mitario.translationtool.model.Country;

/**
 * 语言选择条目适配器
 */
public class CountryListAdapter extends BaseQuickAdapter<Country, BaseViewHolder> {

    public CountryListAdapter() {
        super(R.layout.item_language);
    }

    @Override
    public void convert(BaseViewHolder helper, Country item) {
        // An image id of 0 means the item has no image, so the image view is left untouched. A
        // recycled row then keeps the previous item's image.
        if (item.getImage() != 0) {
            helper.setImageResource(R.id.country_iv, item.getImage());
        }
        helper.setText(R.id.ch_language_tv, item.getCh());
        helper.setText(R.id.en_language_tv, item.getEn());
    }

}

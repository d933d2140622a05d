/*
 * Holds the seven views of the daily-sentence screen as final fields that callers use directly.
 * The ViewDataBinding constructor gets the component, root and local field count. Each view is
 * stored exactly as given, so the subclass decides which view fills which parameter and must keep
 * the parameter order.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 每日一句界面
 */
public abstract class SentenceBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backIv;

    public final android.widget.TextView chSentenceTv;

    public final android.widget.LinearLayout changeLl;

    public final android.widget.TextView dateTitleTv;

    public final android.widget.TextView enSentenceTv;

    public final android.widget.ImageView refreshIv;

    public final com.google.android.material.imageview.ShapeableImageView sentenceBigSiv;


    /**
     * The view parameters after _localFieldCount are ordered alphabetically by field name, not by
     * layout order. SentenceBinding supplies them from its bindings array.
     */
    public SentenceBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView backIv
            , android.widget.TextView chSentenceTv
            , android.widget.LinearLayout changeLl
            , android.widget.TextView dateTitleTv
            , android.widget.TextView enSentenceTv
            , android.widget.ImageView refreshIv
            , com.google.android.material.imageview.ShapeableImageView sentenceBigSiv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.chSentenceTv = chSentenceTv;
        this.changeLl = changeLl;
        this.dateTitleTv = dateTitleTv;
        this.enSentenceTv = enSentenceTv;
        this.refreshIv = refreshIv;
        this.sentenceBigSiv = sentenceBigSiv;
    }

}

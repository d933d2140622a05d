/*
 * Turns an inflated view into the generated binding class for one of this module's ten data-bound
 * layouts. A layout resource id is first translated through layoutIdMap into a small index, and
 * the index picks a case. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the binding is built. Layouts not in the map yield null, so the
 * mappers returned by collectDependencies can be asked instead. The map is filled once in a static
 * block and only read afterwards.
 */
package com.mitario.translationtool;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.databinding.AlignBinding;
import app.ui.databinding.ColorPickerBinding;
import app.ui.databinding.FeedbackBinding;
import app.ui.databinding.LoginBinding;
import app.ui.databinding.MainBinding;
import app.ui.databinding.MineBinding;
import app.ui.databinding.PictureListBinding;
import app.ui.databinding.PosterBinding;
import app.ui.databinding.SentenceBinding;
import app.ui.databinding.VocabularyBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers 1 to 10 used by getDataBinder; the
     * capacity of 10 equals the number of entries put below.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(10);

    static {
        // Each index here must match the case of the same number in getDataBinder; renumbering
        // only one side makes a layout build the wrong binding class.
        layoutIdMap.put(R.layout.activity_feed_back, 1);
        layoutIdMap.put(R.layout.activity_local_login, 2);
        layoutIdMap.put(R.layout.activity_main, 3);
        layoutIdMap.put(R.layout.activity_mine, 4);
        layoutIdMap.put(R.layout.activity_poster, 5);
        layoutIdMap.put(R.layout.activity_sentence, 6);
        layoutIdMap.put(R.layout.activity_vocabulary, 7);
        layoutIdMap.put(R.layout.fragment_align, 8);
        layoutIdMap.put(R.layout.fragment_color, 9);
        layoutIdMap.put(R.layout.fragment_picture, 10);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                      int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown layout id gives 0 and goes
        // straight to the null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only a view carrying a tag can be checked against the layout name, so an untagged
            // view fails here before any case is tried.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The literal is the receiver of equals, so the test works for any tag object.
                    // A tag that differs in any way, e.g. "layout/activity_feed_back_1", reaches
                    // the exception rather than another case.
                    if ("layout/activity_feed_back_0".equals(tag)) {
                        return new FeedbackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_local_login_0".equals(tag)) {
                        return new LoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_local_login is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_mine_0".equals(tag)) {
                        return new MineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_poster_0".equals(tag)) {
                        return new PosterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_poster is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_sentence_0".equals(tag)) {
                        return new SentenceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sentence is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_vocabulary_0".equals(tag)) {
                        return new VocabularyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vocabulary is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_align_0".equals(tag)) {
                        return new AlignBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_align is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_color_0".equals(tag)) {
                        return new ColorPickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_color is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_picture_0".equals(tag)) {
                        return new PictureListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
            }
        }
        // Null tells the caller that this mapper does not own the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Returns null for a null or empty array, for a layout not in layoutIdMap, or when the
        // first view has a tag. Only a known layout whose first view is untagged reaches the
        // exception, and views after index 0 are never looked at.
        if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // These mappers cover layouts compiled into the listed libraries; the capacity of 3 equals
        // the number added.
        List<DataBinderMapper> list = new ArrayList<>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.chad.library.DataBinderMapperImpl());
        list.add(new com.yy.base.DataBinderMapperImpl());
        return list;
    }
}

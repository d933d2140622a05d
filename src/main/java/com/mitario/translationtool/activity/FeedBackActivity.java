/*
 * Routed feedback screen: it inflates the feedback layout through data binding, applies the
 * status-bar style, and hands back and submit clicks to listener objects that receive this
 * activity.
 */
package com.mitario.translationtool.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitario.translationtool.R;

import app.base.AppUtils;
import app.base.BaseActivity;
import app.ui.databinding.FeedbackBindingBase;
import app.media.cache.FeedBackFinishListener;
import app.media.cache.FeedBackSubmitListener;

@Route(path = "/app/feedback_activity")
public class FeedBackActivity extends BaseActivity {
    public FeedbackBindingBase binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The binding has to exist before the listeners are attached, because the buttons are
        // reached only through it.
        this.binding = DataBindingUtil.setContentView(this,
                R.layout.activity_feed_back);

        AppUtils.setStatusBarStyle(this, true);

        this.binding.backButton.setOnClickListener(new FeedBackFinishListener(this));
        this.binding.commitText.setOnClickListener(new FeedBackSubmitListener(this));
    }
}

/*
 * Sets up the sentence screen: binds the layout, asks AppUtils.loadSentence for a sentence with a
 * callback that holds this activity, and loads a rotation animation into rotateAnimation. The back
 * icon and the change area get listeners that also receive this activity, so they can act on it.
 */
package com.mitario.translationtool.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base.AppUtils;
import app.base.BaseActivity;
import app.ui.databinding.SentenceBindingBase;
import app.media.cache.SentenceFinishListener;
import app.media.cache.SentenceInfoCallback;
import app.media.cache.SentenceRefreshListener;
import com.mitario.translationtool.R;

/**
 * 句子页面
 */
@Route(path = "/app/sentence_activity")
public class SentenceActivity extends BaseActivity {

    public SentenceBindingBase binding;
    public Animation rotateAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentence);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sentence);
        AppUtils.setStatusBarStyle(this, true);
        AppUtils.loadSentence("", "", new SentenceInfoCallback(this));
        // The animation is loaded once here and kept in a field so that the same instance can be
        // reused.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator makes the rotation turn at a constant speed.
        rotateAnimation.setInterpolator(lin);
        // The listener receives this activity so it can close it.
        binding.backIv.setOnClickListener(new SentenceFinishListener(this));
        // The refresh listener receives this activity and can reach its binding and
        // rotateAnimation.
        binding.changeLl.setOnClickListener(new SentenceRefreshListener(this));
    }
}

/*
 * Routed login screen: it shows a toast about the agreement, renders the protocol tip title as
 * rich text, and forwards login and agreement-row clicks to listener objects that receive this
 * activity.
 */
package com.mitario.translationtool.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitario.translationtool.R;

import app.base.AppUtils;
import app.base.BaseActivity;
import util.RichTextParser;
import app.ui.databinding.LoginBindingBase;
import app.media.cache.AgreementCheckListener;
import app.media.cache.LoginClickListener;

@Route(path = "/app/local_login_activity")
public class LocalLoginActivity extends BaseActivity {
    /**
     * Starts false every time the activity is created; nothing in this class changes or reads it.
     */
    public boolean agreed = false;
    public LoginBindingBase binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.binding = DataBindingUtil.setContentView(this,
                R.layout.activity_local_login);

        AppUtils.setStatusBarStyle(this, true);

        showToast("请阅读并勾选用户协议和隐私政策。");
        this.binding.agreementText.setText(
                RichTextParser.parse(this, AppUtils.getProtocol().getPactTipTitle()));
        // LinkMovementMethod is what lets link spans in the parsed text react to taps; without it
        // they are drawn but do nothing.
        this.binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        this.binding.loginText.setOnClickListener(new LoginClickListener(this));
        this.binding.agreementLayout.setOnClickListener(new AgreementCheckListener(this));
    }
}

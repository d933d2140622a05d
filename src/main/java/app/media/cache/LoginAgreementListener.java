package app.media.cache;

import android.view.View;

import com.mitario.translationtool.activity.LocalLoginActivity;

import app.base.AppUtils;

// 点击登录
public final class LoginAgreementListener implements View.OnClickListener {
    public final LocalLoginActivity activity;

    public LoginAgreementListener(LocalLoginActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View view) {
        // 首先对协议勾选进行处理。
        if (!activity.agreed)
            activity.showToast("请阅读并勾选用户协议和隐私政策。");

        // 如果同意了协议就设置登录状态和进入主界面。
        else {
            // Status is set and navigation started before finish(), so the login screen closes
            // only after the main one is requested.
            AppUtils.setLoginStatus(true);
            u2ddc.u3c9c.u3c9c.u3c9c.u427f.u3c9c.ᒆ().㲜("/app/main_activity").navigation();
            activity.finish();
        }
    }
}

/*
 * Handles the login button on LocalLoginActivity. Without agreement it only shows a toast;
 * otherwise it marks the user logged in, routes to the main screen and closes the login screen.
 */
package app.media.cache;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import com.mitario.translationtool.activity.LocalLoginActivity;

import app.base.AppUtils;

// 点击登录
public final class LoginClickListener implements View.OnClickListener {
    public final LocalLoginActivity activity;

    public LoginClickListener(LocalLoginActivity activity) {this.activity = activity;}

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
            ARouter.getInstance().build("/app/main_activity").navigation();
            activity.finish();
        }
    }
}

/*
 * Startup screen that fetches the consent protocol, shows a first-run consent dialog, and
 * otherwise moves on to checkUrlsAndRetry. That method checks the two candidate URLs through the
 * inherited urlListener until downloadUrl is known, then calls requestConfig. requestConfig picks
 * the update or load config request by AppConstants.updateType and passes presenter, built with
 * this activity as its InitListener, to the callback. onConfigLoaded, the listener hook, caches
 * the config in AppUtils and preferences, routes to the main or login screen by the saved login
 * flag, and closes this activity.
 */
package com.mitario.translationtool.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.base_network.GetUrlUtils;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.ConfigResponse;
import com.yy.base.model.vo.ProtocolVo;
import com.mitario.translationtool.R;

import app.media.cache.DialogDismissListener;
import app.media.cache.FirstRunConfirmListener;
import app.base.AppConstants;
import app.base.AppUtils;
import app.base.UrlFetchActivity;
import app.ui.dialog.DialogView;
import app.init.callback.ConfigCallback;
import app.init.callback.InitDataCallback;
import app.init.callback.InitListener;
import app.init.callback.InitRequest;
import app.init.type.InitType;
import util.JsonUtils;
import util.PrefsHelper;
import util.RichTextParser;

/**
 * 欢迎页
 */
public class WelcomeActivity extends UrlFetchActivity implements InitListener {
    public static final int START_INDEX = 0;
    /**
     * Created in onCreate and handed to both config callbacks in requestConfig, so requestConfig
     * must not run before onCreate or the callbacks would get null.
     */
    public InitRequest presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        //设置状态栏深色
        AppUtils.setStatusBarStyle(this, true);

        presenter = new InitRequest(this);

        GetUrlUtils.getProtocol(new GetUrlUtils.GetProtocolListener() {
            @Override
            public void success(ProtocolVo protocolVo) {
                // The flag defaults to true, so a missing key counts as a first run and shows the
                // dialog; a stored false skips straight to the URL check.
                if (PrefsHelper.getInstance().preferences.getBoolean("isFirst", true)) {//是否第一次进入
                    DialogView dialogView = new DialogView(WelcomeActivity.this);
                    dialogView.titleTv.setText(protocolVo.getUserAuthTipTitle());
                    dialogView.contentTv.setText(RichTextParser.parse(WelcomeActivity.this, protocolVo.getUserAuthTip()));
                    // LinkMovementMethod makes the links in the parsed tip text respond to taps.
                    dialogView.contentTv.setMovementMethod(LinkMovementMethod.getInstance());

                    // Not cancelable, so back presses and outside taps do not dismiss it; the two
                    // button listeners receive the dialog to act on.
                    AlertDialog alertDialog = new AlertDialog.Builder(WelcomeActivity.this).
                            setView(dialogView).
                            setCancelable(false).create();
                    alertDialog.getWindow().setBackgroundDrawableResource(R.color.trans);

                    dialogView.dismissTv.setOnClickListener(new DialogDismissListener(WelcomeActivity.this, alertDialog));
                    dialogView.confirmTv.setOnClickListener(new FirstRunConfirmListener(WelcomeActivity.this, alertDialog));

                    //设置名称
                    dialogView.dismissTv.setText(protocolVo.getRefuseButtonTitle());
                    dialogView.confirmTv.setText(protocolVo.getAgreeButtonTitle());

                    alertDialog.show();
                } else {
                    checkUrlsAndRetry();
                }
            }

            @Override
            public void fail() {
                // Without the protocol no consent can be asked; a returning user needs none.
                if (!PrefsHelper.getInstance().preferences.getBoolean("isFirst", true)) {
                    checkUrlsAndRetry();
                }
            }
        });
    }

    public final void requestConfig() {
        // Only these two types start a request; any other updateType value means onConfigLoaded is
        // never reached from here, so no navigation happens.
        if (AppConstants.updateType == InitType.UPDATE_TYPE) {
            NetWorkRequest.updateConfigData(new NetWorkCallBack(new InitDataCallback(presenter)));
        } else if (AppConstants.updateType == InitType.FUNCTION_TYPE) {
            NetWorkRequest.loadConfigData(new NetWorkCallBack(new ConfigCallback(presenter)));
        }
    }

    @Override
    public void onConfigLoaded(ConfigResponse configResponse) {
        //保存配置
        if (configResponse != null) {
            // A null config skips caching but still falls through to the navigation below.
            AppUtils.config = configResponse;
            PrefsHelper instance = PrefsHelper.getInstance();
            String jsonString = JsonUtils.toJson(configResponse);
            instance.editor.putString("configResponse", jsonString);
            // commit() writes synchronously, so the saved JSON is stored before navigation starts.
            instance.editor.commit();
            configResponse.getInitDataVo().getStaticUrl();
        }

        // loginStatus defaults to false, so with no stored value the user is sent to the login
        // route; finish() then removes this screen from the back stack.
        if (PrefsHelper.getInstance().preferences.getBoolean("loginStatus", false)) {
            ARouter.getInstance().build("/app/main_activity").navigation();
        } else {
            ARouter.getInstance().build("/app/local_login_activity").navigation();
        }
        finish();
    }

    /**
     * 检查url，错误重试
     */
    public final void checkUrlsAndRetry() {
        // A non-empty downloadUrl means a domain is already known, so checking is skipped and
        // config is requested at once.
        if (AppConstants.downloadUrl.equals("")) {
            //检查url地址
            String avatarUrl = AppConstants.avatarUrl;
            String iconUrl = AppConstants.iconUrl;

            UrlCheckCallback retryCallback = new UrlCheckCallback() {
                @Override
                public void success(String domain) {
                    // The domain that passed the check is the API base; urlListener has already
                    // left it in AppConstants.downloadUrl, so config can be requested.
                    requestConfig();
                }

                @Override
                public void failure() {
                    // Each failure re-enters this method, which increments attempt again, so
                    // retries stop once it passes 6.
                    checkUrlsAndRetry();
                }
            };

            // attempt is incremented before the limit check and decides which URL goes first:
            // even values try avatarUrl first, odd values iconUrl. If it starts at 0, attempts 1
            // to 6 run, beginning with iconUrl. After the sixth failure no check, config request
            // or navigation follows.
            attempt++;
            if (attempt <= 6) {
                // Stored in the inherited callback field before checkUrl is called, replacing any
                // handler from an earlier attempt.
                callback = retryCallback;
                // The second argument is always the other URL, e.g. attempt 3 calls
                // checkUrl(iconUrl, avatarUrl, urlListener) and attempt 4 calls
                // checkUrl(avatarUrl, iconUrl, urlListener).
                GetUrlUtils.checkUrl(attempt % 2 == 0 ? avatarUrl : iconUrl, attempt % 2 == 0 ? iconUrl : avatarUrl, urlListener);
            }
        } else {
            requestConfig();
        }
    }
}

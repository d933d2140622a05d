/*
 * Shows one of two HTML documents from AppUtils.getProtocol in a WebView, taking the title and
 * body from the intent's PROTOCOL_TYPE extra. The back view only finishes the activity.
 */
package com.yy.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitario.translationtool.R;
import com.yy.base.model.vo.ProtocolVo;

import app.base.AppUtils;
import app.base.BaseActivity;
import ui.binding.WebViewBinding;

/**
 * 协议页面: PROTOCOL_TYPE 2 shows the user agreement, 1 the privacy policy, both taken from the
 * cached protocol.
 */
@Route(path = "/base/article")
public class ArticleActivity extends BaseActivity {
    public WebViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_text);
        AppUtils.setStatusBarStyle(this, true);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra reads as 0, and every value other than 2 (0, 1 or 7 alike) falls to the
        // privacy branch.
        int protocolType = getIntent().getIntExtra("PROTOCOL_TYPE", 0);
        ProtocolVo protocolVo = AppUtils.getProtocol();
        String document;
        if (protocolType == 2) {
            binding.title.setText("用户协议");
            document = protocolVo.getUserPact();
        } else {
            binding.title.setText("隐私政策");
            document = protocolVo.getPrivacyPact();
        }
        // The string loads as text/html in UTF-8 with no base URL and no history URL, so relative
        // links in it have nothing to resolve against.
        binding.webView.loadDataWithBaseURL(null, document, "text/html", "utf-8", null);
    }
}

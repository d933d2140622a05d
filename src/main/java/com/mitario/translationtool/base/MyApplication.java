/*
 * Sets app-wide defaults at application start: a fresh settings object, the two URLs
 * WelcomeActivity checks, the banner image URL, the config update path and the theme colour.
 */
package com.mitario.translationtool.base;

import android.graphics.Color;

import app.base.App;
import app.base.AppConstants;
import app.config.ConfigManager;
import app.init.type.InitType;

public class MyApplication extends App {
    @Override
    public void onCreate() {
        super.onCreate();

        // Replaced before the theme colour is written below, so the colour lands in this new
        // object.
        ConfigManager.getInstance().settings = new ConfigManager.Settings();
        AppConstants.avatarUrl = "https://cdn-a.example/icon/1628763763942-500-85-1.png";
        AppConstants.iconUrl = "https://cdn-b.example/icon/1628763764035-500-85-1.png";
        //设置banner广告
        AppConstants.bannerUrl = "https://cdn-c.example/icon/p/16287633031551854.jpg";
        // UPDATE_TYPE makes WelcomeActivity.requestConfig call updateConfigData.
        AppConstants.updateType = InitType.UPDATE_TYPE;
        //设置主题色
        int themeColor = Color.parseColor("#ff5370ff");
        ConfigManager.instance.settings.value = themeColor;
    }
}

/*
 * Stores one API URL string in a private SharedPreferences file. getApiUrl returns an empty string
 * until a value is set. setApiUrl uses apply, which updates memory at once and writes to disk
 * asynchronously.
 */
package com.yy.base.base_network;

import android.content.Context;

import app.base.App;

public class UrlValueUtils {
    private static final String API_URL_PREFERENCES = "API_URL_PREFERENCE";
    private static final String API_URL = "API_URL";

    public static String getApiUrl() {
        return App.instance.getSharedPreferences(API_URL_PREFERENCES, Context.MODE_PRIVATE).getString(API_URL, "");
    }

    public static void setApiUrl(String apiUrl) {
        App.instance.getSharedPreferences(API_URL_PREFERENCES, Context.MODE_PRIVATE).edit().putString(API_URL, apiUrl).apply();
    }
}

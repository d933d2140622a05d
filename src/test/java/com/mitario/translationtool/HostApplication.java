/*
 * Its onCreate must run AppHost.beforeStart before super.onCreate, because the app's start reads
 * the statics and the route cache that beforeStart resets.
 */
package com.mitario.translationtool;

import com.mitario.translationtool.base.MyApplication;

/**
 * The application as Robolectric hosts it: before MyApplication starts, the host does what a device's fresh process
 * and its scan of the APK would (AppHost.beforeStart).
 */
public class HostApplication extends MyApplication {
    @Override
    public void onCreate() {
        AppHost.beforeStart(this);
        super.onCreate();
    }
}

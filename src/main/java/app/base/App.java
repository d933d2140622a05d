/*
 * Sets up the application process. Multidex is installed before anything else runs. onCreate then
 * stores the instance statically, copies the manifest "URL" meta-data into
 * AppConstants.downloadUrl and initializes ARouter. It also adds a log adapter, opens shared
 * preferences into PrefsHelper, creates the ConfigHolder singleton and registers a receiver that
 * wipes a cache folder whenever a package is added or removed.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

import util.AppMeta;
import util.FileUtils;
import util.PrefsHelper;
import app.config.ConfigHolder;
import app.logging.LogHolder;
import app.logging.LogListener;

/**
 * 功能描述: app全局初始化参数
 */
public class App extends MultiDexApplication {
    public static App instance;
    /**
     * Deletes the "myCache" folder under the app's cache directory on every broadcast it gets. Any
     * exception is printed and swallowed, so a failed delete never propagates out of onReceive.
     */
    public BroadcastReceiver cacheClearReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                FileUtils fileUtils = new FileUtils();
                String dir = context.getCacheDir() + "/myCache";
                fileUtils.deleteDirectory(dir);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    };

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run in attachBaseContext, before any class from a secondary dex
        // file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so anything reached from the setup steps below can already use
        // App.instance.
        instance = this;

        // 获取AndroidManifest.xml里的meta-data
        Bundle metaData = AppMeta.getMetaData(this);
        // Missing meta-data and a missing "URL" key both give an empty string here, so downloadUrl
        // is never null after this line.
        AppConstants.downloadUrl = metaData != null ? metaData.getString("URL", "") : "";
        metaData = AppMeta.getMetaData(this);
        if (metaData != null) {
            metaData.getBoolean("DEBUG", false);
        }

        // 初始化 ARouter
        ARouter.init(this);
        // Logger calls made after this registration are also passed to LogListener.
        LogListener logListener = new LogListener();
        Logger.addLogAdapter(logListener);
        PrefsHelper prefsHelper = PrefsHelper.getInstance();
        // "txprop" is opened in private mode; one editor is created here and shared through
        // PrefsHelper.
        prefsHelper.editor = (prefsHelper.preferences = getSharedPreferences("txprop", MODE_PRIVATE)).edit();
        // Double-checked creation: only the first call that finds ConfigHolder.instance null
        // builds it, and the lock stops two threads from both creating one.
        if (ConfigHolder.instance == null) {
            synchronized (ConfigHolder.class) {
                if (ConfigHolder.instance == null) {
                    ConfigHolder.instance = new ConfigHolder();
                }
            }
        }

        /* 增加广播监听器(接受清空 cache 目录内的缓存的消息) */
        IntentFilter intentFilter = new IntentFilter();
        // Package-added and package-removed broadcasts carry a "package:" data URI, so without
        // this scheme the filter would match neither action.
        intentFilter.addDataScheme("package");
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Registered on the Application itself, so the receiver stays tied to the application
        // object rather than to any screen.
        this.registerReceiver(cacheClearReceiver, intentFilter);
    }

}

/*
 * Runs the app under Robolectric in a fixed order. HostApplication.onCreate calls beforeStart,
 * which empties the lists, resets static state and fills ARouter's route cache. A test then calls
 * pointAtStandIns, then launch or open. settle and waitFor loop over followStarts, which runs the
 * main looper and turns each started intent into a live activity. The static lists are the shared
 * record that every helper reads. The servers live for the whole JVM and are never reset.
 */
package com.mitario.translationtool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitario.translationtool.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.base.AppUtils;
import standin.StandInServers;
import util.PrefsHelper;

/**
 * The host's part that a device does and Robolectric does not, shared by the start and the tests: a fresh process
 * for each application, ARouter's scan of the APK for route classes, the stand-in servers and the app's address
 * settings pointed at them, following the activities the app starts, and running the main looper while background
 * work posts its results.
 */
public final class AppHost {
    /**
     * Created on first use by servers() and never cleared, so every test in the JVM shares one set
     * of servers and one base address.
     */
    private static StandInServers servers;
    /** The activities opened so far, the newest last. */
    public static final List<Activity> activities = new ArrayList<>();
    /** The started intents that name no activity class (a package installer, a camera), oldest first. */
    public static final List<Intent> otherStarts = new ArrayList<>();

    private AppHost() {
    }

    /** Runs in the application's onCreate, before the app's own start-up. */
    static void beforeStart(Application application) {
        ShadowLog.stream = System.out;
        // Robolectric makes a new application for each test, so clearing here gives each test its
        // own record.
        activities.clear();
        otherStarts.clear();
        // Resets come first, so the app's start and ARouter.init see nothing left over from an
        // earlier test in the same JVM.
        freshProcess();
        cacheRouteClasses(application);
    }

    /** A device gives each launch a new process: the app's own singletons and ARouter's start begin anew. */
    private static void freshProcess() {
        try {
            setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            // clear is static, so it is invoked with a null receiver after setAccessible; it
            // empties the route tables that an earlier start loaded.
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            // A renamed or missing field throws here and fails the start at once, rather than
            // leaving stale state behind.
            setStatic("app.database.DaoManager", "instance", null);
            setStatic("app.base.AppUtils", "config", null);
            setStatic("app.base.AppUtils", "loginResponse", null);
            setStatic("app.base.AppConstants", "downloadUrl", "");
            // Removes adapters added by an earlier start so that they do not pile up.
            com.orhanobut.logger.Logger.clearLogAdapters();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(String className, String field, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        // A static final field refuses this with IllegalAccessException, so the target fields must
        // be non-final.
        f.set(null, value);
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex and keeps the names it found in its own cache; here
     * the class path is scanned and the names go into that cache, so ARouter.init loads them as on a device.
     */
    private static void cacheRouteClasses(Context context) {
        Set<String> names = new HashSet<>();
        try {
            String pkg = "com/alibaba/android/arouter/routes";
            // getResources returns every class-path root that holds this package, such as the
            // app's own classes and a library's.
            for (URL url : java.util.Collections.list(AppHost.class.getClassLoader().getResources(pkg))) {
                // Only directories are listed; a root inside a jar is skipped.
                if ("file".equals(url.getProtocol())) {
                    for (String file : new File(url.toURI()).list()) {
                        // Group tables are left out, so only the other route classes are named.
                        if (file.endsWith(".class") && !file.contains("$$Group$$")) {
                            // Dropping the six characters of ".class" turns "X.class" into
                            // "com.alibaba.android.arouter.routes.X".
                            names.add(pkg.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                        }
                    }
                }
            }
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // commit writes synchronously, so the set is in place before HostApplication calls
            // super.onCreate.
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in servers, started once for the JVM. */
    public static synchronized StandInServers servers() {
        // Synchronized, so two threads asking at the same time cannot start two sets of servers.
        if (servers == null) {
            try {
                servers = new StandInServers();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return servers;
    }

    /** Points the app's address settings at the stand-in servers (after the application, before the launcher). */
    public static StandInServers pointAtStandIns() {
        StandInServers s = servers();
        // Each address is the servers' base plus a path, written afresh on every call: avatar and
        // icon both point at the check path, and the banner at the protocol path.
        app.base.AppConstants.avatarUrl = s.base + "check";
        app.base.AppConstants.iconUrl = s.base + "check";
        app.base.AppConstants.bannerUrl = s.base + "protocol";
        app.base.AppConstants.SENTENCE_URL = s.base + "sentence";
        app.ui.translate.BaiduTranslateCall.url = s.base + "translate";
        return s;
    }

    /** Opens the manifest's launcher activity, as tapping the app's icon does, and follows what it starts. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(intent);
    }

    /** Launches as a returning user who agreed and logged in before, as the app stores it, up to the main screen. */
    public static MainActivity launchLoggedIn() {
        pointAtStandIns();
        PrefsHelper.getInstance().editor.putBoolean("isFirst", false).commit();
        AppUtils.setLoginStatus(true);
        launch();
        // Throws AssertionError if MainActivity is not current within 10 s.
        waitFor(() -> current() instanceof MainActivity);
        return (MainActivity) current();
    }

    /** Opens the activity an intent names, then settles. */
    public static Activity open(Intent intent) {
        try {
            // The intent must name a component, and its class must be an Activity, or asSubclass
            // throws ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup drives the activity through create, start, resume and visible; it is recorded
            // before settle so that current sees it.
            activities.add(Robolectric.buildActivity(type, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /** Runs the main looper until the app is quiet for a while, opening each activity it starts. */
    public static Activity settle() {
        // Stops after 10 rounds in a row start no activity, and each quiet round sleeps 30 ms, so
        // that means about 300 ms of quiet. For example, a start at round 4 sets the count back to
        // 0. The 10 s limit ends the loop regardless.
        int quiet = 0;
        long end = System.currentTimeMillis() + 10_000;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            quiet = followStarts() ? 0 : quiet + 1;
        }
        // Returns current even when time ran out; unlike waitFor, it never throws.
        return current();
    }

    /** Runs the main looper, and follows started activities, until the condition holds (or fails after 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any looper run, so a condition that is already true
        // returns at once without idling.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // AssertionError, so a timeout fails the test the same way a failed assertion
                // does.
                throw new AssertionError("timed out waiting");
            }
            followStarts();
        }
    }

    private static boolean followStarts() {
        // Runs every main-looper task that is due now, including results that background threads
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes one started intent per call; each intent is handed out once, and the next call
        // takes the next one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            otherStarts.add(next);
        }
        if (next == null || next.getComponent() == null) {
            try {
                // The pause gives background threads time to post before the next idle.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return false;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            activities.add(Robolectric.buildActivity(type, next).setup().get());
        } catch (ClassNotFoundException e) {
            // A class missing from the class path is dropped and counted as a quiet round.
            return false;
        }
        return true;
    }

    /** The newest activity that is not finishing. */
    public static Activity current() {
        // Walks from newest to oldest, skipping activities that have called finish.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        // If all are finishing, the newest is returned anyway; if there are none, the result is
        // null.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The dialog showing, if any. */
    public static Dialog dialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest in the shadow, so isShowing is checked and null is
        // returned for it.
        return latest != null && latest.isShowing() ? latest : null;
    }

    /** The latest toast's text; the app's toasts carry it in their custom view's tv_content. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            TextView content = toast.getView().findViewById(R.id.tv_content);
            return content != null ? content.getText().toString() : null;
        }
        // Plain toasts fall back to their text; the result is null when no toast was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a person sees in a view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view cuts off its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view's own text comes before its children's texts, depth first; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws a view tree into a PNG file. */
    public static void screenshot(View view, File file) throws IOException {
        // A view that is not yet laid out has size 0, so a 1080 by 1920 canvas is used instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

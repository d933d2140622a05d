/*
 * Checks the base network library under the app: the form the config request sends at launch, and
 * how the two callback stacks map outcomes onto onBegin, onSuccess, onFail and onEnd. The stacks
 * are NetWorkCallBack, and NewNetWorkCallBack run through NewNetWorkRequest; the outcomes are
 * result codes, login and phone-verify flags, and IO errors. Each case feeds a ready Observable to
 * a callback that appends to events. outcome then runs the main looper and returns the event
 * string plus the simple name of any activity the library started. Before each test the login
 * module's paths are routed through ARouter to the local LoginScreen and VerifyPhoneScreen
 * classes, so those starts resolve.
 */
package com.mitario.translationtool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.new_net.NewNetWorkCallBack;
import com.yy.base.base_network.new_net.NewNetWorkRequest;
import com.yy.base.base_network.new_net.NewNetWordResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import rx.Observable;
import standin.StandInServers;
import util.PrefsHelper;

/** Issue 14: the base network library's requests and the result rules of both callback stacks. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /** Stand-ins for the login module's screens, which this app does not hold. */
    public static class LoginScreen extends Activity {
    }

    public static class VerifyPhoneScreen extends Activity {
    }

    /**
     * Shared by every callback in a test. outcome empties it after each case so cases don't mix.
     */
    private final StringBuilder events = new StringBuilder();

    @Before
    public void routeTheLoginModule() {
        // With these routes, a started login screen shows up in the recorded intent as LoginScreen
        // or VerifyPhoneScreen.
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/login_register/login", RouteMeta.build(RouteType.ACTIVITY, LoginScreen.class,
                    "/login_register/login", "login_register", -1, Integer.MIN_VALUE));
            atlas.put("/login_register/verifyPhone", RouteMeta.build(RouteType.ACTIVITY, VerifyPhoneScreen.class,
                    "/login_register/verifyPhone", "login_register", -1, Integer.MIN_VALUE));
        });
    }

    @Test
    public void configRequestCarriesTheEncodedCommonParamsAndUserInfo() {
        StandInServers servers = AppHost.pointAtStandIns();
        // Cleared so that only the request from this launch is found.
        servers.apiRequests.clear();
        // The saved loginResponse carries userId 42 and token tok-42, which the form must echo as
        // its userId and token fields.
        PrefsHelper.getInstance().editor.putBoolean("isFirst", false)
                .putString("loginResponse", "{\"userVo\":{\"userId\":42},\"userTokenVo\":{\"token\":\"tok-42\"}}")
                .commit();
        AppHost.launch();
        AppHost.waitFor(() -> servers.apiRequests.containsKey("updateConfigData"));
        Map<String, String> form = servers.apiRequests.get("updateConfigData");
        assertEquals("42", form.get("userId"));
        assertEquals("tok-42", form.get("token"));
        // req is a JSON string of the common parameters. Its values are compared as text, so they
        // must be sent as JSON strings, not numbers.
        Map<?, ?> req = new Gson().fromJson(form.get("req"), Map.class);
        assertEquals("1", req.get("modeType"));
        assertEquals("1", req.get("os"));
        assertEquals("0", req.get("uniqueId"));
        assertEquals("com.mitario.translationtool", req.get("packName"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), req.get("mingcheng"));
    }

    @Test
    public void netWorkCallBackCodeRules() {
        // For the old stack, codes 0 and 1000 both succeed and end. Any other code, here 3, fails
        // with the message and still ends.
        assertEquals("begin success end", old(Observable.just(result("{code:0}"))));
        assertEquals("begin success end", old(Observable.just(result("{code:1000}"))));
        assertEquals("begin fail:bad end", old(Observable.just(result("{code:3,message:bad}"))));
        // login true fails even with code 0 and starts LoginScreen. Code 200000 starts
        // VerifyPhoneScreen.
        assertEquals("begin fail:again end -> LoginScreen",
                old(Observable.just(result("{code:0,login:true,message:again}"))));
        assertEquals("begin fail:verify end -> VerifyPhoneScreen",
                old(Observable.just(result("{code:200000,message:verify}"))));
        // While a network is active, an IOException fails with its own message.
        assertEquals("begin fail:timeout end", old(Observable.error(new IOException("timeout"))));
        // With no active network, the same error fails with the library's no-connection message
        // instead.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        assertEquals("begin fail:网络未连接 end", old(Observable.error(new IOException("timeout"))));
    }

    @Test
    public void baseFuncRules() {
        // The typed stack also accepts 0 and 1000 and passes data to onSuccess. Unlike the old
        // stack, its code failures stop without onEnd, while an IOException still ends.
        assertEquals("begin success:hi end", typed(Observable.just(typedResult("{code:1000,data:hi}"))));
        assertEquals("begin success:hi end", typed(Observable.just(typedResult("{code:0,data:hi}"))));
        assertEquals("begin fail:bad", typed(Observable.just(typedResult("{code:3,message:bad,data:hi}"))));
        // login true overrides the otherwise successful code 1000.
        assertEquals("begin fail:again -> LoginScreen",
                typed(Observable.just(typedResult("{code:1000,login:true,message:again}"))));
        assertEquals("begin fail:verify -> VerifyPhoneScreen",
                typed(Observable.just(typedResult("{code:200000,message:verify}"))));
        assertEquals("begin fail:timeout end", typed(Observable.error(new IOException("timeout"))));
    }

    private static NetWordResult result(String json) {
        return new Gson().fromJson(json, NetWordResult.class);
    }

    private static NewNetWordResult<String> typedResult(String json) {
        // The TypeToken keeps the String type argument, so data is read as a String.
        return new Gson().fromJson(json, new TypeToken<NewNetWordResult<String>>() { }.getType());
    }

    private String old(Observable<NetWordResult> answer) {
        answer.subscribe(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            public void onBegin() { events.append("begin"); }
            public void onSuccess(NetWordResult result) { events.append(" success"); }
            public void onFail(NetWordResult result, String message) { events.append(" fail:").append(message); }
            public void onEnd() { events.append(" end"); }
        }).getNetWorkSubscriber());
        return outcome();
    }

    private String typed(Observable<NewNetWordResult<String>> answer) {
        NewNetWorkRequest.execute(answer, new NewNetWorkCallBack<>(new NewNetWorkCallBack.NewBaseCallBack<String>() {
            public void onBegin() { events.append("begin"); }
            public void onSuccess(String bean) { events.append(" success:").append(bean); }
            public void onFail(String bean, String message) { events.append(" fail:").append(message); }
            public void onEnd() { events.append(" end"); }
        }).getNetWorkSubscriber());
        return outcome();
    }

    /** Runs the main looper until the callback ends or fails; its events, then the screen it opened. */
    private String outcome() {
        // Polls for up to five seconds. A fail also counts as done, because the typed stack can
        // fail without ending.
        long end = System.currentTimeMillis() + 5_000;
        while (events.indexOf(" end") < 0 && events.indexOf(" fail") < 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNextStartedActivity consumes the oldest unread start. Reading it in every case stops
        // one case's route from showing up in the next.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The regex drops everything up to the last $, leaving a nested class's own name such as
        // LoginScreen.
        String text = events + (route == null ? "" : " -> " + route.getComponent().getClassName().replaceAll(".*\\$", ""));
        events.setLength(0);
        return text;
    }
}

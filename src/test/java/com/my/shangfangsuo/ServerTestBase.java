package com.my.shangfangsuo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.MainActivity;
import com.my.shangfangsuo.activity.StartActivity;
import com.my.shangfangsuo.apiserver.ApiServer;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.PackageUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.my.shangfangsuo.utils.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the API server stand-in in-process on a free port for each test and points the app at it
 * (system property shangfangsuo.server). server.lastCode(phone) reads an issued code,
 * server.markPaid(url) completes a custody order.
 */
public abstract class ServerTestBase {
    protected ApiServer server;
    /** The stand-in's address, which startServer points the app at. */
    protected String address;
    /** An address that refuses every connection: requests sent there fail at once. */
    protected static final String CLOSED = "http://127.0.0.1:1";
    private HttpServer replier;

    @Before
    public void startServer() throws Exception {
        // A hint a former test left open would keep Request from showing any other.
        Request.dlg3 = null;
        server = new ApiServer();
        address = server.start(0);
        pointAt(address);
    }

    @After
    public void stopServer() {
        System.clearProperty("shangfangsuo.server");
        server.stop();
        if (replier != null) {
            replier.stop(0);
        }
    }

    /** Sends the app's requests to the given base address from now on. */
    protected static void pointAt(String base) {
        System.setProperty("shangfangsuo.server", base);
    }

    /**
     * Points the app at a server that answers each API method with its reply, others with a bare
     * success, as the session whose token is "token".
     */
    protected void replyWith(final Map<String, String> replies) throws Exception {
        replier = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        replier.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String reply = replies.get(path.substring(path.lastIndexOf('/') + 1));
            byte[] body = (reply != null ? reply : "{\"status\":\"1\",\"msg\":\"成功\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        replier.start();
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("token");
        pointAt("http://127.0.0.1:" + replier.getAddress().getPort());
    }

    /** Runs the main looper until no request is in flight and no callback waits (10 s at most). */
    protected static void settle() throws InterruptedException {
        Dispatcher dispatcher = OkHttpUtils.getOkHttpClient().dispatcher();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("requests still running");
    }

    /** Starts the app as its launcher does and returns the screen that StartActivity routes to. */
    protected static Activity startApp() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(start);
    }

    /** Creates and shows the screen that the given one started last, as the system would. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Creates and shows the screen for the intent, and lets its first requests come back. */
    protected static Activity build(Class<? extends Activity> cls, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The platform's data of the stand-in, to set the state of a bid as the platform would. */
    protected JSONObject data() throws Exception {
        Field data = ApiServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JSONObject) data.get(server);
    }

    protected JSONObject bid(String sn) throws Exception {
        JSONArray bids = data().getJSONArray("bids");
        for (int i = 0; i < bids.size(); i++) {
            if (bids.getJSONObject(i).getString("bid_sn").equals(sn)) {
                return bids.getJSONObject(i);
            }
        }
        throw new AssertionError(sn);
    }

    /** Scrolls the list to its end and lets it come to rest, as a fling would. */
    protected static void scrollToEnd(RecyclerView list) throws Exception {
        list.scrollBy(0, 100000);
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        settle();
    }

    /** Pulls the list down to refresh. */
    protected static void pull(View swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
    }

    /** The text of every shown TextView of the screen, in layout order. */
    protected static String visibleText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** A later start of the app (the guide already seen): returns MainActivity. */
    protected static MainActivity mainScreen() throws Exception {
        SharedPrefrenceUtil.saveStringValue(RuntimeEnvironment.getApplication(), "config", "version",
                PackageUtils.getVersion(RuntimeEnvironment.getApplication()));
        return (MainActivity) startApp();
    }

    /** Registers a new user through the login screen's register link: the user is then logged in. */
    protected Activity signUp(String phone, String password) throws Exception {
        return signUp(phone, password, "");
    }

    /** Registers as signUp(phone, password) does, naming a referrer's phone. */
    protected Activity signUp(String phone, String password, String referrer) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.toregist);
        Activity regist = next(login);
        type(regist, R.id.login_phonenum, phone);
        click(regist, R.id.getcode_text);
        type(regist, R.id.login_code, server.lastCode(phone));
        type(regist, R.id.password_set, password);
        type(regist, R.id.password_reset, password);
        type(regist, R.id.pop_num, referrer);
        click(regist, R.id.doregist);
        return regist;
    }

    /**
     * Sends an API call as the screens do (postWithAES, as the logged-in user): the reply's bean or
     * data, the no-data string, or "status:msg".
     */
    protected static Object api(Context context, String method, Class<?> cls, String... kv) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        final Object[] out = new Object[1];
        Request.postWithAES("https://203.0.113.10:443/app/index.php/api/" + method, params, context, cls, false,
                new Request.RequestListener<Object>() {
                    public void success(Object data) {
                        out[0] = data;
                    }

                    public void successNoData(String data) {
                        out[0] = data;
                    }

                    public void error(String status, String msg) {
                        out[0] = status + ":" + msg;
                    }
                });
        settle();
        return out[0];
    }

    /** Logs in on a LoginActivity with phone and password. */
    protected static void logIn(Activity login, String phone, String password) throws Exception {
        type(login, R.id.login_phonenum, phone);
        type(login, R.id.login_password, password);
        click(login, R.id.loginbypassword);
    }

    /** Types into the field once the replies the screen waits for have come back. */
    protected static void type(Activity activity, int id, String text) throws Exception {
        settle();
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view once the screen's pending replies are in, and lets the requests it sends come back. */
    protected static void click(Activity activity, int id) throws Exception {
        settle();
        activity.findViewById(id).performClick();
        settle();
    }

    /** The content text of the hint dialog shown last (DialogUtils and Request.showHint). */
    protected static String hint() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_content2)).getText().toString();
    }

    /** Taps the sure button of the hint dialog shown last. */
    protected static void sure() throws Exception {
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.hint_sure);
        (dialog.isShown() ? dialog : ShadowDialog.getLatestDialog().findViewById(R.id.hint_single_sure)).performClick();
        settle();
    }
}

/*
 * Tests the request layer as the screens use it: Request.post and Request.postWithAES with
 * RequestParams builders, sent to the server from ServerTestBase. The post helper clears results,
 * sends one request, settles, requires exactly one listener callback and returns it. The listener
 * stores success data as it is, and an error as "status:msg". Tokens from register and login are
 * decrypted with Security; the login token is stored in BaseApplication before the AES call. Other
 * tests cover a plain-string reply, hints left on gone screens, and refusals such as a wrong
 * password, an unknown token and a bad signature.
 */
package com.my.shangfangsuo.network;

import android.app.Activity;

import com.my.shangfangsuo.ServerTestBase;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.bean.Token;
import com.my.shangfangsuo.bean.Tokens;
import com.my.shangfangsuo.bean.YUE;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.utils.okhttp.OkHttpUtils;
import com.my.shangfangsuo.utils.okhttp.callback.StringCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The wire protocol, through Request and RequestParams as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest extends ServerTestBase {
    /**
     * Base address of the API; each request appends its method name.
     */
    private static final String API = "https://203.0.113.10:443/app/index.php/api/";
    private Activity context;
    private BaseApplication application;
    /**
     * Filled only by the listener and cleared at the start of every post.
     */
    private final List<Object> results = new ArrayList<>();

    private final Request.RequestListener<Object> listener = new Request.RequestListener<Object>() {
        public void success(Object data) {
            results.add(data);
        }

        public void successNoData(String data) {
            results.add(data);
        }

        public void error(String status, String msg) {
            results.add(status + ":" + msg);
        }
    };

    @Before
    public void setUp() {
        // A live LoginActivity serves as the context for requests and hints; its application holds
        // the token and phone that the tests set and read.
        context = Robolectric.buildActivity(LoginActivity.class).setup().get();
        application = (BaseApplication) context.getApplicationContext();
    }

    private Object post(boolean aes, String method, java.util.Map<String, String> params, Class<?> cls) throws Exception {
        results.clear();
        if (aes) {
            Request.postWithAES(API + method, params, context, cls, false, listener);
        } else {
            Request.post(API + method, params, context, cls, false, listener);
        }
        settle();
        // Exactly one callback per request; the list itself is the failure message when that does
        // not hold.
        assertEquals(results.toString(), 1, results.size());
        return results.get(0);
    }

    @Test
    public void registerLoginAndAnAesCallRoundTrip() throws Exception {
        // The code must be requested first so that server.lastCode has a code for this number when
        // register is sent.
        post(false, "getValidCode", RequestParams.forCode("13800000001"), null);
        Token token = (Token) post(false, "register", RequestParams.forRegist("13800000001",
                server.lastCode("13800000001"), "secret1", "", "device", "udid", ""), Token.class);
        // The returned token is encrypted, and it must decrypt to a non-null value.
        assertNotNull(Security.decryptByBase64andRSA(token.getToken()));

        Tokens login = (Tokens) post(false, "loginByPassword",
                RequestParams.forLoginBypsd("13800000001", "device", "secret1", "udid", ""), Tokens.class);
        String plain = Security.decryptByBase64andRSA(login.getToken());
        assertNotNull(plain);
        // The decrypted login token is stored before the AES call; the new user's balance is
        // expected to be zero.
        application.setToken(plain);
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("pay_password", "plain-secret");
        YUE balance = (YUE) post(true, "getUserBalance", params, YUE.class);
        assertEquals(0, Double.parseDouble(balance.getBalance()), 0);
        // Neither the payload before encryption nor the decrypted reply reaches the system log.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("plain-secret") || item.msg.contains("\"balance\""));
        }
    }

    @Test
    public void aPlainScalarReplyComesWhole() throws Exception {
        // The reply is replaced with one whose data is a bare string, and with no bean class that
        // string must reach the listener unchanged.
        replyWith(java.util.Collections.singletonMap("getValidCode", "{\"status\":\"1\",\"msg\":\"\",\"data\":\"ok\"}"));
        assertEquals("ok", post(false, "getValidCode", RequestParams.forCode("13800000003"), null));
    }

    @Test
    public void aHintLeftByAGoneScreenGivesWayToTheNext() {
        // A hint is shown on a screen that is then destroyed, another on a finishing screen, and a
        // third on the live context; only the third may be the hint that remains.
        ActivityController<LoginActivity> gone = Robolectric.buildActivity(LoginActivity.class).setup();
        Request.showHint(gone.get(), 3, "温馨提示", "first", null);
        gone.pause().stop().destroy();
        Activity finishing = Robolectric.buildActivity(LoginActivity.class).setup().get();
        finishing.finish();
        Request.showHint(finishing, 3, "温馨提示", "second", null);
        Request.showHint(context, 3, "温馨提示", "third", null);
        assertEquals("third", hint());
    }

    @Test
    public void refusalsComeBackAsTheErrorsTheCodeHandles() throws Exception {
        post(false, "getValidCode", RequestParams.forCode("13800000002"), null);
        post(false, "register", RequestParams.forRegist("13800000002", server.lastCode("13800000002"),
                "secret2", "", "device", "udid", ""), Token.class);
        // A wrong password comes back through error as status 2 with the server's message.
        assertEquals("2:用户名或密码错误", post(false, "loginByPassword",
                RequestParams.forLoginBypsd("13800000002", "device", "wrong", "udid", ""), Tokens.class));

        // An unknown token gives status 102, and afterwards the application's token and phone are
        // both the empty string.
        application.setToken("unknown-token");
        application.setUserphone("13800000002");
        assertEquals("102:请重新登录！", post(true, "getUserBalance", null, YUE.class));
        assertEquals("", application.getToken());
        assertEquals("", application.getUserphone());

        final String[] reply = new String[1];
        // This call bypasses Request and posts raw JSON with a bad sign field; the raw reply must
        // carry status 0.
        OkHttpUtils.post().url(API + "getNews").addParams("json", "{\"page\":\"1\",\"sign\":\"bad\"}").build()
                .execute(new StringCallback() {
                    public void onError(Call call, Exception e) {
                    }

                    public Object onResponse(String response) {
                        reply[0] = response;
                        return null;
                    }
                });
        settle();
        assertTrue(reply[0], reply[0].contains("\"status\":\"0\""));
    }
}

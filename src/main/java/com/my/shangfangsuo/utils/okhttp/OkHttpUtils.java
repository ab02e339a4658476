package com.my.shangfangsuo.utils.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.my.shangfangsuo.utils.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The fluent HTTP calls the app makes (a form POST, a GET), over okhttp3. Callbacks run on the main
 * thread, and the exception given to onError always has a message.
 * <p>
 * With the system property "shangfangsuo.server" set (e.g. http://127.0.0.1:8080), every request
 * goes to that base instead of the scheme, host and port written in its URL; path and query are
 * kept. Without it the URL goes out as written.
 */
public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static class RequestBuilder {
        private final boolean post;
        private final FormBody.Builder form = new FormBody.Builder();
        private String url;

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder addParams(String key, String value) {
            form.add(key, value == null ? "" : value);
            return this;
        }

        public RequestBuilder build() {
            return this;
        }

        public <T> void execute(final Callback<T> callback) {
            Request.Builder builder = new Request.Builder().url(target(url));
            if (post) {
                builder.post(form.build());
            }
            client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(callback, call, null, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response code is " + response.code());
                        }
                        deliver(callback, call, callback.parseResponse(response), null);
                    } catch (Exception e) {
                        deliver(callback, call, null, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }

    private static <T> void deliver(final Callback<T> callback, final Call call, final T result, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    callback.onResponse(result);
                } else {
                    callback.onError(call, e.getMessage() == null ? new IOException(e.getClass().getName(), e) : e);
                }
            }
        });
    }

    private static String target(String url) {
        String base = System.getProperty("shangfangsuo.server");
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl u = HttpUrl.get(url);
        return base + u.encodedPath() + (u.encodedQuery() == null ? "" : "?" + u.encodedQuery());
    }
}

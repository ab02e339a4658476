/*
 * OkHttpUtils calls parseResponse on the network thread, then onResponse with its result or
 * onError, both on the main thread; onResponse's return value is ignored.
 */
package com.my.shangfangsuo.utils.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Turns a response body into T.
 */
public abstract class Callback<T> {
    public abstract T parseResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract Object onResponse(T response);
}

package com.my.shangfangsuo.utils.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Part of the stand-in for the vendored OkHttp helper library: turns a response body into T.
 */
public abstract class Callback<T> {
    public abstract T parseResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract Object onResponse(T response);
}

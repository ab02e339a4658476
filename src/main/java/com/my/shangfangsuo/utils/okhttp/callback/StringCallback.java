package com.my.shangfangsuo.utils.okhttp.callback;

import okhttp3.Response;

/**
 * Part of the stand-in for the vendored OkHttp helper library: the body as text.
 */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseResponse(Response response) throws Exception {
        return response.body().string();
    }
}

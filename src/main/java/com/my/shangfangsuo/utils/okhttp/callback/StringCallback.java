package com.my.shangfangsuo.utils.okhttp.callback;

import okhttp3.Response;

/**
 * A callback that takes the body as text.
 */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseResponse(Response response) throws Exception {
        return response.body().string();
    }
}

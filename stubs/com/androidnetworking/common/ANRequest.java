// Stands in for Fast Android Networking's request: a GET sent in the background on the shared
// OkHttp client, its body parsed as a JSON object for the listener.
package com.androidnetworking.common;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.internal.InternalNetworking;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ANRequest {
    private final Request request;

    ANRequest(GetRequestBuilder builder) {
        this.request = new Request.Builder().url(builder.url).tag(builder.tag).build();
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        // The listener runs on OkHttp's callback thread, while the library delivers results on the
        // main thread by default.
        InternalNetworking.sHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(new ANError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    listener.onResponse(new JSONObject(response.body().string()));
                } catch (JSONException e) {
                    listener.onError(new ANError(e));
                }
            }
        });
    }

    public static final class GetRequestBuilder {
        final String url;
        Object tag;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            // The priority is ignored here; the library queues requests by it.
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}

// Stands in for Fast Android Networking's InternalNetworking: the one OkHttp client its requests use.
package com.androidnetworking.internal;

import okhttp3.OkHttpClient;

public final class InternalNetworking {
    public static OkHttpClient sHttpClient = new OkHttpClient();

    private InternalNetworking() {
    }
}

/*
 * Collects the settings that NetManager turns into its OkHttpClient: a base URL, headers stamped
 * on every request, extra interceptors and an optional SSLContext. A Builder gathers them, and
 * build passes the Builder to the private constructor, which copies each reference across.
 */
package com.garneren.lib.authnet;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import okhttp3.Interceptor;

/**
 * Settings of the network layer: NetManager builds its client and Retrofit from them.
 */
public class NetConfig {
    public final Context context;
    public final String baseUrl;
    public final Map<String, String> headers;
    public final boolean isDebug;
    public final List<Interceptor> interceptors;
    public final SSLContext sslContext;
    public final Gson gson;

    /**
     * The headers map and the interceptor list are shared with the Builder, not copied. Calling
     * addInterceptor on the Builder after build still changes this config's list.
     */
    private NetConfig(Builder builder) {
        context = builder.context;
        baseUrl = builder.baseUrl;
        headers = builder.headers;
        isDebug = builder.isDebug;
        interceptors = builder.interceptors;
        sslContext = builder.sslContext;
        // The Gson is not taken from the Builder; each NetConfig creates its own default instance.
        gson = new Gson();
    }

    public static class Builder {
        private final Context context;
        private String baseUrl;
        /**
         * This starts as an empty map, so NetManager has something to iterate when headers is
         * never called. A null passed to headers reaches that loop on every request, so headers
         * must not be given null.
         */
        private Map<String, String> headers = new HashMap<>();
        private boolean isDebug;
        /**
         * Interceptors keep the order in which they were added. NetManager installs them after its
         * own header interceptor.
         */
        private final List<Interceptor> interceptors = new ArrayList<>();
        private SSLContext sslContext;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder sslContext(SSLContext sslContext) {
            this.sslContext = sslContext;
            return this;
        }

        public NetConfig build() {
            return new NetConfig(this);
        }
    }
}

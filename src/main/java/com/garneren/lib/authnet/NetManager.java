/*
 * Keeps one process-wide client. init builds a NetManager from a NetConfig and replaces any
 * earlier one, and getInstance returns it, which is null until init has run. The constructor
 * builds an OkHttpClient whose first interceptor applies the config headers, then gives itself to
 * a RetrofitServiceCreatorFactory. Both serviceCreator methods ask that factory for a creator,
 * passing null when no URL is given. init must run before either serviceCreator call.
 */
package com.garneren.lib.authnet;

import com.garneren.lib.authnet.servicecreator.RetrofitServiceCreatorFactory;
import com.garneren.lib.authnet.servicecreator.ServiceCreatorFactory;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the client and the service creators built from the NetConfig that init was given.
 */
public class NetManager {
    /**
     * The field is volatile, so a manager stored by init on one thread is seen fully built by
     * other threads.
     */
    private static volatile NetManager instance;

    public final NetConfig globalConfig;
    public final OkHttpClient httpClient;
    private final ServiceCreatorFactory serviceCreatorFactory;

    private NetManager(final NetConfig config) {
        globalConfig = config;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // header() replaces any existing value with the same name, so a config
                        // header overrides one set on the request.
                        Request.Builder request = chain.request().newBuilder();
                        for (Map.Entry<String, String> header : config.headers.entrySet()) {
                            request.header(header.getKey(), header.getValue());
                        }
                        return chain.proceed(request.build());
                    }
                });
        // Config interceptors run after the header interceptor, so they already see the config
        // headers.
        for (Interceptor interceptor : config.interceptors) {
            builder.addInterceptor(interceptor);
        }
        if (config.sslContext != null) {
            // OkHttp's sslSocketFactory needs a trust manager next to the factory; the platform
            // default is used here.
            builder.sslSocketFactory(config.sslContext.getSocketFactory(), systemTrustManager());
        }
        httpClient = builder.build();
        // This runs after httpClient is assigned, so the factory receives a manager whose client
        // is already set.
        serviceCreatorFactory = new RetrofitServiceCreatorFactory(this);
    }

    private static X509TrustManager systemTrustManager() {
        try {
            // Initialising with a null KeyStore loads the system's default trust anchors; the
            // first X509TrustManager found is returned.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // When the lookup fails, the stack trace is printed and execution falls through to the
            // IllegalStateException below.
            e.printStackTrace();
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    public static void init(NetConfig config) {
        // Each call builds a new manager and replaces the previous instance.
        instance = new NetManager(config);
    }

    public static NetManager getInstance() {
        return instance;
    }

    public ServiceCreator serviceCreator() {
        return serviceCreatorFactory.get(null);
    }

    public ServiceCreator serviceCreator(String url) {
        return serviceCreatorFactory.get(url);
    }
}

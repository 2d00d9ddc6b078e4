/*
 * Wraps whatever response converter comes next in Retrofit's chain, so it must be registered
 * before the converter it guards. A body that reports zero length yields null; any other body is
 * passed on.
 */
package com.garneren.lib.authnet.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * An empty response body converts to null instead of failing in the next converter.
 */
public class EmptyToNullConverter extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory and returns the first later one that
        // accepts the type.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws java.io.IOException {
                // OkHttp reports -1 when the length is unknown, e.g. a chunked body, so such a
                // body reaches the delegate even if it turns out empty.
                if (body.contentLength() == 0) {
                    return null;
                }
                return delegate.convert(body);
            }
        };
    }
}

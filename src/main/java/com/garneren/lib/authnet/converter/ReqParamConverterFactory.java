package com.garneren.lib.authnet.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Objects passed as query, field or header values are sent as their JSON; strings, numbers and
 * booleans keep Retrofit's own conversion.
 */
public class ReqParamConverterFactory extends Converter.Factory {
    private final Gson gson;

    public ReqParamConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class) || ((Class<?>) type).isPrimitive() || type == String.class
                || Number.class.isAssignableFrom((Class<?>) type) || type == Boolean.class
                || ((Class<?>) type).isEnum()) {
            return null;
        }
        return new Converter<Object, String>() {
            @Override
            public String convert(Object value) {
                return gson.toJson(value);
            }
        };
    }
}

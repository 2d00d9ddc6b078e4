package com.garneren.lib.authnet.converter;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Converter;

public class AnnotatedConverterFactory$Builder {
    private final Map<Class<? extends Annotation>, Converter.Factory> factories = new LinkedHashMap<>();

    public AnnotatedConverterFactory$Builder add(Class<? extends Annotation> annotation, Converter.Factory factory) {
        factories.put(annotation, factory);
        return this;
    }

    public AnnotatedConverterFactory build() {
        return new AnnotatedConverterFactory(new LinkedHashMap<>(factories));
    }
}

/*
 * find scans the method's annotations in the order Retrofit supplies them and picks the factory of
 * the first registered one. When a converter method returns null, Retrofit moves on to the next
 * factory in its list.
 */
package com.garneren.lib.authnet.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands a service method to the converter registered for one of its annotations (e.g. Xml); other
 * methods go on to the next converter factory.
 */
public class AnnotatedConverterFactory extends Converter.Factory {
    /**
     * Keyed by annotation type. The lookup follows the order of the method's annotations, not the
     * insertion order of this map.
     */
    private final Map<Class<? extends Annotation>, Converter.Factory> factories;

    /**
     * Package-private, so outside code goes through the Builder.
     */
    AnnotatedConverterFactory(Map<Class<? extends Annotation>, Converter.Factory> factories) {
        this.factories = factories;
    }

    /**
     * If a method carries two registered annotations, the first one listed wins. With none
     * registered, the result is null.
     */
    private Converter.Factory find(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Converter.Factory factory = factories.get(annotation.annotationType());
            if (factory != null) {
                return factory;
            }
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter.Factory factory = find(annotations);
        // For responses, Retrofit passes the method annotations here.
        return factory == null ? null : factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only method annotations choose the factory, so a registered mark placed on the body
        // parameter is not consulted. The parameter annotations are still passed through to the
        // chosen factory.
        Converter.Factory factory = find(methodAnnotations);
        return factory == null ? null
                : factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    public static class Builder {
        private final Map<Class<? extends Annotation>, Converter.Factory> factories = new LinkedHashMap<>();

        public Builder add(Class<? extends Annotation> annotation, Converter.Factory factory) {
            factories.put(annotation, factory);
            return this;
        }

        public AnnotatedConverterFactory build() {
            // The map is copied, so later add calls do not change a factory already built. Adding
            // the same annotation twice keeps the last factory.
            return new AnnotatedConverterFactory(new LinkedHashMap<>(factories));
        }
    }
}

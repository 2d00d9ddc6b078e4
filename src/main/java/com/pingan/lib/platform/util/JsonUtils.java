/*
 * Wraps one shared Gson instance, created lazily by the nested holder class on first use, for
 * parsing and serializing.
 */
package com.pingan.lib.platform.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return InstanceHolder.gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return InstanceHolder.gson.fromJson(json, type);
    }

    public static Gson getGson() {
        return InstanceHolder.gson;
    }

    public static String toJson(Object src) {
        return toJson(src, null);
    }

    public static String toJson(Object src, Type type) {
        // Null becomes the empty object "{}", and a String is returned unchanged rather than
        // quoted, so toJson("abc") gives abc, not "abc" in quotes.
        if (src == null) {
            return "{}";
        }
        if (src.getClass() == String.class) {
            return src.toString();
        }
        return type != null ? InstanceHolder.gson.toJson(src, type) : InstanceHolder.gson.toJson(src);
    }

    static class InstanceHolder {
        private InstanceHolder() {
        }

        public static Gson gson = new Gson();
    }
}

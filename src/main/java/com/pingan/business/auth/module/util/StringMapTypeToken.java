/*
 * Gson type token for HashMap<String, String>, which HttpRequestInterceptor uses to parse a JSON
 * request body into the field map it signs.
 */
package com.pingan.business.auth.module.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
    final HttpRequestInterceptor interceptor;

    StringMapTypeToken(HttpRequestInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}

/*
 * Process-wide holder for one caller-supplied DynamicParam whose headers and params are fetched on
 * demand at each call. Until setDynamicParam is called, both getters return null.
 */
package com.garneren.lib.authnet.params;

import java.util.Map;

public class HttpDynamicParams {

    /**
     * Subclasses must supply headers; params defaults to null, so overriding it is optional.
     */
    abstract public static class DynamicParam {
        public Map<String, String> params() {
            return null;
        }
        abstract public Map<String, String> headers();
    }

    private DynamicParam dynamicParam;

    public static HttpDynamicParams getInstance() {
        return SingletonHolder.INSTANCE;
    }

    HttpDynamicParams() {
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization runs that creation once.
     */
    private static class SingletonHolder {
        static final HttpDynamicParams INSTANCE = new HttpDynamicParams();

        private SingletonHolder() {}
    }

    public Map<String, String> getHeaders() {
        return (dynamicParam != null) ? dynamicParam.headers() : null;
    }

    public Map<String, String> getParams() {
        return (dynamicParam != null) ? dynamicParam.params() : null;
    }

    /**
     * Replaces any earlier provider; passing null makes both getters return null again.
     */
    public void setDynamicParam(DynamicParam dynamicParam) {
        this.dynamicParam = dynamicParam;
    }
}

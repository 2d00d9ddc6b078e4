/*
 * Builds implementations of a service interface through the shared NetManager's service creator,
 * using either its default base address or a url passed by the caller.
 */
package com.garneren.lib.authnet;

public final class ApiGenerator {

    public static <S> S createApi(Class<S> serviceClass) {
        return NetManager.getInstance().serviceCreator().create(serviceClass);
    }

    /**
     * @param url 创建api时使用的地址
     */
    public static <S> S createApi(String url, Class<S> serviceClass) {
        return NetManager.getInstance().serviceCreator(url).create(serviceClass);
    }
}

/*
 * Makes a callable implementation of a service interface such as UserApi;
 * NetManager.serviceCreator returns one.
 */
package com.garneren.lib.authnet;

public interface ServiceCreator {

    <S> S create(Class<S> serviceClass);
}

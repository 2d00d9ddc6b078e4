/*
 * Supplies a value of type T on each call to get, taking no arguments.
 */
package com.garneren.lib.authnet;

public interface Factory<T> {

    T get();

}

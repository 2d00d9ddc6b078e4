/*
 * A small working replacement for xUtils 2's ResponseInfo, written for this SDK: the answer's body.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}

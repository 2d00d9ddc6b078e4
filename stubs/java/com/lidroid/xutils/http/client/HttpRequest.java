/*
 * A small working replacement for xUtils 2's HttpRequest, written for this SDK: the methods sent.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}

/*
 * Single shared instance created at class load; the private constructor keeps other code from
 * making more.
 */
package com.garneren.lib.authnet.resp;

public class VoidObject {

    private static final VoidObject INSTANCE = new VoidObject();

    private VoidObject() {}

    public static VoidObject getInstance(){
        return INSTANCE;
    }
}

/*
 * bind builds a TakePhoto proxy around a delegate, and every call on the proxy first goes to the
 * InvokeListener. Any answer other than WAIT or DENIED forwards the call to the delegate. bind
 * must run before the first call, because the delegate field stays null until then.
 */
package com.pingan.business.auth.takephoto.permission;

import com.pingan.business.auth.takephoto.app.TakePhoto;
import com.pingan.business.auth.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Asks the InvokeListener before each TakePhoto call; a call that waits for permissions is
 * dropped here and made again through PermissionManager.handlePermissionsResult.
 */
public class TakePhotoInvocationHandler implements InvocationHandler {

    private final InvokeListener listener;
    private TakePhoto delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(TakePhoto delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(), new Class<?>[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The InvokeParam carries the proxy, not the delegate, so a later replay passes through
        // this handler again.
        PermissionManager.TPermissionType type = listener.invoke(new InvokeParam(proxy, method, args));
        if (PermissionManager.TPermissionType.WAIT.equals(type) || PermissionManager.TPermissionType.DENIED.equals(type)) {
            return null;
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the delegate's own exception.
            throw e.getCause();
        }
    }
}

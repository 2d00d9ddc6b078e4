/*
 * Classifies each proxied TakePhoto call, deciding whether it runs now or is held back.
 */
package com.pingan.business.auth.takephoto.permission;

import com.pingan.business.auth.takephoto.model.InvokeParam;

public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}

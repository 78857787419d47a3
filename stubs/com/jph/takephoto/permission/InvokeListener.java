// Stand-in for TakePhoto 4.0 (crazycodeboy, not served): decides whether a TakePhoto call may run now.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}

// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry): asked whether a call may run now.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}

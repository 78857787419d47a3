/*
 * Callback with two outcomes, each receiving a non-null array of permission strings.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface PermissionCallback
{
    void onGranted(@NonNull String[] permissions);
    void onDenied(@NonNull String[] permissions);
}

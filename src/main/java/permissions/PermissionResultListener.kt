/*
 * Adapts ActivityResultCallback so implementers write only handlePermissionResult, which receives
 * the boxed granted flag as Any?.
 */
package permissions

import androidx.activity.result.ActivityResultCallback

/** The result callback of a permission request, delivered to [handlePermissionResult]. */
interface PermissionResultListener : ActivityResultCallback<Boolean> {
    fun handlePermissionResult(isGranted: Any?)

    override fun onActivityResult(result: Boolean) = handlePermissionResult(result)
}

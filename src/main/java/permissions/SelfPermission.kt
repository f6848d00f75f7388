/*
 * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for whether this app holds the
 * permission.
 */
package permissions

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat.checkSelfPermission as SelfPermission.check. */
object SelfPermission {
    @JvmStatic
    fun check(context: Context, permission: String) = ContextCompat.checkSelfPermission(context, permission)
}

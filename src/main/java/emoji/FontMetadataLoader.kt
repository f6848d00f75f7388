/*
 * Fetches font info from a provider; callback, guarded by lock, is where the result goes until it
 * is cleared.
 */
package emoji

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import work.WorkUtils

/**
 * Loads the emoji font from a font provider and reports its metadata to [callback] (EmojiCompat's
 * FontRequestMetadataLoader). TaskRunnable kind 21 does the load.
 */
class FontMetadataLoader(val context: Context, private val request: FontRequest) {
    val lock = Any()
    var callback: WorkUtils? = null

    /** The provider's font; a failed or empty fetch throws. */
    fun retrieveFontInfo(): FontsContractCompat.FontInfo {
        val result = try {
            // fetchFonts queries the provider and blocks until it answers; null means there is no
            // cancellation signal.
            FontsContractCompat.fetchFonts(context, null, request)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException("provider not found", e)
        }
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        val fonts = result.fonts
        if (fonts.isNullOrEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        // Only the first font is used; any others the provider returned are ignored.
        return fonts[0]
    }

    /** Drops the callback once the load has reported. */
    fun cleanUp() {
        // Done under lock, so code that reads callback under the same lock sees either the
        // callback or null.
        synchronized(lock) {
            callback = null
        }
    }
}

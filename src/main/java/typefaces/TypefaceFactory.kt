/*
 * Builds a Typeface from already fetched font files by passing them straight to TypefaceCompat.
 */
package typefaces

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

object TypefaceFactory {
    /** The typeface maker in use; androidx.core's TypefaceCompat does the work. */
    val impl = Impl

    object Impl {
        /**
         * The null cancellation signal means a creation, once started, cannot be cancelled from
         * here.
         */
        fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}

/*
 * Maps the file behind a content Uri into memory through TypefaceCompatUtil.mmap, with no
 * cancellation signal.
 */
package fileio

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

object FileMapper {
    /** The file at [uri] mapped into memory, or null if it cannot be opened. */
    fun mmap(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}

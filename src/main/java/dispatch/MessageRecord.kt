package dispatch

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The IO dispatcher, the context of MyApplication's background scope. */
object MessageRecord {
    @JvmStatic
    val context: CoroutineContext
        get() = Dispatchers.IO
}

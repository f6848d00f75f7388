/*
 * Coroutine body class: invoking it calls MobileAds.initialize with the stored context and passes
 * an AdapterStatusLogger as the completion listener.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Body of MyApplication's background launch: starts the Mobile Ads SDK off the main thread. */
class AdLoaderCoroutine(val context: Context, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(context, AdapterStatusLogger())
    }
}

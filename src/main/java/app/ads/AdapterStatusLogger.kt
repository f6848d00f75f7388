/*
 * Logs one line per adapter, with its description and latency, once ad SDK initialization
 * completes.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdapterStatusLogger : OnInitializationCompleteListener {

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val statusMap = initializationStatus.adapterStatusMap
        for (adapterClass in statusMap.keys) {
            val status = statusMap[adapterClass]
            // status!! assumes each key maps to a value; a null entry throws NullPointerException.
            Log.d("APP", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status!!.description, status.latency))
        }
    }
}

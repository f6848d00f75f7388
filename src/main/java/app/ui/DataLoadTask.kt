/*
 * Runs one of two background jobs, picked by id. With id 0, the worker thread builds language
 * entries from string resources, flag drawables and locale codes. The main thread then adds them
 * to the activity's list and connects its RecyclerView and adapter. With any other id, the task
 * waits briefly for ad data and builds a query string from the request's fields. It passes that
 * string, with the base URL, to UrlUtils.join and loads the result into the request's web view.
 * The object passed in must match the id: a LanguageSelectionActivity for 0 and a WebAdRequest
 * otherwise, or the casts throw.
 */
package app.ui

import adutil.AppLogger
import app.ui.list.LanguageListAdapter
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import android.webkit.WebView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.LanguageSelectionActivity
import com.google.android.gms.internal.ads.m5_2
import com.google.android.gms.internal.ads.m8
import com.google.android.gms.internal.ads.n5
import app.model.LanguageItem
import records.UrlUtils
import web.WebAdRequest
import java.util.ArrayList
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Background task with two jobs chosen by [id]: 0 fills the language list of a
 * [LanguageSelectionActivity], any other value builds an ad URL for a [WebAdRequest]
 * and loads it into its web view.
 */
class DataLoadTask(val `object`: Any?, val id: Int) :
    AsyncTask<Any?, Any?, Any?>() {
    public override fun onPreExecute() {
        when (id) {
            0 -> {}
            else -> super.onPreExecute()
        }
    }

    /**
     * Returns null for id 0, because its results are stored in fields of the activity. For other
     * ids it returns the URL string that onPostExecute loads.
     */
    public override fun doInBackground(vararg params: Any?): Any? {
        when (id) {
            0 -> {
                val languages = ArrayList<LanguageItem>()
                // Three lists run in parallel: languageNames, languageFlags (drawable ids) and
                // languageCodes. Entry i in each must describe the same language. All three must
                // hold at least 12 entries, because the loop runs to languageNames.size.
                val languageNames = arrayOfNulls<String>(12)
                val languageFlags = Collections.unmodifiableList(
                    java.util.Arrays.asList(
                        R.drawable.united_kingdom, R.drawable.india, R.drawable.spain,
                        R.drawable.france, R.drawable.bangladesh, R.drawable.russia, R.drawable.all,
                        R.drawable.portugal, R.drawable.indonesia, R.drawable.south_korea,
                        R.drawable.italy, R.drawable.germany
                    )
                )
                (`object` as LanguageSelectionActivity).languages = languages
                Log.d(
                    "Testing", "createDataList() called FolderPath = " + (`object`
                            as LanguageSelectionActivity).currentCategory
                )
                // Along with the new languages list assigned just above, this starts every run
                // with empty lists, so repeated runs do not pile up duplicate entries.
                `object`.languageItems = ArrayList()
                // If a resource lookup or list access throws, the error is only printed.
                // languageItems keeps whatever was added before the failure, and onPostExecute
                // still shows that partial list.
                try {
                    languageNames[0] = `object`.getString(R.string.english)
                    languageNames[1] = `object`.getString(R.string.hindi)
                    languageNames[2] = `object`.getString(R.string.spanish)
                    languageNames[3] = `object`.getString(R.string.french)
                    languageNames[4] = `object`.getString(R.string.bangla)
                    languageNames[5] = `object`.getString(R.string.russian)
                    languageNames[6] = `object`.getString(R.string.arabic)
                    languageNames[7] = `object`.getString(R.string.portuguese)
                    languageNames[8] = `object`.getString(R.string.indonesian)
                    languageNames[9] = `object`.getString(R.string.korean)
                    languageNames[10] = `object`.getString(R.string.italian)
                    languageNames[11] = `object`.getString(R.string.german)
                    // Index 6 pairs the arabic name with the drawable named all and the code ar,
                    // which has no region part.
                    val languageCodes =
                        Collections.unmodifiableList(java.util.Arrays.asList("en-GB", "hi-IN", "es-ES", "fr-FR", "bn-BD", "ru-RU", "ar", "pt-PT", "id", "ko-KR", "it-IT", "de-DE"))
                    // i starts at -1, and the pre-increment in the condition makes the loop visit
                    // indices 0 through length - 1, which is 0..11 for twelve names.
                    var i = -1
                    val length: Int = languageNames.size
                    Log.d("Testing", "thumbList.length  = $length")
                    while (++i < length) {
                        // The same name goes into both the first and the third constructor
                        // argument.
                        `object`
                            .languageItems!!.add(
                            LanguageItem(
                                languageNames[i]!!,
                                languageFlags[i]!!,
                                languageNames[i]!!,
                                languageCodes[i]
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }
        }
        // Builds the ad page URL from the request parameters, adding ad data when it arrived in time
        val requester: WebAdRequest = `object` as WebAdRequest
        try {
            // Waits at most 1000 ms for the future. On interruption, failure or timeout, the error
            // is logged and adDataProvider keeps its earlier value, which may be null, so the ad
            // data step below is skipped.
            requester.adDataProvider = requester.adDataProviderFuture[1000, TimeUnit.MILLISECONDS] as m5_2?
        } catch (e: InterruptedException) {
            AppLogger.error("", e)
        } catch (e: ExecutionException) {
            AppLogger.error("", e)
        } catch (e: TimeoutException) {
            AppLogger.error("", e)
        }
        val builder = Uri.Builder()
        builder.scheme("https://").appendEncodedPath(m8.d.o() as String?)
        builder.appendQueryParameter("query", requester.requestInfo.query as String?)
        builder.appendQueryParameter("pubId", requester.requestInfo.pubId as String?)
        builder.appendQueryParameter("mappver", requester.requestInfo.mappver as String?)
        // The cast requires a TreeMap, so the extra parameters are appended in sorted key order
        // after query, pubId and mappver.
        val parameters: TreeMap<String, String?> = requester.requestInfo.params as TreeMap<String, String?>
        for (parameter in parameters.keys) {
            builder.appendQueryParameter(parameter, parameters[parameter])
        }
        var url = builder.build()
        val provider: m5_2? = requester.adDataProvider
        // Only when ad data is available is the URL rebuilt through m5_2.d, using a value from the
        // provider and the request's context. If an n5 is thrown, it is logged and the unchanged
        // URL is kept.
        if (provider != null) {
            try {
                url = m5_2.d(url, provider.b.b(requester.context))
            } catch (e: n5) {
                AppLogger.error("Unable to process ad data", e)
            }
        }
        // Only the encoded query of the built URL is passed on, together with the request's base
        // URL and "#".
        return UrlUtils.join(requester.baseUrl(), "#", url.encodedQuery)
    }

    public override fun onProgressUpdate(vararg values: Any?) {
        when (id) {
            0 -> return
        }
        super.onProgressUpdate(*values)
    }

    /**
     * Runs on the main thread after doInBackground. For id 0 the result is ignored, and the items
     * gathered in languageItems are copied into languages.
     */
    public override fun onPostExecute(result: Any?) {
        when (id) {
            0 -> {
                (`object` as LanguageSelectionActivity).languages!!
                    .addAll(`object`.languageItems!!)
                // The adapter is created only once. Later runs reuse it, hand it this run's list
                // and rely on notifyDataSetChanged to show the items.
                if ((`object` as LanguageSelectionActivity).languageAdapter == null) {
                    `object`.languageAdapter = LanguageListAdapter(
                        `object` .languages,
                        `object` .recyclerView!!.getContext(), false, -1,
                        R.drawable.radiobutton_checked,
                        R.drawable.radiobutton_selected_background, R.color.black
                    )
                }
                `object`.languageAdapter!!.items = `object`.languages
                // A new LinearLayoutManager and a new DefaultItemAnimator are created and attached
                // on every run, replacing any from earlier runs.
                `object` .layoutManager = LinearLayoutManager(`object` .recyclerView!!.getContext(), LinearLayoutManager.VERTICAL, false)
                `object` .recyclerView!!.setLayoutManager(`object` .layoutManager)
                `object` .recyclerView!!.setItemAnimator(DefaultItemAnimator())
                `object` .recyclerView!!.setAdapter(`object` .languageAdapter)
                `object` .languageAdapter!!.notifyDataSetChanged()
                // A new click listener wrapping the activity is set on each run, replacing the
                // previous one.
                `object` .languageAdapter!!.setOnItemClickListener(
                    LanguageClickListener(
                        `object` as LanguageSelectionActivity
                    )
                )
                return
            }
        }
        // The result is the string from doInBackground. Nothing is loaded if it is null or if the
        // request has no web view.
        val url: String? = result as String?
        val webView: WebView? = (`object` as WebAdRequest).webView
        if (webView != null && url != null) {
            webView.loadUrl(url)
        }
    }
}

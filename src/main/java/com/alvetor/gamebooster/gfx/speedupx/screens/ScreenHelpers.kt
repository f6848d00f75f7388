/*
 * Gathers top-level helpers the screens share: process-wide ad and subscription flags, a network
 * check, native ad loading, a ready-made alert, link opening, a root check and storage-access
 * helpers. They share no state but the global flags, which any caller may read or set. The native
 * ad loader ignores every argument but the activity, whose type alone picks the loader kind:
 * ActiveCustomFileActivity gives 8, ActiveFixIssues 9 and any other 10. The storage helpers use
 * what the system already reports: persisted folder grants, and the app's external files
 * directories cut at /Android/, so /storage/emulated/0/Android/data/x/files gives
 * /storage/emulated/0.
 */
package com.alvetor.gamebooster.gfx.speedupx.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import com.facebook.shimmer.ShimmerFrameLayout
import java.io.File
import tasks.TaskRunnable

/**
 * The ad switches a remote configuration would set. Nothing in the app fetches one, so these
 * defaults stand: ads and native ads on, no account ids, so the bundled native ad id is used.
 */
@Suppress("ClassName")
object adManager {
    var adsStatus: Boolean? = true
    var appOpenEnableDisable = true
    var backgroundSplashEnableDisable = true
    var bannerSplashEnableDisable = true
    var showNativeAdPairList: Pair<Boolean, String> = Pair(true, "")
    var adsAdmobAccountID = ""
    var isJsonBlank = true
    var jsonEntetyAdmobAccountId: Map<String, String> = emptyMap()
}

/** True while a full-screen ad covers the screen. */
var isAdShowingFullScreen = false

/** True once a native ad has been downloaded; the screens then stop trying further ad ids. */
var isAdDownloadedNative = false

/** There is no billing here: not subscribed unless a test sets this. */
var subscribed = false

/**
 * The context is not used; the answer is only the global flag.
 */
fun isSubscription(context: Context) = subscribed

/** Whether the active network goes over Wi-Fi, cellular, Ethernet, Bluetooth or a VPN. */
fun isNetworkAvailable(context: Context): Boolean {
    // The cast is needed because getSystemService by name returns Object.
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network there are no capabilities, so the result is false.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    // Any one listed transport is enough; whether the network actually reaches the internet is not
    // checked.
    return listOf(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_ETHERNET,
        NetworkCapabilities.TRANSPORT_BLUETOOTH, NetworkCapabilities.TRANSPORT_VPN).any { capabilities.hasTransport(it) }
}

/**
 * Loads a native ad for one of the three dialog screens through its own loader (TaskRunnable kinds
 * 8-10): its listener puts the ad into the screen's adContainer and ends the shimmer; a failure
 * (AdEventRelay kinds 0-2) hides the shimmer and empties the container.
 */
@Suppress("UNUSED_PARAMETER")
fun loadAndPopulateNativeAd(
    adUnitIdMain: String,
    adContainer: LinearLayout?,
    shimmerView: ShimmerFrameLayout?,
    activity: Activity,
    showNativeAdPairList: Pair<Boolean, *>,
    listClass: Triple<Boolean, Boolean, Boolean>,
    show300BelowLogic: Boolean,
) = TaskRunnable(activity, when (activity) { is ActiveCustomFileActivity -> 8; is ActiveFixIssues -> 9; else -> 10 }).run()

/** An alert with OK (onPositive) and, when withNegative, Cancel (onNegative). */
fun showAlertDialog(activity: Activity, title: String, message: String, cancelable: Boolean, withNegative: Boolean,
                    onPositive: () -> Unit, onNegative: () -> Unit): AlertDialog {
    // Each button also dismisses the dialog after running its lambda, as AlertDialog buttons do by
    // default.
    val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok) { _, _ -> onPositive() }
    // Without this the dialog has OK alone, and cancelable decides whether back can close it.
    if (withNegative) builder.setNegativeButton(android.R.string.cancel) { _, _ -> onNegative() }
    // Returned unshown, so the caller must call show.
    return builder.create()
}

/** Opens a web page in a custom tab (or the browser). */
fun launchUri(context: Context, uri: Uri) = CustomTabsIntent.Builder().build().launchUrl(context, uri)

/** Root check: a su binary on the usual paths, or a build signed with test keys. */
fun getDeviceRooted(context: Context) = Build.TAGS?.contains("test-keys") == true ||
    listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su").any { File(it).exists() }

/** Whether the app holds write access to a folder granted through the system picker. */
fun hasWritableVolume(context: Context) = context.contentResolver.persistedUriPermissions.any { it.isWritePermission }

/** Asks for access again: the system folder picker, opened at that folder. */
fun Activity.launchAccessSettingActivity(uri: Uri) =
    startActivity(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri))

/** The roots of the shared storage volumes (primary and removable) the app can see. */
fun getExternalStorageDirectories(context: Context) =
    context.getExternalFilesDirs(null).filterNotNull().map { it.path.substringBefore("/Android/") }

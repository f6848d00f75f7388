package com.google.android.gms.internal.ads

/**
 * Two holders merged under one name. The emoji metadata repo: b = Typeface, c = its MetadataList
 * (TaskRunnable kind 21 builds it for WorkUtils.onResult). UnlockDoneActivity's view binding:
 * b = root layout, c = close image, d = continue text, e = learn-more text (kind 3).
 */
class wd(
    @JvmField val b: Any,
    @JvmField val c: Any,
    @JvmField val d: Any? = null,
    @JvmField val e: Any? = null,
    @JvmField val kind: Int = 0,
)

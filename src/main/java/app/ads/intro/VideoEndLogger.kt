/*
 * Video callback that reacts only to the end of playback by writing one debug line under the tag
 * TTT.
 */
package app.ads.intro

import android.util.Log
import com.google.android.gms.ads.VideoController

/**
 * Video callback of a native ad: logs the end of its video.
 */
class VideoEndLogger(val kind: Int) : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        Log.d("TTT", "Video status: Video playback has ended.")
    }
}

/*
 * Static wrappers that forward to Android platform calls: audio focus on a video player view,
 * in-memory dex loading, broadcast receiver registration, audio focus request building, one-shot
 * vibration, StrictMode detection and job storage constraints. The class keeps no state and its
 * methods don't call each other, so each can be used on its own.
 */
package app.platform;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;
import android.os.VibrationEffect;

import com.unity3d.services.ads.video.VideoPlayerView;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

// Thin wrappers around platform APIs that only exist on newer Android versions.
public abstract class PlatformCompat {

    /**
     * Asks the player view for transient audio focus; disableAudioFocus passes AUDIOFOCUS_NONE to
     * the same setter to turn focus handling off.
     */
    public static void enableAudioFocus(VideoPlayerView view) {
        view.setAudioFocusRequest(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Loads classes from dex bytes held in the buffer, delegating to the parent loader first as
     * ClassLoader does by default.
     */
    public static InMemoryDexClassLoader createInMemoryDexLoader(ByteBuffer buffer, ClassLoader parent) {
        return new InMemoryDexClassLoader(buffer, parent);
    }

    public static void doNothing(){}

    public static Intent registerReceiverCompat(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // broadcast matching the filter, or null if there is none.
        return context.registerReceiver( null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        // The builder starts with permanent focus gain; callers can chain withoutPauseWhenDucked
        // before building.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioFocusRequest.Builder withoutPauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    /**
     * The argument order is swapped for the platform call, so createOneShotVibration(255, 100)
     * vibrates for 100 ms at amplitude 255.
     */
    public static VibrationEffect createOneShotVibration(int amplitude, long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, amplitude);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder threadPolicy) {
        threadPolicy.detectUnbufferedIo();
    }

    public static void disableAudioFocus(VideoPlayerView view) {
        view.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
    }

    /**
     * When require is true, the job does not run while the device reports low storage.
     */
    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean require) {
        builder.setRequiresStorageNotLow(require);
    }
}

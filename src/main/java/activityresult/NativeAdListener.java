package activityresult;

/** Receives an activity result (androidx.activity ActivityResultCallback). */
public interface NativeAdListener {
    void onResult(Object result);
}

// Stand-in for Google Analytics for Firebase (measurement) internals (not served): only the shape the app's code uses.
package measurement;

import android.util.Log;

import java.io.IOException;
import java.util.Map;

/** The measurement service: it hears how an upload went (the stand-in logs it). */
public class MeasurementService {
    public void onNetworkResponse(String url, int code, IOException error, byte[] body, Map headers) {
        Log.d("Measurement", "Upload to " + url + " answered " + code + (error != null ? ", error " + error : ""));
    }
}

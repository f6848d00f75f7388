// Stand-in for Google Analytics for Firebase (measurement) internals (not served): only the shape the app's code uses.
package measurement;

import java.io.IOException;
import java.util.Map;

/** Told the outcome of an upload: url, status code, error, body and headers. */
public interface NetworkCallback {
    void onResponse(String url, int code, IOException error, byte[] body, Map headers);
}

// Stand-in for Google Analytics for Firebase (measurement) internals (not served): only the shape the app's code uses.
package measurement;

import android.util.Log;

import com.google.android.gms.internal.ads.ob;

/** The measurement log's channels, one per level and kind of message. */
public final class LogSink {
    public final ob debug = new ob(Log.DEBUG);
    public final ob verbose = new ob(Log.VERBOSE);
    public final ob info = new ob(Log.INFO);
    public final ob warning = new ob(Log.WARN);
    public final ob serviceWarning = new ob(Log.WARN);
    public final ob unmonitoredWarning = new ob(Log.WARN);
    public final ob error = new ob(Log.ERROR);
    public final ob serviceError = new ob(Log.ERROR);
    public final ob unmonitoredError = new ob(Log.ERROR);
}

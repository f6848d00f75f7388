// Stand-in for Crashlytics' report JSON ObjectParser (not served).
package l4;

import android.util.JsonReader;

import java.io.IOException;

public interface b_2 {
    Object a(JsonReader jsonReader) throws IOException;
}

package results;

import android.content.Intent;

/** Kind 13 of ParcelCreator: fields 1 to 3 in the order of the components. */
public record IntentResult(int version, int resultCode, Intent intent) {
}

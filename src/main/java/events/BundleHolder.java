package events;

import android.os.Bundle;

/** Kind 3 of ParcelCreator: the bundle is field 1. */
public record BundleHolder(Bundle bundle) {
}

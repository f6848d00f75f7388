// Stand-in for Firebase datatransport's PriorityMapping (not served): priorities stay plain ints.
package com.google.android.datatransport.runtime.util;

public final class PriorityMapping {
    /**
     * Returns the int unchanged, where the library returns a Priority enum value.
     */
    public static int valueOf(int value) {
        return value;
    }
}

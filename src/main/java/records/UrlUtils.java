/*
 * Concatenation helpers; a null argument appears as "null", so join("a", null, "b") gives
 * "anullb".
 */
package records;

/** String-concatenation helpers shared by several callers. */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String withHead(StringBuilder tail, String head) {
        return head + tail;
    }
}

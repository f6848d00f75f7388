/*
 * Joins two strings onto the caller's builder, which keeps the appended text afterwards.
 */
package text;

/** String-building helper shared by the toString methods. */
public final class StringHelper {
    /** Appends a then b to sb and returns the whole text. */
    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}

// Stand-in for Firebase datatransport's PriorityMapping (not served): priorities stay plain ints.
package o2;

public final class a_2 {
    public static int b(int value) {
        return value;
    }
}

// Stand-in for Firebase datatransport's SQLiteEventStore.Function (not served).
package l2;

public interface f_2 {
    Object apply(Object obj);
}

// Stand-in for a bundled SDK's one-method function interface (not served).
package p;

public interface a_2 {
    Object apply(Object obj);
}

// Stand-in for Firebase's Deferred.DeferredHandler (not served).
package B4;

public interface a_2 {
    void b(b_2 value);
}

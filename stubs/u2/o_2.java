// Stand-in for Firebase's ComponentContainer (not served).
package u2;

public interface o_2 {
}

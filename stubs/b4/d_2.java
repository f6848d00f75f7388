// Stand-in for Firebase's ComponentFactory (not served).
package b4;

public interface d_2 {
    Object e(u2.o_2 container);
}

// Stand-in for Firebase's inject Provider (not served): only used as a type.
package B4;

public interface b_2 {
}

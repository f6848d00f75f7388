package F1;

/** The "do not animate" option of an image request. */
public final class h_2 {
    public static final Object b = new Object();
}

package q;

/** The Custom Tabs service's view of a session: it forwards the service's calls to the session's callback b_4. */
public final class f_2 {
    public final a_2 b_4;

    public f_2(a_2 callback) {
        this.b_4 = callback;
    }
}

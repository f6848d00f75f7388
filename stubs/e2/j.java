// Stand-in for Firebase datatransport's TransportContext (not served).
package e2;

public final class j {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    j(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static i a() {
        return new i();
    }
}

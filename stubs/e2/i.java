// Stand-in for Firebase datatransport's TransportContext.Builder (not served).
package e2;

public final class i {
    public String a;
    public byte[] c;
    public int d;

    public i p(String backendName) {
        this.a = backendName;
        return this;
    }

    public j b() {
        return new j(a, c, d);
    }
}

// Stand-in for a second bundled mediation adapter's banner listener (not served); same shape as k5.d.
package o5;

public class b {
    public final k5.d.Listener b;
    public final k5.d.Views c;

    public b(k5.d.Listener listener, k5.d.Views views) {
        this.b = listener;
        this.c = views;
    }
}

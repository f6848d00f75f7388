package J;

import androidx.core.graphics.Insets;

/** androidx.core's Insets under its shrunk name: a, b, c, d are left, top, right, bottom. */
public final class c_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(Insets insets) {
        this.a = insets.left;
        this.b = insets.top;
        this.c = insets.right;
        this.d = insets.bottom;
    }
}

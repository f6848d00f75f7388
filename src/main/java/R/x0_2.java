package R;

import androidx.core.view.WindowInsetsCompat;

/** androidx.core's WindowInsetsCompat under its shrunk name; a.f(mask) is getInsets(mask). */
public final class x0_2 {
    public final WindowInsetsCompat insets;
    public final Impl a;

    public x0_2(WindowInsetsCompat insets) {
        this.insets = insets;
        this.a = new Impl();
    }

    public final class Impl {
        public J.c_2 f(int typeMask) {
            return new J.c_2(insets.getInsets(typeMask));
        }
    }
}

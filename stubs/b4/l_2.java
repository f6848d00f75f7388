// Stand-in for Firebase components' Lazy (not served): computes its value once, on first get().
package b4;

import java.util.function.Supplier;

public final class l_2 {
    private final Supplier<?> supplier;
    private Object value;

    public l_2(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}

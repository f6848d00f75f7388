// Stand-in for Firebase components' Lazy (not served): computes its value once, on first get().
package com.google.firebase.components;

import java.util.function.Supplier;

public final class Lazy {
    private final Supplier<?> supplier;
    private Object value;

    public Lazy(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}

// Stand-in for Firebase's executors registrar (not served): lazily made background, blocking and lite executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

public class ExecutorsRegistrar {
    public static final b4.l_2 a = new b4.l_2(() -> Executors.newScheduledThreadPool(4));
    public static final b4.l_2 b = new b4.l_2(() -> Executors.newScheduledThreadPool(1));
    public static final b4.l_2 c = new b4.l_2(() -> Executors.newScheduledThreadPool(1));
}

// Stand-in for Unity Ads (not served): there is no web bridge to answer the invocation.
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    public static void a(Invocation invocation) {
    }
}

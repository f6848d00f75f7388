/*
 * The calls the WebView package answers for the support library: per-WebView and static handlers,
 * the converter and the names of supported features.
 */
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/** WebView support-library boundary (androidx.webkit): the WebView APK's factory of boundary objects. */
public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    InvocationHandler getStatics();

    InvocationHandler getWebkitToCompatConverter();

    String[] getSupportedFeatures();
}

/*
 * Hands out the WebView provider's objects as boundary interfaces. createWebView gives a
 * per-WebView object, getStatics gives the provider's static calls, and the converter turns
 * framework webkit objects into compat ones. getWebViewFeatures names the features the provider
 * reports it supports.
 */
package webkitcompat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** androidx.webkit's WebViewProviderFactory: the WebView provider's objects, as boundary interfaces. */
public interface ProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    String[] getWebViewFeatures();
}

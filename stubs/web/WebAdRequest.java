// Stand-in for the Mobile Ads SDK's search-ad web view request (not served): holds what DataLoadTask reads.
package web;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.m5_2;

import java.util.TreeMap;
import java.util.concurrent.Future;

public class WebAdRequest {
    public Context context;
    public WebView webView;
    public Future<?> adDataProviderFuture;
    public m5_2 adDataProvider;
    public final RequestInfo requestInfo = new RequestInfo();
    public String url;

    public String baseUrl() {
        return url;
    }

    public static class RequestInfo {
        public Object query;
        public Object pubId;
        public Object mappver;
        public Object params = new TreeMap<String, String>();
    }
}

/*
 * Gives an AdLoaderTask three ways to produce an app-open ad, all from the context, ad
 * configuration, ad unit id and callback fixed at construction. The fallback reports an "app_open"
 * fallback and returns a PlaceholderAd. The service path passes the context wrapped in an
 * ObjectWrapper to AdServiceClient, and the client path goes through the loader's clientFactory.
 */
package ads.internal;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.y9;


public final class AppOpenAdLoader extends AdLoaderTask
{
    public final Context context;
    public final AdRequestConfig adConfig;
    public final String adUnitId;
    public final ab callback;
    public final AdRequestParams loader;

    public AppOpenAdLoader(AdRequestParams loader, Context context, AdRequestConfig adConfig, String adUnitId, ab callback)
    {
        this.context = context;
        this.adConfig = adConfig;
        this.adUnitId = adUnitId;
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public final Object createFallback()
    {
        AdRequestParams.reportFallback(this.context, "app_open");
        return new PlaceholderAd();
    }

    @Override
    public final Object createFromService(AdServiceClient client)
    {
        return client.createAppOpenAd(new ObjectWrapper(this.context), this.adConfig, this.adUnitId, this.callback, 252130000);
    }

    @Override
    public final Object createFromClient()
    {
        // The cast throws ClassCastException if clientFactory is not a y9.
        y9 factory = (y9) this.loader.clientFactory;
        ab callback = this.callback;
        return factory.r(this.context, this.adConfig, this.adUnitId, callback, 4);
    }
}

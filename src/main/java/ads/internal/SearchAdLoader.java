/*
 * Gives an AdLoaderTask three ways to produce a search ad from a fixed context, ad configuration
 * and ad unit id. The fallback reports "search" and returns a PlaceholderAd, and the service path
 * sends the wrapped context to AdServiceClient. The client path calls the loader's clientFactory
 * with null where the app-open loader passes its callback.
 */
package ads.internal;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.y9;


public final class SearchAdLoader extends AdLoaderTask
{
    public final Context context;
    public final AdRequestConfig adConfig;
    public final String adUnitId;

    public final AdRequestParams loader;

    public SearchAdLoader(final AdRequestParams loader, final Context context,
                          final AdRequestConfig adConfig, final String adUnitId)
    {
        this.context = context;
        this.adConfig = adConfig;
        this.adUnitId = adUnitId;
        this.loader = loader;
    }

    @Override
    public final Object createFallback()
    {
        AdRequestParams.reportFallback(this.context, "search");
        return new PlaceholderAd();
    }

    @Override
    public final Object createFromService(final AdServiceClient client)
    {
        return client.createSearchAd(new ObjectWrapper(this.context), this.adConfig,
                this.adUnitId, 252130000);
    }

    @Override
    public final Object createFromClient()
    {
        // The cast throws ClassCastException if clientFactory is not a y9.
        y9 factory = (y9) this.loader.clientFactory;
        return factory.r(this.context, this.adConfig, this.adUnitId, null, 3);
    }
}

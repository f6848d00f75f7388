// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package ads.internal;

/** Creates an ad manager through the remote service, the client factory, or a placeholder. */
public abstract class AdLoaderTask {
    public abstract Object createFallback();

    public abstract Object createFromService(AdServiceClient client);

    public abstract Object createFromClient();
}

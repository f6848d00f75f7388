// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package banner

typealias BannerView = ads.BannerView
typealias BannerBase = ads.BannerView
typealias BannerSize = ads.BannerSize
typealias AdLoadRequest = request.AdRequestData

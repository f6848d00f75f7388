// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network; see com.google.android.gms.ads.StandIn.
package adkit

typealias AdLoadRequest = request.AdRequestData
typealias LoadFailure = p2.k_2
typealias ShowFailure = p2.k_2

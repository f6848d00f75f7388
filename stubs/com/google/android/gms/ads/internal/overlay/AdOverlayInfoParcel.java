// Stand-in for the Google Mobile Ads SDK (not available here): the overlay-info record that ParcelCreator kind 22 reads.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;

import display.DisplayOptions;
import format.FormatOptions;
import overlay.OverlayRequest;

/** Kind 22 of ParcelCreator: the handled fields 2 to 30 in the order of the components. */
public record AdOverlayInfoParcel(OverlayRequest overlayRequest, IBinder clickBinder, IBinder overlayBinder, IBinder viewBinder, IBinder eventBinder,
                                  String baseUrl, boolean customClose, String html, IBinder closeBinder, int orientation, int overlayType, String url,
                                  FormatOptions formatOptions, String debugSignals, DisplayOptions displayOptions, IBinder gestureBinder, String requestId,
                                  String correlationId, String sessionId, IBinder offlineBinder, IBinder nativeBinder, IBinder reportBinder, boolean preload,
                                  long createdAt) {
}

package events;

import java.util.ArrayList;

/** Kind 11 of ParcelCreator: the handled fields 2 to 38 in the order of the components. */
public record ClientConfig(String appId, String appInstance, String version, String installer, long configVersion, long bundleSize, String monitorName,
                           boolean measurementEnabled, boolean firstOpen, long versionCode, String instanceToken, long clientVersion, int sourceType,
                           boolean personalizationEnabled, boolean deviceIdCollection, String audienceId, Boolean storageAllowed, long sessionTimeout,
                           ArrayList allowedEvents, String tokenName, String consent, String appVersion, String campaignId, boolean uploadEnabled,
                           long uploadDelay, int consentLevel, String regionConsent, int serviceVersion, long lastSyncTime, String serverToken,
                           String extraConsent, long lastUpdateTime, int clientType) {
}

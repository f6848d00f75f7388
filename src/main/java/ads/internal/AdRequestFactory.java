/*
 * Builds the parcelable AdRequest for an ad load from the caller's AdRequestWrapper, and answers
 * InitializationStatus with a fixed status map. createRequest merges per-request keywords, extras
 * and targeting with the global test-device list from MobileAdsSettings. It finds the class that
 * called a known loadAd method by walking the current stack, and fills the remaining AdRequest
 * fields with constants.
 */
package ads.internal;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import compat.EnumValues;
import util.AdUtil;

public final class AdRequestFactory implements InitializationStatus
{
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    public static AdRequest createRequest(Context context, AdRequestWrapper adRequestWrapper)
    {
        Set set = adRequestWrapper.keywords;
        List keywords;

        // An empty keyword set becomes null, not an empty list; a non-empty one is copied into an
        // unmodifiable list, so later edits to the wrapper's set do not reach the request.
        if (!set.isEmpty())
        {
            keywords = Collections.unmodifiableList(new ArrayList(set));
        }
        else
        {
            keywords = null;
        }

        RequestConfiguration requestConfiguration = MobileAdsSettings.getInstance().requestConfiguration;
        AdUtil adUtil = ClientRegistry.shared.adUtil;
        String deviceId = AdUtil.getDeviceId(context);

        // Test mode when the device is listed in the request or in the global settings
        boolean isTesting;
        if (!adRequestWrapper.testDeviceIds.contains(deviceId))
        {
            // getClass() forces a NullPointerException here if the global configuration is
            // missing, before its test device list is read.
            requestConfiguration.getClass();

            if (!new ArrayList(requestConfiguration.getTestDeviceIds()).contains(deviceId))
            {
                isTesting = false;
            }
            else
            {
                isTesting = true;
            }
        }
        else
        {
            isTesting = true;
        }

        String adapterClass = AdMobAdapter.class.getName();
        // Bundle.getBundle returns null when nothing is stored under the AdMob adapter's class
        // name, so the request's mediation extras may be null.
        Bundle mediationAdapterBundle = adRequestWrapper.networkExtras.getBundle(adapterClass);

        String callerClass = null;
        Context appContext = context.getApplicationContext();

        if (appContext != null)
        {
            String packageName = appContext.getPackageName();
            StackTraceElement stackTraceElements[] = Thread.currentThread().getStackTrace();
            int k = 0;

            // Find the class that called one of the known loadAd methods
            while (true)
            {
                // The walk stops one frame early so that index k + 1, the frame that invoked
                // loadAd, always exists; with no match, callerClass stays null.
                if (k + 1 < stackTraceElements.length)
                {
                    StackTraceElement stackTraceElement = stackTraceElements[k];
                    String className = stackTraceElement.getClassName();

                    if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) &&
                            (AdUtil.adLoaderClass.equalsIgnoreCase(className) ||
                                    AdUtil.adViewClass.equalsIgnoreCase(className) || AdUtil.adManagerAdViewClass.equalsIgnoreCase(className) ||
                                    AdUtil.interstitialAdClass.equalsIgnoreCase(className) || AdUtil.adManagerInterstitialAdClass.equalsIgnoreCase(className) ||
                                    AdUtil.rewardedAdClass.equalsIgnoreCase(className)))
                    {
                        callerClass = stackTraceElements[k + 1].getClassName();
                        break;
                    }
                    k++;
                }
                else
                {
                    break;
                }
            }

            if (packageName != null)
            {
                // Keep at most the first three segments of the package name
                int numberOfKeywords = 2;
                StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                // For example, com.example.app.feature becomes com.example.app. An empty package
                // name has no tokens and stays empty, and every caller class contains the empty
                // string, so such a caller is then dropped.
                if (tokenizer.hasMoreElements())
                {
                    sb.append(tokenizer.nextToken());
                    while ((numberOfKeywords > 0) && tokenizer.hasMoreElements())
                    {
                        sb.append(".");
                        sb.append(tokenizer.nextToken());
                        numberOfKeywords -= 1;
                    }
                    packageName = sb.toString();
                }

                // A caller inside the app's own package is not reported
                if ((callerClass != null) && callerClass.contains(packageName))
                {
                    callerClass = null;
                }
            }
            else
            {
                // Without a package name the caller cannot be compared, so it is not reported.
                callerClass = null;
            }
        }

        MobileAdsSettings.getInstance().requestConfiguration.getClass();

        // Values below -1 are clamped to -1, e.g. -5 becomes -1, while 0 and 1 pass through
        // unchanged.
        int childDirected = Math.max(adRequestWrapper.childDirectedTreatment, -1);
        String tag = Collections.max(Arrays.asList(new String[]{null, ""}), new NullFirstComparator());
        List neighboringContentUrls = new ArrayList(adRequestWrapper.neighboringContentUrls);
        List categoryExclusions = Collections.unmodifiableList(new ArrayList(adRequestWrapper.categoryExclusions));
        int enumValue = EnumValues.toInt(1);

        // Arguments follow the AdRequest field order that AdParcelCreator reads back. The leading
        // 8 fills the version field, and -1, false and null fill the time, option, flag, name, app
        // identifier, location, string pair and int option slots.
        return new AdRequest(
                8, -1L, mediationAdapterBundle, -1, keywords, isTesting, childDirected, false, null, null,
                null, adRequestWrapper.requestAgent, adRequestWrapper.networkExtras, adRequestWrapper.customTargeting,
                categoryExclusions, adRequestWrapper.publisherProvidedId, callerClass, adRequestWrapper.designedForFamilies, null, -1,
                tag, neighboringContentUrls, adRequestWrapper.underAgeOfConsent, adRequestWrapper.contentUrl, enumValue,
                adRequestWrapper.requestTimestamp);
    }

    @Override
    public final Map getAdapterStatusMap()
    {
        // Each call builds a new map with one entry: the MobileAds class name mapped to a fresh
        // MobileAdsStatus.
        HashMap hashMap = new HashMap();

        MobileAdsStatus adapterStatus = new MobileAdsStatus();

        hashMap.put("com.google.android.gms.ads.MobileAds", adapterStatus);
        return hashMap;
    }
}

// Stand-in for Unity Ads (not served): only used as a type.
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}

package customtabs

typealias CustomTabBuilder = androidx.browser.customtabs.CustomTabsIntent.Builder

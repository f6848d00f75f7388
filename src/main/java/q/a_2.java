package q;

import androidx.browser.customtabs.CustomTabsCallback;

/** The app's Custom Tabs callback (androidx.browser CustomTabsCallback). */
public class a_2 extends CustomTabsCallback {
}

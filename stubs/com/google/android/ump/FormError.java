// Stand-in for Google UMP (User Messaging Platform) consent SDK, not the real SDK.
package com.google.android.ump;

public class FormError {
}

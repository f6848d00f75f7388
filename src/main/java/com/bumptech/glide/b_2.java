package com.bumptech.glide;

import android.content.Context;

/**
 * Entry point of the image loading the list adapters use (Glide's with(Context); Glide itself is
 * not on the class path).
 */
public final class b_2 {
    public static l_2 c(Context context) {
        return new l_2(context);
    }
}

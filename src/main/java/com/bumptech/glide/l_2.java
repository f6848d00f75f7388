package com.bumptech.glide;

import android.content.Context;

import K1.e_2;

/**
 * Request manager for one context: a is the application-wide context, b the caller's. k is the
 * options for loading as a bitmap, which a direct resource load needs nothing for.
 */
public final class l_2 {
    public static final e_2 k = new e_2();
    public final Context a;
    public final Context b;

    public l_2(Context context) {
        this.a = context.getApplicationContext();
        this.b = context;
    }
}

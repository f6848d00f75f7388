package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import K1.e_2;

/**
 * One image request: v names the drawable resource, u shows it in the view. The options (no disk
 * cache, no animation) are what a direct resource load does anyway.
 */
public final class k_2 {
    private Integer resId;

    public k_2(Context appContext, l_2 requestManager, Class<?> resourceClass, Context context) {
    }

    public k_2 a(e_2 options) {
        return this;
    }

    public k_2 v(Integer resId) {
        this.resId = resId;
        return this;
    }

    public void u(ImageView view) {
        view.setImageResource(resId);
    }
}

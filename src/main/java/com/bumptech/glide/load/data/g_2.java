package com.bumptech.glide.load.data;

/** A data rewinder (Glide's DataRewinder): i() rewinds and returns the data, b() cleans up. */
public interface g_2 {
    Object i();

    void b();
}

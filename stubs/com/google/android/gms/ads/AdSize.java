// Stand-in for the ad SDK's AdSize (not served here): a width and a height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The height of a banner, in dp. */
    static final int BANNER_HEIGHT = 50;

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Keeps the width that it is given, in dp, with a banner's height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, BANNER_HEIGHT);
    }
}

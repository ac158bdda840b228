// Stand-in for the ad SDK's banner AdView (not served here): no network; once loaded, it takes
// the place of its size in a plain colour so that the banner's place shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Takes the width and height of its size; the view must already sit in its container. */
    public void loadAd(AdRequest adRequest) {
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = Math.round(adSize.width * density);
        params.height = Math.round(adSize.height * density);
        setLayoutParams(params);
        setBackgroundColor(Color.LTGRAY);
        Log.i("AdView", "banner " + adUnitId + " loaded");
    }
}

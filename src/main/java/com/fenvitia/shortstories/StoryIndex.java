/*
 * Shows every story title grouped by folder in an expandable list, with an adaptive banner ad
 * below it. onCreate reads thirteen title arrays, passes them in order to
 * MyAdapter.DataProvider.getInfo, and builds the header list from the returned map's keys, so
 * headers and child lookups share the same strings. After the list is set up it creates the banner
 * view, adds it to its container and calls loadBanner, which sizes the banner to the screen width
 * before requesting an ad.
 */
package com.fenvitia.shortstories;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class StoryIndex extends AppCompatActivity {
    ExpandableListView expandableListView;
    MyAdapter adapter;
    List<String> thisHeader;
    HashMap<String, List<String>> thisChild;
    AdView adViewBrSi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_index);

        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.short_story_index);

        // storyChild1 holds story_titles0; the numbering is offset by one throughout, and each
        // array lands under the header that getInfo assigns to its argument slot.
        String[] storyChild1 = getResources().getStringArray(R.array.story_titles0);
        String[] storyChild2 = getResources().getStringArray(R.array.story_titles1);
        String[] storyChild3 = getResources().getStringArray(R.array.story_titles2);
        String[] storyChild4 = getResources().getStringArray(R.array.story_titles3);
        String[] storyChild5 = getResources().getStringArray(R.array.story_titles4);
        String[] storyChild6 = getResources().getStringArray(R.array.story_titles5);
        String[] storyChild7 = getResources().getStringArray(R.array.story_titles6);
        String[] storyChild8 = getResources().getStringArray(R.array.story_titles7);
        String[] storyChild9 = getResources().getStringArray(R.array.story_titles8);
        String[] storyChild10 = getResources().getStringArray(R.array.story_titles9);
        String[] storyChild11 = getResources().getStringArray(R.array.story_titles10);
        String[] storyChild12 = getResources().getStringArray(R.array.story_titles11);
        String[] storyChild13 = getResources().getStringArray(R.array.story_titles12);


        expandableListView = findViewById(R.id.elvIndex);
        thisChild = MyAdapter.DataProvider.getInfo(storyChild1, storyChild2, storyChild3, storyChild4, storyChild5, storyChild6, storyChild7, storyChild8, storyChild9, storyChild10, storyChild11, storyChild12, storyChild13);

        // The map is a LinkedHashMap, so this list keeps getInfo's insertion order.
        thisHeader = new ArrayList<>(thisChild.keySet());
        adapter = new MyAdapter(this,thisChild, thisHeader);
        expandableListView.setAdapter(adapter);

        // Banner Ads Code
        FrameLayout adContainerView = findViewById(R.id.flBrADTSI);
        adViewBrSi = new AdView(this);
        // The ad unit id comes from a string resource and is set before the view is attached and
        // before any ad is requested.
        adViewBrSi.setAdUnitId(getString(R.string.AD_ID_BR_IN));
        adContainerView.addView(adViewBrSi);
        loadBanner();
    }


    // Banner Ads code

    private void loadBanner(){
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The size is set before loadAd, since the banner needs both a size and a unit id before a
        // request.
        adViewBrSi.setAdSize(adSize);
        adViewBrSi.loadAd(adRequest);
    }

    private AdSize getAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to a density-independent width, truncating the result: a screen 1080
        // pixels wide at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}

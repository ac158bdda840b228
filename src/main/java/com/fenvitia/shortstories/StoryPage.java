/*
 * Shows one story read from the app's assets, titled from the launching Intent, and lets the
 * reader change its text size and cycle color schemes with three floating buttons. onCreate loads
 * the whole file into mLines and wires the button listeners. It then starts an interstitial ad
 * that is shown as soon as it loads, and an adaptive banner sized by getAdSize. A scroll listener
 * hides the action bar and shows or hides the floating controls by comparing each scroll position
 * with the one stored on the previous callback. The action bar's Up arrow goes back through
 * onBackPressed.
 */
package com.fenvitia.shortstories;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Objects;

public class StoryPage extends AppCompatActivity {

    TextView tvTitle, tvLines;
    BufferedReader reader = null;
    /**
     * Starts empty so each read line can be appended; every line, the last included, ends with a
     * newline.
     */
    String mLines = "";

    FloatingActionButton fabTextUp, fabTextDown, fabTheme;
    TextView tvTextSizes;
    String asize;
    ScrollView scrollView;
    /**
     * Theme step that the next tap of the theme button applies, cycling 0 to 4 and back; until the
     * first tap the layout's own colors are shown.
     */
    Integer isNight  = 0;
    View flyout, fltlyTheme;
    /**
     * Hold the current and previous vertical scroll offsets so the scroll listener can tell the
     * direction between two callbacks.
     */
    double curScrollY = 0.0, prevScrollY = 0.0;

    InterstitialAd interstitialAd;
    private AdView adViewBrSp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_page);

        tvTitle = findViewById(R.id.tvStoryHeader);
        tvLines = findViewById(R.id.tvStoryLines);
        fabTextUp = findViewById(R.id.floatingActionButton);
        fabTextDown = findViewById(R.id.floatingActionButton2);
        fabTheme = findViewById(R.id.floatingActionButton3);
        tvTextSizes = findViewById(R.id.tvSize);
        scrollView = findViewById(R.id.scrollView2);

        Intent intent = getIntent();
        String theTitle = intent.getStringExtra("theTitle");
        String thePosition = intent.getStringExtra("thePosition");
        // These extras form the asset path folder/position; a missing extra concatenates as
        // "null", so opening fails and the error text is shown.
        String theFolderName = intent.getStringExtra("theFolderName");

        //Parsing String file Begin

        try {
            // Opens the story file from the assets folder
            reader = new BufferedReader(new InputStreamReader(getAssets().open(theFolderName + "/" + thePosition)));
            // Receives each line from readLine without its line terminator; null ends the loop.
            String mLine;

            // Reads the file line by line into mLines
            while ((mLine = reader.readLine()) != null) {
                // Re-adds the terminator stripped by readLine so the TextView keeps the file's
                // line breaks.
                mLines += mLine + "\n";
            }
        } catch (IOException e) {
            // Any IOException, from opening or from a read partway through, replaces all text
            // gathered so far with this message.
            mLines = "File not Found..!";
        } finally {
            // reader stays null only when opening the asset threw, so there is nothing to close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Toast.makeText(getApplicationContext(), "File not Closed yet..!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // requireNonNull throws if the theme gives no action bar; the next two calls rely on it
        // having passed.
        Objects.requireNonNull(getSupportActionBar()).setTitle(theTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        tvTitle.setText(theTitle);
        tvLines.setText(mLines);
        // getTextSize returns pixels, so the label shows a pixel value such as "42.0", not sp.
        asize = String.valueOf(tvLines.getTextSize());
        tvTextSizes.setText(asize);

        fabTextUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit is checked before the change and the size is set in raw pixels, so
                // each tap adds exactly one pixel; from 99.5 a tap still goes to 100.5.
                if (tvLines.getTextSize() < 100f){
                    tvLines.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvLines.getTextSize() + 1f);
                    tvTextSizes.setText(String.valueOf(tvLines.getTextSize()));

                } else{
                    Toast.makeText(getBaseContext(), "You reached maximum Text Size..!",Toast.LENGTH_SHORT).show();

                }

            }
        });
        fabTextDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the upper limit: one pixel per tap, checked before subtracting, so 14.5
                // can still step down to 13.5.
                if (tvLines.getTextSize() > 14f) {
                    tvLines.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvLines.getTextSize() - 1f);
                    tvTextSizes.setText(String.valueOf(tvLines.getTextSize()));

                } else{
                    Toast.makeText(getBaseContext(), "You reached minimum Text Size..!",Toast.LENGTH_SHORT).show();

                }

            }
        });
        fabTheme.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // Steps 0 to 4 each apply one background and text color pair and advance the step;
                // step 4 wraps to 0 with the dark blue background.
                if (isNight == 0){
                    isNight = 1;
                    scrollView.setBackgroundColor(getResources().getColor(R.color.black));
                    tvTitle.setTextColor(getResources().getColor(R.color.whitemod));
                    tvLines.setTextColor(getResources().getColor(R.color.whitemod));

                }
                else if(isNight == 1){
                    isNight = 2;
                    scrollView.setBackgroundColor(getResources().getColor(R.color.ftblue));
                    tvTitle.setTextColor(getResources().getColor(R.color.whitemod));
                    tvLines.setTextColor(getResources().getColor(R.color.whitemod));

                }
                else if(isNight == 2){
                    isNight = 3;
                    scrollView.setBackgroundColor(getResources().getColor(R.color.bgblack1));
                    tvTitle.setTextColor(getResources().getColor(R.color.ftwhite));
                    tvLines.setTextColor(getResources().getColor(R.color.ftwhite));

                } else if(isNight == 3){
                    isNight = 4;
                    scrollView.setBackgroundColor(getResources().getColor(R.color.whitemod));
                    tvTitle.setTextColor(getResources().getColor(R.color.ftblack));
                    tvLines.setTextColor(getResources().getColor(R.color.ftblack));

                }
                else if(isNight == 4){
                    isNight = 0;
                    scrollView.setBackgroundColor(getResources().getColor(R.color.bgDarkBlue));
                    tvTitle.setTextColor(getResources().getColor(R.color.whitemod));
                    tvLines.setTextColor(getResources().getColor(R.color.whitemod));

                }

            }
        });

        // Setup Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AD_ID_IR));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Loading runs in the background, and once it finishes this callback shows the
        // interstitial at once.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                doShowAd();
            }
        });


        flyout = findViewById(R.id.floatingLayout);
        fltlyTheme = findViewById(R.id.floatlytheme);

        // Allows the floating menu to hide on scrolling down
        final ActionBar actionBar = getSupportActionBar();

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Runs on every scroll change; the bar is hidden the first time and nothing here
                // shows it again.
                if (actionBar.isShowing()) {
                    //hides the action bar/ tool bar when scrolling
                    actionBar.hide();
                }

                // detects when scrollView is scrolled
                if (scrollView!= null) {
                    curScrollY = scrollView.getScrollY();


                    // Scrolling up reveals the floating controls and scrolling down hides them;
                    // the isShown checks skip redundant visibility changes, and an unchanged
                    // offset leaves them as they are.
                    if (curScrollY < prevScrollY && !flyout.isShown()) {
                        //SHOW

                        flyout.setVisibility(View.VISIBLE);
                        fltlyTheme.setVisibility(View.VISIBLE);

                    } else if (curScrollY > prevScrollY && flyout.isShown()) {
                        //HIDE
                        flyout.setVisibility(View.GONE);
                        fltlyTheme.setVisibility(View.GONE);

                    }

                    // Stored after the comparison so the next callback measures direction from
                    // this position.
                    prevScrollY = scrollView.getScrollY();
                }
            }
        });

        // Setup Banner
        FrameLayout adContainerViewBrListSP = findViewById(R.id.flBrADTSP);
        adViewBrSp = new AdView(this);
        adViewBrSp.setAdUnitId(getString(R.string.AD_ID_BR_PA));
        // Adds the ad view to the container.
        adContainerViewBrListSP.addView(adViewBrSp);
        // Called only after the ad unit id is set and the view is in its container.
        loadBanner();
    }

    private void doShowAd() {
        // Guards against showing an ad whose load has not completed.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adViewBrSp.setAdSize(adSize);

        // Start loading the ad in the background.
        adViewBrSp.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp for the adaptive size API; for example 1080 px at density 2.75
        // gives 392 dp after truncation.
        int adWidth = (int) (widthPixels / density);

        // Determine the exact width of the device and get the appropriate ad
        // size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the Up arrow enabled in onCreate; back navigation closes this page, and
        // other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

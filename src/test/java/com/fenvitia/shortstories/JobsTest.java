/*
 * Drives the app through its screens under Robolectric, one test per job, checking what each
 * screen shows. Each test starts the launcher activity through AppStart.launch and taps a card or
 * a menu item. It then picks up the activity the app asked for with next, which hands the queued
 * intent back to AppStart.start. The helpers chain in that order: openStory calls openFolder,
 * which calls launch, and each step idles the main looper before any view is read. Expected values
 * come from the app's own string arrays and asset files, looked up by name wherever a folder index
 * is part of that name.
 */
package com.fenvitia.shortstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/** One test for each job in shared/JOBS.md, moving between screens by the app's own intents. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The application's resources, read by every helper here so that expected values come from the
     * same tables the activities use.
     */
    static Resources res() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    /**
     * Finds an array by name at run time, because names such as story_titles2 are built from a
     * folder index and have no fixed R field. getIdentifier returns 0 for an unknown name, and
     * getStringArray then throws, so a missing folder array fails the test.
     */
    static String[] array(String name) {
        return res().getStringArray(res().getIdentifier(name, "array", BuildConfig.APPLICATION_ID));
    }

    /** Starts the activity that the app started last. */
    static AppCompatActivity next() throws ClassNotFoundException {
        // Takes the intent that the last action queued on the application's shadow and consumes
        // it. If nothing was started it is null and AppStart.start fails on getComponent, so call
        // this only right after an action that opens a screen.
        return AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The card at a position of a list, scrolled into view. */
    static View card(RecyclerView list, int position) {
        // RecyclerView binds holders only for rows that are laid out, so the list is scrolled
        // first and the looper idled to run layout. Without this, findViewHolderForAdapterPosition
        // returns null for an off-screen row such as position 12.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView inside parent, or the cast throws.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps a folder card of the catalogue. */
    static StoryLogs openFolder(int folder) throws ClassNotFoundException {
        // Starts a fresh catalogue on each call, so folder is simply the adapter position of the
        // card to tap; 2 opens the third folder.
        StoryFolders home = (StoryFolders) AppStart.launch();
        card(home.recyclerView, folder).performClick();
        return (StoryLogs) next();
    }

    static StoryPage openStory(int folder, int story) throws ClassNotFoundException {
        // Chains from openFolder, so story is a position within that folder's list; openStory(2,
        // 1) opens the second story of the third folder.
        card(openFolder(folder).recyclerView, story).performClick();
        return (StoryPage) next();
    }

    static void assertUpArrowShown(AppCompatActivity activity) {
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    static void assertUpGoesBack(AppCompatActivity activity) {
        assertUpArrowShown(activity);
        // Clicks the home item as the up arrow would. The check passes only if the activity
        // finishes, returning to the screen beneath rather than starting a new one.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void catalogueListsTheFolders() throws Exception {
        StoryFolders home = (StoryFolders) AppStart.launch();
        assertEquals(home.getString(R.string.short_story_catalog), home.getSupportActionBar().getTitle());
        String[] titles = res().getStringArray(R.array.folder_Titles);
        // Passes an empty array for each of the thirteen parameters, so only getInfo's key order
        // is compared: the keys must be the folder titles in resource order.
        String[] none = {};
        assertEquals(new ArrayList<>(MyAdapter.DataProvider.getInfo(none, none, none, none, none, none,
                none, none, none, none, none, none, none).keySet()), Arrays.asList(titles));
        assertEquals(13, home.recyclerView.getAdapter().getItemCount());
        // Position 12 is the last of the 13 folders, and card scrolls to it so that it is bound.
        View card = card(home.recyclerView, 12);
        assertEquals(titles[12], text(card, R.id.tvTitle));
        assertEquals(res().getStringArray(R.array.folder_SubTitles)[12], text(card, R.id.tvDesc));
        // the CardView reads its own attributes through the pinned ids of androidx.cardview.R
        assertEquals(8 * res().getDisplayMetrics().density, ((CardView) card).getRadius(), 0.01);
        assertUpGoesBack(home);
    }

    @Test
    public void folderOpensItsStories() throws Exception {
        StoryLogs logs = openFolder(2);
        // Folder position 2 travels as the string f2, the letter f plus the index, which also
        // names the asset directory read in storyPageShowsTheFile.
        assertEquals("f2", logs.getIntent().getStringExtra("theFolderPosition"));
        assertEquals(logs.getString(R.string.short_story_logs), logs.getSupportActionBar().getTitle());
        assertEquals(array("story_titles2").length, logs.recyclerView.getAdapter().getItemCount());
        View card = card(logs.recyclerView, 1);
        assertEquals(array("story_titles2")[1], text(card, R.id.tvTitle));
        assertEquals(array("story_subtitles2")[1], text(card, R.id.tvDesc));
        assertNotNull(card.findViewById(R.id.imageView2).getBackground());
        assertUpGoesBack(logs);
    }

    @Test
    public void storyPageShowsTheFile() throws Exception {
        StoryPage page = openStory(2, 1);
        String title = array("story_titles2")[1];
        assertEquals(title, page.getSupportActionBar().getTitle());
        assertEquals(title, page.tvTitle.getText().toString());
        // The story's asset path is the folder code, then s plus the story position. The page must
        // show the file exactly as decoded from UTF-8, final newline included.
        try (InputStream file = page.getAssets().open("f2/s1")) {
            String lines = new String(file.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(lines.endsWith("\n"));
            assertEquals(lines, page.tvLines.getText().toString());
        }
        assertUpGoesBack(page);
    }

    @Test
    public void sizeButtonsStepTheText() throws Exception {
        StoryPage page = openStory(0, 0);
        // getTextSize is in pixels. One tap up then two taps down must end one pixel below the
        // start, for example 40, 41, 40, 39. The label must show the float as String.valueOf
        // writes it, such as 39.0.
        float size = page.tvLines.getTextSize();
        page.fabTextUp.performClick();
        assertEquals(size + 1, page.tvLines.getTextSize(), 0.001);
        assertEquals(String.valueOf(size + 1), page.tvTextSizes.getText().toString());
        page.fabTextDown.performClick();
        page.fabTextDown.performClick();
        assertEquals(size - 1, page.tvLines.getTextSize(), 0.001);
        assertEquals(String.valueOf(size - 1), page.tvTextSizes.getText().toString());
    }

    @Test
    public void themeButtonCyclesFiveReadableThemes() throws Exception {
        StoryPage page = openStory(0, 0);
        // The background each tap must set, in order. The page starts on bgDarkBlue and the fifth
        // tap returns to it, so the cycle has length five.
        int[] backgrounds = {R.color.black, R.color.ftblue, R.color.bgblack1, R.color.whitemod, R.color.bgDarkBlue};
        int start = ((ColorDrawable) page.scrollView.getBackground()).getColor();
        assertEquals(res().getColor(R.color.bgDarkBlue), start);
        for (int background : backgrounds) {
            page.fabTheme.performClick();
            int color = ((ColorDrawable) page.scrollView.getBackground()).getColor();
            assertEquals(res().getColor(background), color);
            assertEquals(page.tvLines.getCurrentTextColor(), page.tvTitle.getCurrentTextColor());
            // A contrast of 4.5 is the WCAG minimum for normal text; it is checked for every theme
            // in the cycle.
            assertTrue(ColorUtils.calculateContrast(page.tvLines.getCurrentTextColor(), color) >= 4.5);
        }
        assertEquals(0, (int) page.isNight);
    }

    /** Scrolls the story as a finger would, then lets the frame tell the scroll listeners. */
    static void scroll(StoryPage page, int y) {
        page.scrollView.scrollTo(0, y);
        // dispatchOnScrollChanged is hidden from the SDK, so it is called by reflection. It runs
        // every OnScrollChangedListener registered on the observer.
        ReflectionHelpers.callInstanceMethod(page.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void scrollingHidesTheBarAndTheButtons() throws Exception {
        StoryPage page = openStory(0, 0);
        // Twenty copies make the text taller than the screen, so a scroll to 300 can really move.
        // Idling lays out the new text before the scroll.
        page.tvLines.setText(page.mLines.repeat(20));
        shadowOf(Looper.getMainLooper()).idle();
        scroll(page, 300);
        assertFalse(page.getSupportActionBar().isShowing());
        assertEquals(View.GONE, page.flyout.getVisibility());
        assertEquals(View.GONE, page.fltlyTheme.getVisibility());
        // Scrolling back up from 300 to 100 must bring both buttons back; the bar is not checked
        // on the way up.
        scroll(page, 100);
        assertEquals(View.VISIBLE, page.flyout.getVisibility());
        assertEquals(View.VISIBLE, page.fltlyTheme.getVisibility());
    }

    @Test
    public void storyPageShowsItsAds() throws Exception {
        StoryPage page = openStory(0, 0);
        // The interstitial's load is posted to the main looper and has already run during launch's
        // idle. The first log line under the InterstitialAd tag must be the one that show writes.
        assertTrue(page.interstitialAd.isLoaded());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("shown"));
        FrameLayout place = page.findViewById(R.id.flBrADTSP);
        AdView banner = (AdView) place.getChildAt(0);
        DisplayMetrics metrics = res().getDisplayMetrics();
        // The expected width is the screen width in dp, truncated to an int, then turned back into
        // pixels and rounded, as AdView.loadAd rounds. At 1080 px and density 2.625 this gives 411
        // dp and then 1079 px.
        assertEquals(Math.round((int) (metrics.widthPixels / metrics.density) * metrics.density),
                banner.getLayoutParams().width);
        // A positive height shows the banner was laid out with the height that loadAd sets.
        assertTrue(banner.getHeight() > 0);
    }

    @Test
    public void indexListsEveryFolderWithItsStories() throws Exception {
        StoryFolders home = (StoryFolders) AppStart.launch();
        shadowOf(home).clickMenuItem(R.id.menuStoryIndex);
        StoryIndex index = (StoryIndex) next();
        assertEquals(index.getString(R.string.short_story_index), index.getSupportActionBar().getTitle());
        ExpandableListAdapter list = index.expandableListView.getExpandableListAdapter();
        String[] folders = res().getStringArray(R.array.folder_Titles);
        assertEquals(13, list.getGroupCount());
        // Group i must be folder_Titles[i], and its children must be story_titles plus i, in
        // order, so every folder and story is checked.
        for (int group = 0; group < 13; group++) {
            assertEquals(folders[group], list.getGroup(group));
            String[] stories = array("story_titles" + group);
            assertEquals(stories.length, list.getChildrenCount(group));
            for (int child = 0; child < stories.length; child++) {
                assertEquals(stories[child], list.getChild(group, child));
            }
        }
        assertTrue(((FrameLayout) index.findViewById(R.id.flBrADTSI)).getChildAt(0) instanceof AdView);
        // the up arrow navigates to the parent that the manifest names
        assertUpArrowShown(index);
        assertEquals(StoryFolders.class.getName(), index.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void aboutPageChecksForUpdate() throws Exception {
        StoryFolders home = (StoryFolders) AppStart.launch();
        shadowOf(home).clickMenuItem(R.id.menuAbout);
        InterstialAds about = (InterstialAds) next();
        // The version is compared as literal text, so a new app version needs this line changed.
        assertEquals("V 1.1.0", about.theversion.getText().toString());
        about.btnCheckforUpdate.performClick();
        assertEquals("Checking for Update", ShadowToast.getTextOfLatestToast());
        // The update button must start a VIEW intent whose id query parameter is this app's id.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(BuildConfig.APPLICATION_ID, store.getData().getQueryParameter("id"));
    }

    @Test
    public void menuReachesIndexAndAbout() throws Exception {
        StoryFolders home = (StoryFolders) AppStart.launch();
        // A bare MenuBuilder lets onCreateOptionsMenu fill the real menu outside any action bar,
        // so its item count and item ids can be checked directly.
        Menu menu = new MenuBuilder(home);
        assertTrue(home.onCreateOptionsMenu(menu));
        assertEquals(2, menu.size());
        home.onOptionsItemSelected(menu.findItem(R.id.menuStoryIndex));
        assertEquals(StoryIndex.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onOptionsItemSelected(menu.findItem(R.id.menuAbout));
        assertEquals(InterstialAds.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

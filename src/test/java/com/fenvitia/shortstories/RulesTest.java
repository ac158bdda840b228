/*
 * Checks the edge cases beneath the screen-to-screen tests of JobsTest, reusing its helpers to
 * open folders and stories. It covers the first and last folder codes, a story whose asset is
 * absent, and both text size limits.
 */
package com.fenvitia.shortstories;

import static com.fenvitia.shortstories.JobsTest.array;
import static com.fenvitia.shortstories.JobsTest.card;
import static com.fenvitia.shortstories.JobsTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules that the jobs rest on, related cases together. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void storyLogsPicksTheArraysOfTheFolderCode() throws Exception {
        // 0 and 12 are the first and last of the 13 folders, so both ends of the folder-index to
        // array-name mapping are checked.
        for (int folder : new int[] {0, 12}) {
            View card = card(JobsTest.openFolder(folder).recyclerView, 0);
            assertEquals(array("story_titles" + folder)[0], text(card, R.id.tvTitle));
            assertEquals(array("story_subtitles" + folder)[0], text(card, R.id.tvDesc));
        }
    }

    @Test
    public void storyWithNoFileSaysSo() throws Exception {
        // Built by hand with the extras that StoryPage reads, naming story s9 of folder f0. The
        // test expects no asset at f0/s9 and therefore the not-found text.
        Intent story = new Intent(RuntimeEnvironment.getApplication(), StoryPage.class)
                .putExtra("theTitle", "Lost").putExtra("thePosition", "s9").putExtra("theFolderName", "f0");
        StoryPage page = (StoryPage) AppStart.start(story);
        assertEquals("File not Found..!", page.tvLines.getText().toString());
    }

    @Test
    public void textSizeStopsAtItsBounds() throws Exception {
        StoryPage page = JobsTest.openStory(0, 0);
        // Sets the size in pixels right at the upper bound, so a tap up must leave it at 100 and
        // only show a toast. The 14 below plays the same part for the lower bound.
        page.tvLines.setTextSize(TypedValue.COMPLEX_UNIT_PX, 100f);
        page.fabTextUp.performClick();
        assertEquals(100f, page.tvLines.getTextSize(), 0.001);
        assertEquals("You reached maximum Text Size..!", ShadowToast.getTextOfLatestToast());
        page.tvLines.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f);
        page.fabTextDown.performClick();
        assertEquals(14f, page.tvLines.getTextSize(), 0.001);
        assertEquals("You reached minimum Text Size..!", ShadowToast.getTextOfLatestToast());
    }
}

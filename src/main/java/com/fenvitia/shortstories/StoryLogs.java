/*
 * Lists the stories of the folder chosen on the folder screen. The "theFolderPosition" extra, an
 * "f"-prefixed index set by FolderAdapter, picks which numbered pair of title and subtitle arrays
 * to load. The pair is handed to CustomAdapter together with that same string, which CustomAdapter
 * forwards to each story screen. The Up arrow in the action bar acts as the back button.
 */
package com.fenvitia.shortstories;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class StoryLogs extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain rvLogs, which is looked up after this call.
        setContentView(R.layout.activity_story_logs);

        // Configuring the Action Bar
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.short_story_logs);
        // Taps on the Up arrow arrive as android.R.id.home and are handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Receiving the folder position from other Activity
        String selectedFolder = getIntent().getStringExtra("theFolderPosition");

        // Checking the selected folder and retrieving the related list of stories from the string array resources
        String[] thisTitles = getResources().getStringArray(R.array.story_titles0);
        // The index-0 arrays are the default, so "f0" and any string that no case matches show the
        // first folder.
        String[] thisSubtitles = getResources().getStringArray(R.array.story_subtitles0);
        // Each case replaces both arrays together, so titles and subtitles always come from the
        // same folder; for example "f5" loads story_titles5 and story_subtitles5.
        switch (selectedFolder) {

            case "f1":
                thisTitles = getResources().getStringArray(R.array.story_titles1);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles1);
                break;
            case "f2":
                thisTitles = getResources().getStringArray(R.array.story_titles2);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles2);
                break;
            case "f3":
                thisTitles = getResources().getStringArray(R.array.story_titles3);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles3);
                break;
            case "f4":
                thisTitles = getResources().getStringArray(R.array.story_titles4);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles4);
                break;
            case "f5":
                thisTitles = getResources().getStringArray(R.array.story_titles5);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles5);
                break;
            case "f6":
                thisTitles = getResources().getStringArray(R.array.story_titles6);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles6);
                break;
            case "f7":
                thisTitles = getResources().getStringArray(R.array.story_titles7);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles7);
                break;
            case "f8":
                thisTitles = getResources().getStringArray(R.array.story_titles8);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles8);
                break;
            case "f9":
                thisTitles = getResources().getStringArray(R.array.story_titles9);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles9);
                break;
            case "f10":
                thisTitles = getResources().getStringArray(R.array.story_titles10);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles10);
                break;
            case "f11":
                thisTitles = getResources().getStringArray(R.array.story_titles11);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles11);
                break;
            case "f12":
                thisTitles = getResources().getStringArray(R.array.story_titles12);
                thisSubtitles = getResources().getStringArray(R.array.story_subtitles12);
                break;
        }
        recyclerView = findViewById(R.id.rvLogs);
        // To set up a layout Manager, connect and populate the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The raw folder string, such as "f5", goes in as the folder name, so the story screen
        // receives that tag as "theFolderName" rather than the folder's title.
        CustomAdapter adapter = new CustomAdapter(this, thisTitles, thisSubtitles,selectedFolder);
        recyclerView.setAdapter(adapter);
    }

    // Handling the Back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up behaves like Back and returns to the previous screen instead of launching a parent
        // activity; any other item falls through to the default handling.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

package com.fenvitia.shortstories;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Home screen listing the story folders. Tapping a folder opens StoryLogs.
 */
public class StoryFolders extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_folders);

        // Configuring the Action Bar
            Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.short_story_catalog);
            // The action bar was already checked for null on the line before, so it is not checked
            // again here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Receiving the text data that has been stored in the string array resources
            String[] folderTitles = getResources().getStringArray(R.array.folder_Titles);
            // Must have at least as many entries as folder_Titles, because the adapter indexes
            // both arrays by the same position.
            String[] folderSubTitles = getResources().getStringArray(R.array.folder_SubTitles);

        recyclerView = findViewById(R.id.rvFolders);
        // To set up a layout Manager, connect and populate the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        FolderAdapter adapter = new FolderAdapter(this, folderTitles, folderSubTitles);
        recyclerView.setAdapter(adapter);
    }

    // Menu to the story index and the about page
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_story_folders, menu);
        return true;
    }

    // Handling the Back button and the menu items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        if(item.getItemId() == R.id.menuStoryIndex){
            startActivity(new Intent(this, StoryIndex.class));
            return true;
        }
        if(item.getItemId() == R.id.menuAbout){
            startActivity(new Intent(this, InterstialAds.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

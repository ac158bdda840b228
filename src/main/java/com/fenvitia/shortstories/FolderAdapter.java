/*
 * Lists story folders as cards built from parallel title and subtitle arrays, using the same card
 * layout as the story list. Binding fills the two text views for each position. The click handler
 * in each ViewHolder opens StoryLogs with the folder's title, its subtitle and its position
 * prefixed by "f", and StoryLogs uses that string to pick the folder's story arrays.
 */
package com.fenvitia.shortstories;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {
    /**
     * The row count is taken from this array, so folder_SubTitles needs at least as many entries.
     */
    private String[] folder_Titles;
    private String[] folder_SubTitles;
    private LayoutInflater inflater;

    // RecyclerView adapter Constructor
    FolderAdapter(Context ctx, String[] folder_title, String[] folder_subTitle){
        this.inflater = LayoutInflater.from(ctx);
        this.folder_Titles = folder_title;
        this.folder_SubTitles = folder_subTitle;
    }

    // Inflating the view
    @NonNull
    @Override
    public FolderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching (false), because RecyclerView adds the view to its parent
        // itself.
        View view = inflater.inflate(R.layout.card_view, parent, false);
        return new ViewHolder(view);
    }

    // Binding the data to view
    @Override
    public void onBindViewHolder(@NonNull FolderAdapter.ViewHolder holder, int position) {
        String title = folder_Titles[position];
        String desc = folder_SubTitles[position];
        holder.tvFTitle.setText(title);
        holder.tvFSubTitle.setText(desc);

    }

    // Getting the number of items in the recycler view
    @Override
    public int getItemCount() {
        return folder_Titles.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvFTitle;
        TextView tvFSubTitle;

        // Initializing component views
        public ViewHolder(@NonNull View itemView){
            super(itemView);

            // Handling click on the card view
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent to another activity
                    // (1)Putting the key-value data to the intent extra
                    Intent storyLogs = new Intent(v.getContext(), StoryLogs.class);
                    storyLogs.putExtra("theFolderName", folder_Titles[getAdapterPosition()]);
                    storyLogs.putExtra("theFolderSubName", folder_SubTitles[getAdapterPosition()]);
                    // StoryLogs switches on this string: tapping the fourth card sends "f3", which
                    // loads story_titles3 and story_subtitles3, while "f0" matches no case and
                    // keeps the index-0 arrays.
                    storyLogs.putExtra("theFolderPosition", "f"+getAdapterPosition());
                    v.getContext().startActivity(storyLogs);

                }
            });

            // Views are looked up once per holder and reused on every bind.
            tvFTitle = itemView.findViewById(R.id.tvTitle);
            tvFSubTitle = itemView.findViewById(R.id.tvDesc);
        }

    }
}

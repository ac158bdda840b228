/*
 * Turns two parallel arrays of story titles and subtitles into card rows of a vertical list, one
 * card per title. onCreateViewHolder inflates the card layout and the ViewHolder attaches its
 * click handler; onBindViewHolder fills the two text fields for a position. A tap starts StoryPage
 * with the tapped row's title, its subtitle, an "s"-prefixed index and the folder tag given to the
 * constructor.
 */
package com.fenvitia.shortstories;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    /**
     * Indexed in step with story_SubTitles; the subtitle array must be at least as long as this
     * one, since the item count comes from the titles alone.
     */
    private String[] story_Titles;
    private String[] story_SubTitles;
    private LayoutInflater inflater;
    /**
     * Folder tag passed unchanged to each story screen as "theFolderName"; StoryLogs supplies its
     * "f"-prefixed folder string here.
     */
    private String folderName;

    // RecyclerView adapter Constructor for the stories of a folder
    CustomAdapter(Context ctx, String[] story_title, String[] story_subTitle, String theFolder){
        this.inflater = LayoutInflater.from(ctx);
        this.story_Titles = story_title;
        this.story_SubTitles = story_subTitle;
        this.folderName = theFolder;
    }


    // Inflating the view
    @NonNull
    @Override
    public CustomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.card_view, parent, false);
        return new ViewHolder(view);
    }

    // Binding the data to view
    @Override
    public void onBindViewHolder(@NonNull CustomAdapter.ViewHolder holder, int position) {
        String title = story_Titles[position];
        String desc = story_SubTitles[position];
        holder.tvTitle.setText(title);
        holder.tvSubtitle.setText(desc);

    }

    // Getting the number of items in the recycler view
    @Override
    public int getItemCount() {
        return story_Titles.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvSubtitle;
        ImageView imageView;

        // Initializing component views
        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            // Handling click on the card view
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Intent to another activity
                    // (1)Putting the key-value data to the intent extra
                    Intent storyPage = new Intent(v.getContext(), StoryPage.class);
                    storyPage.putExtra("theTitle", story_Titles[getAdapterPosition()]);
                    storyPage.putExtra("theSubTitle", story_SubTitles[getAdapterPosition()]);
                    // The story index gets an "s" prefix, so tapping the third card sends "s2".
                    storyPage.putExtra("thePosition", "s"+getAdapterPosition());
                    storyPage.putExtra("theFolderName", folderName);
                    v.getContext().startActivity(storyPage);

                }
            });

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubtitle = itemView.findViewById(R.id.tvDesc);
            imageView = itemView.findViewById(R.id.imageView2);
            // Every card gets the same storybook background, set once when the holder is created
            // rather than on each bind.
            imageView.setBackground(itemView.getResources().getDrawable(R.drawable.ic_storybook));
        }

    }
}

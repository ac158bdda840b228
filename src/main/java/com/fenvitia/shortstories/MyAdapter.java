/*
 * Feeds a two-level expandable list in which each group is a header string and its children are
 * the strings mapped to that header. Group and child lookups go through HeaderTitles by position
 * and then ChildTitles by header, so both structures must hold the same keys. A row view is
 * inflated only when no recycled view is passed in, and otherwise only its text is replaced. The
 * nested DataProvider builds the ordered header-to-children map that StoryIndex turns into the
 * header list.
 */
package com.fenvitia.shortstories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

class MyAdapter extends BaseExpandableListAdapter {

    /**
     * Keyed by the exact strings in HeaderTitles; a header missing from this map makes the child
     * lookups throw NullPointerException through Objects.requireNonNull.
     */
    private HashMap<String, List<String>> ChildTitles;
    /**
     * The order of this list sets the order of the groups on screen.
     */
    List<String> HeaderTitles;
    private Context context;

    // Constructor
    MyAdapter(Context context, HashMap<String, List<String>> theChild, List<String> theHeader){
        this.context = context;
        this.ChildTitles = theChild;
        this.HeaderTitles = theHeader;
    }


    @Override
    public int getGroupCount() {
        return this.HeaderTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return Objects.requireNonNull(this.ChildTitles.get(this.HeaderTitles.get(groupPosition)))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.HeaderTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return Objects.requireNonNull(this.ChildTitles.get(this.HeaderTitles.get(groupPosition)))
                .get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so the list does not rely on ids to
     * track items across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // A recycled row is reused as it is and only its text changes; a new row is inflated with
        // no parent, so layout parameters on the layout's root element are not applied.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.card_view_list, null);
        }
        TextView parentView = convertView.findViewById(R.id.tvCdList);
        parentView.setText(headerTitle);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String child = (String) getChild(groupPosition, childPosition);
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.card_view_list_i, null);
        }
        TextView childView = convertView.findViewById(R.id.tvCdListi);
        childView.setText(child);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows be delivered as child clicks.
        return true;
    }

    public static class DataProvider extends AppCompatActivity {
        public static HashMap<String, List<String>> getInfo(String[] c1, String[] c2, String[] c3, String[] c4, String[] c5, String[] c6, String[] c7, String[] c8, String[] c9, String[] c10, String[] c11, String[] c12, String[] c13){
            // A LinkedHashMap keeps insertion order, so keySet lists the headers in the put order
            // below; a plain HashMap would scramble the group order that StoryIndex shows.
            HashMap<String,List<String>> outputInfo = new LinkedHashMap <>();
            // Arrays.asList gives fixed-size lists backed by the arrays, so no child can be added
            // or removed later.
            List <String> thisChild1 = Arrays.asList(c1);
            List <String> thisChild2 = Arrays.asList(c2);
            List <String> thisChild3 = Arrays.asList(c3);
            List <String> thisChild4 = Arrays.asList(c4);
            List <String> thisChild5 = Arrays.asList(c5);
            List <String> thisChild6 = Arrays.asList(c6);
            List <String> thisChild7 = Arrays.asList(c7);
            List <String> thisChild8 = Arrays.asList(c8);
            List <String> thisChild9 = Arrays.asList(c9);
            List <String> thisChild10 = Arrays.asList(c10);
            List <String> thisChild11 = Arrays.asList(c11);
            List <String> thisChild12 = Arrays.asList(c12);
            List <String> thisChild13 = Arrays.asList(c13);

            // Argument order matters: c1 becomes the first group and c13 the last, each under the
            // fixed header written here.
            outputInfo.put("Inspirational Stories", thisChild1);
            outputInfo.put("Moral Stories V1", thisChild2);
            outputInfo.put("Moral Stories V2", thisChild3);
            outputInfo.put("Moral Stories V3", thisChild4);
            outputInfo.put("Moral Stories V4", thisChild5);
            outputInfo.put("Moral Stories V5", thisChild6);
            outputInfo.put("Moral Stories V6", thisChild7);
            outputInfo.put("Lesson Stories", thisChild8);
            outputInfo.put("Humoral Stories", thisChild9);
            outputInfo.put("Jungle Stories", thisChild10);
            outputInfo.put("King Stories", thisChild11);
            outputInfo.put("Suspense Stories V1", thisChild12);
            outputInfo.put("Suspense Stories V2", thisChild13);

            return outputInfo;
        }
    }
}

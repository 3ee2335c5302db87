/*
 * Shows notification settings as a searchable multi-select list, with a check mark on rows whose
 * selected flag is set and tap positions reported through OnSettingClicked. allSettings is the
 * unfiltered source the name filter searches, and notificationSettings is what rows are counted
 * and bound from. filteredSelectionList holds the latest filter result and is copied into
 * notificationSettings when results are published. The constructor and updateList point
 * notificationSettings and allSettings at the same list, which clears any search.
 */
package com.zentaria.myschool.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.Notifications.NotificationSettings;

import java.util.ArrayList;

public class NotificationSettingSelectionAdapter extends RecyclerView.Adapter<NotificationSettingSelectionAdapter.MyViewHolder>
        implements Filterable {

    private final OnSettingClicked onSettingClicked;
    LayoutInflater layoutInflater;
    Context context;
    /**
     * The displayed rows; after a search this is the filtered subset.
     */
    ArrayList<NotificationSettings> notificationSettings;
    /**
     * Assigned in performFiltering on the filter's worker thread, then again in publishResults on
     * the main thread.
     */
    ArrayList<NotificationSettings> filteredSelectionList;
    /**
     * Unfiltered source for every search; only the constructor and updateList change it.
     */
    private ArrayList<NotificationSettings> allSettings;

    // Constructor
    public NotificationSettingSelectionAdapter(Context context, ArrayList<NotificationSettings> settings, NotificationSettingSelectionAdapter.OnSettingClicked onSettingClicked) {
        this.onSettingClicked = onSettingClicked;
        this.context = context;
        this.notificationSettings = settings;
        this.allSettings = settings;
    }
    public void updateList(ArrayList<NotificationSettings> settings) {
        // Update the list of settings with the new data
        this.notificationSettings = settings;
        // Sharing one reference with notificationSettings means any active search is dropped and
        // the full new list is shown.
        this.allSettings = settings;
        Log.d("inside_updating", "inside");
        notifyDataSetChanged();

    }
    // Filter for searching settings based on name
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must not be null. An empty string returns the full
                // list of settings as the result.
                String charString = constraint.toString();
                // Filter the notificationSettings based on the search text
                if (charString.isEmpty()) {
                    // The full list itself is returned, not a copy, so notificationSettings and
                    // allSettings become the same object after publishing.
                    filteredSelectionList = allSettings;
                } else {
                    ArrayList<NotificationSettings> filteredList = new ArrayList<>();
                    // Case-insensitive substring match on the name only, for example a search for
                    // "ALE" keeps a setting named "Sales".
                    for (NotificationSettings setting : allSettings) {
                        // name match condition
                        if (setting.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(setting);
                        }
                    }
                    filteredSelectionList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredSelectionList; // Set filtered values
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                filteredSelectionList = (ArrayList<NotificationSettings>) filterResults.values;
                // This loop runs before the swap below, so it logs the names of the list being
                // replaced, not of the new results.
                for (NotificationSettings settings : notificationSettings) {
                    Log.d("found", settings.getName());

                }
                // Swapping the displayed list before notifyDataSetChanged makes getItemCount and
                // binding use the new results.
                notificationSettings = filteredSelectionList;
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public NotificationSettingSelectionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        View itemView;
        itemView = layoutInflater.inflate(R.layout.multi_selection_item, parent, false);

        return new NotificationSettingSelectionAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationSettingSelectionAdapter.MyViewHolder holder, int position) {

        holder.itemName.setText(notificationSettings.get(position).getName());
        // Both branches set visibility because holders are recycled and a reused row must drop an
        // old check mark.
        if (notificationSettings.get(position).getSelected()) {

            holder.checkMarkImage.setVisibility(View.VISIBLE);
        } else {
            holder.checkMarkImage.setVisibility(View.GONE);

        }
        // The captured position indexes notificationSettings, so after a search it points into the
        // filtered subset, not into allSettings.
        holder.itemView.setOnClickListener(view -> {
            if (onSettingClicked != null) {
                onSettingClicked.onSettingClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return notificationSettings.size();
    }

    // Interface for handling item row clicks
    public interface OnSettingClicked {
        void onSettingClicked(int position);

    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView itemName;
        public ImageView checkMarkImage;

        private MyViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.selection_list_item_text);
            checkMarkImage = itemView.findViewById(R.id.checkmark_image);
        }

    }
}

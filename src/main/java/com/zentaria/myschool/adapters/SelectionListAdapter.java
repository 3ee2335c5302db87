/*
 * Shows a searchable list of named items in a RecyclerView and reports row taps by position. Three
 * list fields work together: allSelections is the full list each search starts from,
 * filteredSelectionList holds the latest search result, and selectionsList is what rows and
 * getItemCount read. The three-argument constructor or updateList points selectionsList and
 * allSelections at one list, and publishResults then sets selectionsList to the search result. The
 * no-argument constructor sets nothing, so updateList must run before the RecyclerView asks for
 * items.
 */
package com.zentaria.myschool.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.SelectionListModel;

import java.util.ArrayList;

public class SelectionListAdapter extends RecyclerView.Adapter<SelectionListAdapter.MyViewHolder> implements Filterable {

    public LayoutInflater inflater;
    /**
     * Public so other code can read the shown rows. After a search it holds the filtered list.
     */
    public ArrayList<SelectionListModel> selectionsList;
    /**
     * Written in performFiltering on Android's worker thread, then set again in publishResults on
     * the main thread.
     */
    ArrayList<SelectionListModel> filteredSelectionList;
    // The whole list, which every search filters from.
    private ArrayList<SelectionListModel> allSelections;
    public Context context;
    private OnRowClickListener onRowClickListener;

    /**
     * Leaves every field null, the listener included, so row taps are ignored.
     */
    public SelectionListAdapter() {
    }

    /**
     * Points the shown list and the search source at the new list, dropping any active search.
     * Also usable after the no-argument constructor.
     */
    public void updateList(ArrayList<SelectionListModel> list) {
        selectionsList = list;
        allSelections = list;

        Log.d("inside_updating", "inside");
        notifyDataSetChanged();
    }

    public SelectionListAdapter(Context context, ArrayList<SelectionListModel> selectionsList, OnRowClickListener onRowClickListener) {
        this.context = context;
        this.selectionsList = selectionsList;
        this.allSelections = selectionsList;
        this.onRowClickListener = onRowClickListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must be non-null, because toString is called on it unchecked.
                String searchString = constraint.toString();
                // An empty search passes the whole list through unchanged, as the same reference.
                if (searchString.isEmpty()) {
                    filteredSelectionList = allSelections;
                } else {
                    ArrayList<SelectionListModel> tempFilteredList = new ArrayList<>();

                    // Matches keep their list order. Example: "ma" keeps "Math" and "Drama", since
                    // both sides are lowercased.
                    for (SelectionListModel row : allSelections) {

                        // case-insensitive match on the item name
                        if (row.getItemName().toLowerCase().contains(searchString.toLowerCase())) {
                            tempFilteredList.add(row);
                        }
                    }

                    filteredSelectionList = tempFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredSelectionList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast relies on the list built in performFiltering.
                filteredSelectionList = (ArrayList<SelectionListModel>) results.values;

                for (SelectionListModel model : selectionsList) {
                    Log.d("found", model.getItemName());
                }
                // From here on, bound rows and the item count use the filtered list. The next
                // search starts again from the whole list.
                selectionsList = filteredSelectionList;
                // refresh the list with filtered data
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's. The inflater is created once and
        // reused.
        context = parent.getContext();
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.selection_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectionListAdapter.MyViewHolder holder, int position) {
        holder.itemName.setText(selectionsList.get(position).getItemName());
        // Hands back the bound position. While a search is active, the listener must look it up in
        // selectionsList, not the full list.
        holder.itemView.setOnClickListener(view -> {
            if (onRowClickListener != null)
                onRowClickListener.onRowClicked(position);
        });
    }

    @Override
    public int getItemCount() {
        return selectionsList.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. It holds the
     * single item text view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView itemName;

        private MyViewHolder(View view) {
            super(view);

            itemName = view.findViewById(R.id.selection_list_item_text);
        }
    }

    /**
     * Receives the position of the tapped row in the shown list.
     */
    public interface OnRowClickListener {
        void onRowClicked(int position);
    }
}

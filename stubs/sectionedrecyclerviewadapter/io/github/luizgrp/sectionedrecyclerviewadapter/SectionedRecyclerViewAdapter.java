// Stands in for SectionedRecyclerViewAdapter (not served here); written from the app's calls in
// TeacherClasses and ClassesSelectionForNotification.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Shows its sections one after another in the order added. A row's view type is
 * sectionIndex * VIEW_TYPE_COUNT + kind, so each section gets holders of its own layouts.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 2, VIEW_TYPE_COUNT = 6;
    private final Map<String, Section> sections = new LinkedHashMap<>();

    /** Adds the section at the end and returns the tag it is kept under. */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        sections.put(tag, section);
        return tag;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section s : sections.values()) count += s.getSectionItemsTotal();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = 0;
        for (Section s : sections.values()) {
            int size = s.getSectionItemsTotal();
            if (position < size) {
                return index * VIEW_TYPE_COUNT + (s.hasHeader() && position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
            }
            position -= size;
            index++;
        }
        throw new IndexOutOfBoundsException("No row at this position");
    }

    /** The kind of row at an adapter position (VIEW_TYPE_HEADER or an item), whatever its section. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_COUNT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sections.values().toArray(new Section[0])[viewType / VIEW_TYPE_COUNT];
        boolean header = viewType % VIEW_TYPE_COUNT == VIEW_TYPE_HEADER;
        View view = LayoutInflater.from(parent.getContext()).inflate(header
                ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        for (Section s : sections.values()) {
            int size = s.getSectionItemsTotal();
            if (position < size) {
                if (s.hasHeader() && position == 0) s.onBindHeaderViewHolder(holder);
                else s.onBindItemViewHolder(holder, s.hasHeader() ? position - 1 : position);
                return;
            }
            position -= size;
        }
    }
}

/*
 * Binds note summaries to rows: five text fields, a main layout that reports taps, and an avatar
 * loaded by Glide with a progress bar hidden once loading ends. notesList is public and replaced
 * wholesale by updateList, which rebinds every row. There is no filtering here, so a reported
 * position indexes notesList as it was at bind time.
 */
package com.zentaria.myschool.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zentaria.myschool.R;
import com.zentaria.myschool.model.NotesListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Lists notes with the students involved, date, reporter, status, type and an avatar. A tap on a
 * row's main layout reports its position in the list shown.
 */
public class NotesListAdapter extends RecyclerView.Adapter<NotesListAdapter.MyViewHolder> {

    LayoutInflater layoutInflater;
    Context context;
    /**
     * Public so code outside the adapter can read it, for example to look up the note at a clicked
     * position.
     */
    public ArrayList<NotesListModel> notesList;
    /**
     * May be null; the row click handler checks before calling it.
     */
    private final OnNoteRowClicked onNoteRowClicked;

    // Interface for handling item row clicks
    public interface OnNoteRowClicked {
        void onNoteRowClicked(int position);
    }

    public void updateList(ArrayList<NotesListModel> notesListModels) {
        // Update the list of notes with the new data
        this.notesList = notesListModels;
        Log.d("inside_updating", "inside");
        notifyDataSetChanged();

    }

    // Constructor
    public NotesListAdapter(Context context, ArrayList<NotesListModel> notesListModels, OnNoteRowClicked onNoteRowClicked) {
        this.onNoteRowClicked = onNoteRowClicked;
        this.context = context;
        this.notesList = notesListModels;
    }




    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced with the parent's context, which Glide.with uses later in onBindViewHolder.
        context = parent.getContext();
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        View itemView;
        // attachToRoot is false because RecyclerView attaches the row itself.
        itemView = layoutInflater.inflate(R.layout.notes_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        /*
            We set the note's students, date, reporter, status and type.
        */
        holder.studentNameTV.setText(notesList.get(position).getStudentsInvolved());
        holder.reportDateTV.setText(notesList.get(position).getNoteDate());
        holder.reportedByTV.setText(notesList.get(position).getReportedBy());
        holder.statusTV.setText(notesList.get(position).getStatus());
        holder.typeTV.setText(notesList.get(position).getNoteType());

        // Only mainLayout gets the listener, so taps on parts of the row outside that layout are
        // not reported.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNoteRowClicked != null) {
                    // Passes the position captured at this bind.
                    onNoteRowClicked.onNoteRowClicked(position);
                }
            }
        });
        // loading image with glide and set it to an imageview
        Glide.with(context)
                .load(notesList.get(position).getAvatarPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Hide the loader when image loading fails.
                        holder.imageLoader.setVisibility(View.GONE);
                        // Returning false lets Glide still apply its normal failure handling to
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Hide the loader once the image is loaded.
                        holder.imageLoader.setVisibility(View.GONE);
                        // Returning false lets Glide set the drawable into studentAvatar itself.
                        return false;
                    }
                })
                .into(holder.studentAvatar);

    }

    @Override
    public int getItemCount() {
        return notesList.size();
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter,
     * unlike the static holders of the student adapters.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView studentAvatar;
        TextView reportDateTV, studentNameTV, statusTV, typeTV, reportedByTV;
        ProgressBar imageLoader;
        LinearLayout mainLayout;

        // we initiate all the views of the layout here
        private MyViewHolder(View itemView) {
            // Views are looked up once per holder so binding does not repeat findViewById.
            super(itemView);


            studentAvatar = itemView.findViewById(R.id.student_avatar_notes_item);
            studentNameTV = itemView.findViewById(R.id.student_name_notes_item);
            reportDateTV = itemView.findViewById((R.id.note_date_notes_item));
            reportedByTV = itemView.findViewById((R.id.reported_by_tv_notes_item));
            statusTV = itemView.findViewById(R.id.status_tv_notes_item);
            typeTV = itemView.findViewById(R.id.type_tv_notes_item);
            imageLoader = itemView.findViewById(R.id.image_loader);
            mainLayout = itemView.findViewById(R.id.rowFG);

        }
    }
}

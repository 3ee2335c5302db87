/*
 * Shows a searchable list of students, each row with name, ID, avatar and a check mark when the
 * student's selected flag is set. Two list references are kept: studentsList is what rows are
 * counted and bound from, and studentsListFull is what the filter searches. The constructor and
 * updateList point both fields at the same list, while publishResults replaces only studentsList.
 * A row tap passes its bind-time position through OnAvailableStudentClicked, and that position
 * indexes studentsList as it was then, which after a search may be the filtered subset rather than
 * the full list.
 */
package com.zentaria.myschool.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zentaria.myschool.R;
import com.zentaria.myschool.model.StudentsModelForNotes;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AvailableStudentsAdapter extends RecyclerView.Adapter<AvailableStudentsAdapter.MyViewHolder>
implements Filterable {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * The rows currently displayed; the filter replaces it, so its size and order drive
     * getItemCount and onBindViewHolder.
     */
    ArrayList<StudentsModelForNotes> studentsList;
    /**
     * Unfiltered source that every search runs against; only the constructor and updateList change
     * it.
     */
    private ArrayList<StudentsModelForNotes> studentsListFull;
    /**
     * May be null; the click handler in onBindViewHolder checks for that before calling it.
     */
    private final OnAvailableStudentClicked onAvailableStudentClicked;

    public void updateList(ArrayList<StudentsModelForNotes> studentsModelForNotes) {
        // Update the list of students with the new data
        this.studentsList = studentsModelForNotes;
        // Both fields get the same reference, so any active search is dropped and the whole new
        // list is shown; notifyDataSetChanged rebinds every row because no per-item change is
        // reported.
        this.studentsListFull = studentsModelForNotes;
        notifyDataSetChanged();

    }

    // Interface for handling item row clicks
    public interface OnAvailableStudentClicked {
        void onAvailableStudentCLicked(int position);
    }

    // Constructor
    public AvailableStudentsAdapter(Context context, ArrayList<StudentsModelForNotes> studentsModelForNotes, OnAvailableStudentClicked onAvailableStudentClicked) {
        this.onAvailableStudentClicked = onAvailableStudentClicked;
        this.context = context;
        this.studentsList = studentsModelForNotes;
        this.studentsListFull = studentsModelForNotes;
    }
    // Filter for searching students based on ID or name
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // performFiltering runs on a worker thread under the Filter contract; a null
                // constraint makes toString throw, and an empty string means no search.
                String charString = constraint.toString();
                ArrayList<StudentsModelForNotes> resultList;
                // Filter the studentsList based on the search text
                if (charString.isEmpty()) {
                    // The full list itself is returned, not a copy, so after publishing,
                    // studentsList and studentsListFull are the same object again.
                    resultList = studentsListFull;
                } else {
                    ArrayList<StudentsModelForNotes> filteredList = new ArrayList<>();
                    // Case-insensitive substring match on ID or name, for example a search for
                    // "AN" keeps a student named "Dana"; the conditions are joined by OR inside
                    // one check, so a student matching both is added once.
                    for (StudentsModelForNotes students : studentsListFull) {
                        // ID or name match condition
                        if (students.getId().toLowerCase().contains(charString.toLowerCase()) ||
                                students.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(students);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList; // Set filtered values
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the main thread; it swaps the displayed list, and the
                // loop only logs each remaining ID.
                studentsList = (ArrayList<StudentsModelForNotes>) filterResults.values;
                for (StudentsModelForNotes students : studentsList) {
                    Log.d("found", students.getId());
                }
                notifyDataSetChanged();
            }
        };
    }




    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced with the parent's context, which Glide.with uses later in onBindViewHolder.
        context = parent.getContext();
        if (layoutInflater == null) {
            // Created once on first use and reused for every later row.
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        View itemView;
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        itemView = layoutInflater.inflate(R.layout.available_student_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // We set the student's name, ID, and check the 'selected' flag for student.
        holder.schoolName.setText(studentsList.get(position).getName());
        holder.studentId.setText(studentsList.get(position).getId());

        // Both branches set visibility because holders are recycled; a row that showed a check
        // mark must hide it when rebound to an unselected student.
        if (studentsList.get(position).getSelected()) {

            holder.isAddedCheckMark.setVisibility(View.VISIBLE);
        } else {
            holder.isAddedCheckMark.setVisibility(View.GONE);

        }

        // loading image with glide and set it to an imageview
        Glide.with(context)
                .load(studentsList.get(position).getAvatarPath())
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide go on to set the result into the target; the
                    // listener only hides the progress bar.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Hide the loader when image loading fails.
                        holder.imageLoader.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Hide the loader once the image is loaded.
                        holder.imageLoader.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.studentAvatar);


        // The lambda captures the position given at this bind; the callback is skipped when no
        // listener was supplied.
        holder.itemView.setOnClickListener(view -> {
            if (onAvailableStudentClicked != null) {
                onAvailableStudentClicked.onAvailableStudentCLicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a search this is the number of matches, not of all
        // students.
        return studentsList.size();
    }

    // ViewHolder class for the student item
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        // we initiate all the views of the layout here
        ImageView isAddedCheckMark;
        CircleImageView studentAvatar;
        AppCompatTextView schoolName, studentId;
        ProgressBar imageLoader;
        /**
         * Views are looked up once per holder so binding does not repeat findViewById; schoolName
         * receives the student's name.
         */
        private MyViewHolder(View itemView) {
            super(itemView);

            isAddedCheckMark = itemView.findViewById(R.id.is_added_checkMark_imageView);
            studentAvatar = itemView.findViewById(R.id.student_avatar_students_list_for_attendance);
            schoolName = itemView.findViewById(R.id.student_school_name_students_list_for_attendance);
            studentId = itemView.findViewById(R.id.student_id_students_list_for_attendance);
            imageLoader = itemView.findViewById(R.id.image_loader_student_item);

        }
    }
}

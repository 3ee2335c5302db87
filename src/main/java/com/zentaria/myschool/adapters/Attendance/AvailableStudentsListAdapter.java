/*
 * Shows the students that can be picked for attendance in a searchable RecyclerView, with avatar,
 * name, ID and a check mark for selected students. Two list fields drive it: allStudentsList is
 * the source that every search filters, and studentsList is what getItemCount and onBindViewHolder
 * show. updateList points both fields at one new list, while the Filter's publishResults replaces
 * only studentsList. Row taps report the bound position through OnAvailableStudentClickListener,
 * so after a search that position indexes the filtered list, not the full one.
 */
package com.zentaria.myschool.adapters.Attendance;

import android.annotation.SuppressLint;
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
import com.zentaria.myschool.model.AttendanceModel.SchoolStudentsModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AvailableStudentsListAdapter extends RecyclerView.Adapter<AvailableStudentsListAdapter.MyViewHolder> implements Filterable {

    private final OnAvailableStudentClickListener onAvailableStudentClickListener;
    private LayoutInflater layoutInflater;
    /**
     * The list currently shown. After a non-empty search it is a new list, and after an empty one
     * it is the same reference as allStudentsList.
     */
    ArrayList<SchoolStudentsModel> studentsList;
    /**
     * The full list that every search starts from. Only the constructor and updateList set it.
     */
    private ArrayList<SchoolStudentsModel> allStudentsList;
    private Context context;

    public AvailableStudentsListAdapter(Context context, ArrayList<SchoolStudentsModel> studentsList, OnAvailableStudentClickListener onAvailableStudentClickListener) {
        this.onAvailableStudentClickListener = onAvailableStudentClickListener;
        this.context = context;
        this.studentsList = studentsList;
        this.allStudentsList = studentsList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(ArrayList<SchoolStudentsModel> list) {
        // Both fields point at the same list, so any earlier search result is dropped and the
        // whole list is shown.
        studentsList = list;
        allStudentsList = list;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call. Android runs performFiltering on a worker thread
        // and publishResults on the main thread, where the shown list is swapped and the adapter
        // notified.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must be non-null, because toString is called on it unchecked. An
                // empty query means no filtering.
                String searchString = constraint.toString();
                ArrayList<SchoolStudentsModel> filteredList;
                if (searchString.isEmpty()) {
                    // The filter works on the full list. The result is written to the field only
                    // in publishResults, so each search starts from every student.
                    filteredList = allStudentsList;
                } else {
                    ArrayList<SchoolStudentsModel> tempFilteredList = new ArrayList<>();

                    // Matches keep their order from the full list. Example: the query "an" keeps a
                    // student named "Dana" and one with ID "AN12", because both sides are
                    // lowercased before contains.
                    for (SchoolStudentsModel row : allStudentsList) {

                        // case-insensitive match on the student ID or name

                        if (row.getStudentId().toLowerCase().contains(searchString.toLowerCase()) || row.getStudentName().toLowerCase().contains(searchString.toLowerCase())) {
                            tempFilteredList.add(row);
                        }
                    }

                    filteredList = tempFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // results.values is the list built in performFiltering, which the unchecked cast
                // relies on.
                studentsList = (ArrayList<SchoolStudentsModel>) results.values;

                for (SchoolStudentsModel model : studentsList) {
                    Log.d("found", model.getStudentId());
                }
                // refresh the list with filtered data
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (layoutInflater == null)
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.available_student_item, parent, false);

        return new AvailableStudentsListAdapter.MyViewHolder(view);
    }

    /**
     * Binds one row from studentsList, the possibly filtered list. The check mark is shown or
     * hidden on every bind, so a reused row does not keep it.
     */
    @Override
    public void onBindViewHolder(@NonNull AvailableStudentsListAdapter.MyViewHolder holder, int position) {
        // Set the student's avatar
        Glide.with(context).load(studentsList.get(position).getAvatarURL()).placeholder(R.drawable.profile_placeholder).listener(new RequestListener<Drawable>() {
            // Returning false lets Glide still update the target itself. Here the placeholder is
            // also set directly, and the loading spinner is hidden.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.studentAvatar.setImageResource(R.drawable.profile_placeholder);
                holder.imageLoader.setVisibility(View.GONE);
                return false;
            }

            // Returning false lets Glide put the loaded drawable into the avatar. Only the spinner
            // is hidden here.
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.imageLoader.setVisibility(View.GONE);
                return false;
            }
        }).into(holder.studentAvatar);

        // Set the student's name
        holder.schoolName.setText(studentsList.get(position).getStudentName());

        // Set the student's ID
        holder.studentId.setText(studentsList.get(position).getStudentId());

        // Check if the student selected this from the list
        if (studentsList.get(position).getSelected())
            holder.isAddedCheckMark.setVisibility(View.VISIBLE);
        else
            holder.isAddedCheckMark.setVisibility(View.GONE);

        // Handle the click
        holder.itemView.setOnClickListener(v -> {
            // The listener gets the position fixed at bind time. It indexes studentsList as it was
            // then, which is the filtered list after a search.
            if (onAvailableStudentClickListener != null)
                onAvailableStudentClickListener.onAvailableStudentClicked(position);
        });
    }

    @Override
    public int getItemCount() {
        return studentsList.size();
    }

    /**
     * Receives the adapter position of the tapped student row.
     */
    public interface OnAvailableStudentClickListener {
        void onAvailableStudentClicked(int position);
    }

    /**
     * Caches the check mark, avatar, two text views and loading spinner of available_student_item.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView isAddedCheckMark;
        CircleImageView studentAvatar;
        AppCompatTextView schoolName;
        AppCompatTextView studentId;
        ProgressBar imageLoader;

        private MyViewHolder(View view) {
            super(view);

            isAddedCheckMark = view.findViewById(R.id.is_added_checkMark_imageView);
            studentAvatar = view.findViewById(R.id.student_avatar_students_list_for_attendance);
            schoolName = view.findViewById(R.id.student_school_name_students_list_for_attendance);
            studentId = view.findViewById(R.id.student_id_students_list_for_attendance);
            imageLoader = view.findViewById(R.id.image_loader_student_item);
        }
    }
}

/*
 * Shows school students in a searchable RecyclerView with avatar, name and ID. studentsList is the
 * full list from the constructor and the source of every search, and filteredStudentsList is what
 * rows and the item count read. Both start as the same reference. getFilter's publishResults
 * replaces only the filtered list, and nothing replaces studentsList after construction.
 */
package com.zentaria.myschool.adapters.Attendance;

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

import com.bumptech.glide.Glide;
import com.zentaria.myschool.R;
import com.zentaria.myschool.model.AttendanceModel.SchoolStudentsModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SchoolStudentsListAdapter extends RecyclerView.Adapter<SchoolStudentsListAdapter.MyViewHolder> implements Filterable {

    /**
     * filteredStudentsList holds the rows shown. With no search active it is the same reference as
     * studentsList.
     */
    private ArrayList<SchoolStudentsModel> filteredStudentsList, studentsList;
    private LayoutInflater layoutInflater;
    private Context context;

    public SchoolStudentsListAdapter(Context context, ArrayList<SchoolStudentsModel> studentsList) {
        this.context = context;
        this.studentsList = studentsList;
        this.filteredStudentsList = studentsList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must be non-null, because toString is called on it unchecked.
                String searchString = constraint.toString();
                ArrayList<SchoolStudentsModel> resultList;
                if (searchString.isEmpty()) {
                    resultList = studentsList;
                } else {
                    ArrayList<SchoolStudentsModel> tempFilteredList = new ArrayList<>();

                    // Iterating the full list makes each query independent of the last one. Typing
                    // "jo", then "jon", then back to "jo" filters all students each time.
                    for (SchoolStudentsModel row : studentsList) {

                        // case-insensitive match on the student ID or name

                        if (row.getStudentId().toLowerCase().contains(searchString.toLowerCase()) || row.getStudentName().toLowerCase().contains(searchString.toLowerCase())) {
                            tempFilteredList.add(row);
                        }
                    }

                    // Matches keep their order from studentsList.
                    resultList = tempFilteredList;
                }

                // The shown list is only replaced in publishResults, on the main thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The unchecked cast relies on the list built in performFiltering.
                filteredStudentsList = (ArrayList<SchoolStudentsModel>) results.values;

                for (SchoolStudentsModel model : filteredStudentsList) {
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
        // Glide later uses the parent's context. The inflater is built once and reused.
        context = parent.getContext();
        if (layoutInflater == null)
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.school_student_item, parent, false);

        return new SchoolStudentsListAdapter.MyViewHolder(view);
    }

    /**
     * Reads filteredStudentsList, so position refers to the shown, possibly filtered, row. into()
     * cancels any earlier load on the reused avatar view.
     */
    @Override
    public void onBindViewHolder(@NonNull SchoolStudentsListAdapter.MyViewHolder holder, int position) {
        //set student avatar
        Glide.with(context).load(filteredStudentsList.get(position).getAvatarURL()).placeholder(R.drawable.profile_placeholder).into(holder.studentAvatar);

        //set student name
        holder.studentName.setText(filteredStudentsList.get(position).getStudentName());

        //set student barcode number
        holder.studentId.setText(filteredStudentsList.get(position).getStudentId());
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list passed to the constructor was null.
        return filteredStudentsList == null ? 0 : filteredStudentsList.size();
    }

    /**
     * Caches the avatar and the name and ID text views of school_student_item.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView studentAvatar;
        AppCompatTextView studentName, studentId;

        private MyViewHolder(View view) {
            super(view);
            //Initialize
            studentAvatar = view.findViewById(R.id.student_avatar_school_students_list);
            studentName = view.findViewById(R.id.student_name_school_students_list);
            studentId = view.findViewById(R.id.student_barcode_number_school_students_list);
        }
    }
}

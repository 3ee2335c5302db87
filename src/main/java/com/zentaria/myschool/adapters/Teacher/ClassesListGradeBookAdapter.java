/*
 * Shows a teacher's grade-book classes as a RecyclerView list, one row per
 * ClassesListGradeBookModel. onCreateViewHolder inflates the row layout, and the holder looks up
 * its views once. onBindViewHolder then copies the class name, subject and student count from the
 * model at that position into those views. The list passed to the constructor is kept by
 * reference, and its size sets the number of rows.
 */
package com.zentaria.myschool.adapters.Teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.TeacherModel.ClassesListGradeBookModel;

import java.util.ArrayList;

public class ClassesListGradeBookAdapter extends RecyclerView.Adapter<ClassesListGradeBookAdapter.MyViewHolder> {

    Context context;
    ArrayList<ClassesListGradeBookModel> classesList;

    LayoutInflater layoutInflater;

    public ClassesListGradeBookAdapter(Context context, ArrayList<ClassesListGradeBookModel> classesList) {
        this.context = context;
        this.classesList = classesList;
    }

    @NonNull
    @Override
    public ClassesListGradeBookAdapter.MyViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {

        // Replaces the constructor's context with the parent's, so any later use of this field
        // gets the context the RecyclerView itself runs in.
        context = parent.getContext();

        // The inflater is fetched only on the first call and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // Passing the parent with false lets the row take layout params from the parent without
        // being attached here; RecyclerView adds the view itself.
        View view = layoutInflater.inflate(R.layout.classes_list_item_grade_book, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassesListGradeBookAdapter.MyViewHolder holder, int position) {
        holder.className.setText(classesList.get(position).getClassName());

        holder.subjectName.setText(classesList.get(position).getClassSubject());
        // The count is joined as text, so 24 becomes "24 Students".
        holder.studentsCount.setText(classesList.get(position).getNumberOfStudents()+" Students");
    }

    @Override
    public int getItemCount() {
        return classesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView className, subjectName, studentsCount;
        ConstraintLayout classColor;

        private MyViewHolder(View view) {
            super(view);

            // These lookups run once per holder, so a rebind only has to set text.
            className = view.findViewById(R.id.class_name_classes_list_grade_book);
            subjectName = view.findViewById(R.id.subject_name_classes_list_grade_book);
            studentsCount = view.findViewById(R.id.students_count_classes_list_grade_book);
            classColor = view.findViewById(R.id.class_color_classes_list_grade_book);
        }
    }
}

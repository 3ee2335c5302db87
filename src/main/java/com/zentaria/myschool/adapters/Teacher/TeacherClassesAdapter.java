/*
 * Lists a teacher's classes, one row per TeacherClassesModel, with an icon, the class name and an
 * id. The icon's label and circle background are chosen from the class type. The text views are
 * filled from the model at each position.
 */
package com.zentaria.myschool.adapters.Teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.TeacherModel.TeacherClassesModel;

import java.util.ArrayList;

public class TeacherClassesAdapter extends RecyclerView.Adapter<TeacherClassesAdapter.MyViewHolder> {

    Context context;
    ArrayList<TeacherClassesModel> teacherClassesList;

    LayoutInflater layoutInflater;

    public TeacherClassesAdapter(Context context, ArrayList<TeacherClassesModel> teacherClassesList) {
        this.context = context;
        this.teacherClassesList = teacherClassesList;
    }

    @NonNull
    @Override
    public TeacherClassesAdapter.MyViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {

        // The context kept here is the parent's, and onBindViewHolder uses it to load the icon
        // backgrounds.
        context = parent.getContext();

        // The inflater is fetched on the first call and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View view = layoutInflater.inflate(R.layout.teacher_classes_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherClassesAdapter.MyViewHolder holder, int position) {

        // The type is compared ignoring case, so "form" or "FORM" both pick the form icon, and
        // "Home" in any case picks the home-room circle.
        if (teacherClassesList.get(position).getClassType().equalsIgnoreCase("Form")) {
            holder.classIcon.setText("FORM");
            holder.classIcon.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.circle_shape_form_class));

        } else if (teacherClassesList.get(position).getClassType().equalsIgnoreCase("Home")) {
            holder.classIcon.setText("HOME");
            holder.classIcon.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.circle_shape_home_room));
        }

        holder.className.setText(teacherClassesList.get(position).getClassName());
        // Concatenating with an empty string turns the id into a String, so the CharSequence
        // overload of setText is used; for example, 7 shows as "7".
        holder.classId.setText(""+teacherClassesList.get(position).getSubjectId());

    }

    @Override
    public int getItemCount() {
        return teacherClassesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are found once per holder and reused on each bind.
         */
        public AppCompatTextView classIcon, className, classId;

        private MyViewHolder(View view) {
            super(view);

            classIcon = view.findViewById(R.id.class_icon_teacher_classes_item);
            className = view.findViewById(R.id.class_name_teacher_classes_item);
            classId = view.findViewById(R.id.class_id_teacher_classes_item);
        }
    }
}

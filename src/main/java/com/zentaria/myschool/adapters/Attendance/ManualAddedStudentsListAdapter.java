/*
 * Shows a list of students, each with an avatar, an ID and a remove button. The adapter keeps the
 * caller's list by reference in a final field, so the caller changes that same list and then
 * notifies the adapter. Each remove button reports its row's bound position through
 * RemoveManualAddedStudentClicked.
 */
package com.zentaria.myschool.adapters.Attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentaria.myschool.R;
import com.zentaria.myschool.model.AttendanceModel.SchoolStudentsModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ManualAddedStudentsListAdapter extends RecyclerView.Adapter<ManualAddedStudentsListAdapter.MyViewHolder> {

    private final RemoveManualAddedStudentClicked removeManualAddedStudentClicked;
    /**
     * Final, so the adapter never swaps lists and every change goes through the caller's
     * reference.
     */
    private final ArrayList<SchoolStudentsModel> studentsList;
    LayoutInflater layoutInflater;
    private Context context;

    public ManualAddedStudentsListAdapter(Context context, ArrayList<SchoolStudentsModel> studentsList, RemoveManualAddedStudentClicked removeManualAddedStudentClicked) {
        this.removeManualAddedStudentClicked = removeManualAddedStudentClicked;
        this.context = context;
        this.studentsList = studentsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Glide later uses the parent's context. The inflater is created on the first call and
        // reused.
        context = parent.getContext();
        if (layoutInflater == null)
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.added_student_item, parent, false);

        return new ManualAddedStudentsListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ManualAddedStudentsListAdapter.MyViewHolder holder, int position) {
        // into() cancels any earlier Glide request on this reused avatar view, and the placeholder
        // shows until the URL's image arrives.
        Glide.with(context).load(studentsList.get(position).getAvatarURL()).placeholder(R.drawable.profile_placeholder).into(holder.studentAvatar);

        holder.studentId.setText(studentsList.get(position).getStudentId());

        // The listener receives the position captured at bind, and a row keeps that value until it
        // is bound again.
        holder.removeStudent.setOnClickListener(v -> {
            if (removeManualAddedStudentClicked != null)
                removeManualAddedStudentClicked.onRemoveClicked(position);
        });
    }

    @Override
    public int getItemCount() {
        return studentsList.size();
    }

    /**
     * Gets the position of the row whose remove button was tapped.
     */
    public interface RemoveManualAddedStudentClicked {
        void onRemoveClicked(int position);
    }

    /**
     * Holds the avatar, ID text and remove button of added_student_item.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView studentAvatar;
        AppCompatTextView studentId;
        ImageButton removeStudent;

        private MyViewHolder(View view) {
            super(view);

            studentAvatar = view.findViewById(R.id.manually_added_student_avatar);
            studentId = view.findViewById(R.id.manually_added_student_id);
            removeStudent = view.findViewById(R.id.delete_manually_added_student);
        }
    }
}

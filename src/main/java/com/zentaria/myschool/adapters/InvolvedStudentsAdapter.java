/*
 * Shows the students added to a note as rows with ID and avatar, each with a remove button. The
 * adapter only reads the list reference given to its constructor and has no method to replace it,
 * so changes to that list reach the screen only after a notify call on this adapter. A remove tap
 * hands the row's bind-time position to RemoveInvolvedStudent.
 */
package com.zentaria.myschool.adapters;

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
import com.zentaria.myschool.model.StudentsModelForNotes;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InvolvedStudentsAdapter extends RecyclerView.Adapter<InvolvedStudentsAdapter.MyViewHolder> {

    LayoutInflater layoutInflater;
    private Context context;
    /**
     * Same object as the list passed in, so changes made by the caller to that list are what this
     * adapter shows.
     */
    ArrayList<StudentsModelForNotes> studentsList;
    /**
     * May be null; the remove button then does nothing.
     */
    private final RemoveInvolvedStudent removeInvolvedStudent;

    public interface RemoveInvolvedStudent {
        void onRemoveInvolvedStudent(int position);
    }


    // Constructor
    public InvolvedStudentsAdapter(Context context, ArrayList<StudentsModelForNotes> studentsModelForNotes, RemoveInvolvedStudent removeInvolvedStudent) {
        this.context = context;
        this.studentsList = studentsModelForNotes;
        this.removeInvolvedStudent = removeInvolvedStudent;


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced with the parent's context, which Glide.with uses in onBindViewHolder.
        context = parent.getContext();
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        View itemView;
        // attachToRoot is false because RecyclerView attaches the row itself.
        itemView = layoutInflater.inflate(R.layout.added_student_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // We set the student's ID.
        holder.studentId.setText(studentsList.get(position).getId());

        // loading image with glide and set it to an imageview
        Glide.with(context)
                .load(studentsList.get(position).getAvatarPath())
                .into(holder.studentAvatar);

        //setOnClickListener, if the user wants to remove the student from the manually
        // added students list.
        holder.removeStudent.setOnClickListener(view -> {
            if (removeInvolvedStudent != null) {
                removeInvolvedStudent.onRemoveInvolvedStudent(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per entry in the list given to the constructor.
        return studentsList.size();
    }

    // ViewHolder class for the student item
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView studentAvatar;
        ImageButton removeStudent;
        AppCompatTextView studentId;

        // we initiate all the views of the layout here
        private MyViewHolder(View itemView) {
            // Views are looked up once per holder; this row has no progress bar, so the avatar
            // load above uses no listener.
            super(itemView);

            studentAvatar = itemView.findViewById(R.id.manually_added_student_avatar);
            studentId = itemView.findViewById(R.id.manually_added_student_id);
            removeStudent = itemView.findViewById(R.id.delete_manually_added_student);

        }
    }

}

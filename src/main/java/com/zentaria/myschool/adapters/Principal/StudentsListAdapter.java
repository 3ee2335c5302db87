/*
 * Shows a paged list of students in a RecyclerView. Each row decodes a Base64 image string into a
 * bitmap for the avatar and shows the student's name and class id. Tapping a row sends its adapter
 * position to the StudentMenuItemClickListener given to the constructor. addLoading and
 * removeLoading toggle a flag that makes getItemViewType return the loading type for the final
 * position, so onCreateViewHolder inflates a progress row there instead of a student row. The flag
 * only changes the view type; the list redraws only after the adapter is notified of a change.
 */
package com.zentaria.myschool.adapters.Principal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentaria.myschool.R;
import com.zentaria.myschool.model.PrincipalModel.StudentsListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StudentsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids compared in onCreateViewHolder and onBindViewHolder; getItemViewType only ever
     * returns one of these two.
     */
    private final static int VIEW_TYPE_LOADING = 0;
    private final static int VIEW_TYPE_NORMAL = 1;
    /**
     * When true, the last list position is drawn as the progress row, so the item stored at that
     * index is not rendered as a student.
     */
    private boolean isLoaderVisible = false;

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<StudentsListModel> studentsList;
    private final StudentMenuItemClickListener studentMenuItemClickListener;

    public StudentsListAdapter(Context context, ArrayList<StudentsListModel> studentsList, StudentMenuItemClickListener continueClickListener) {
        this.context = context;
        this.studentsList = studentsList;
        this.studentMenuItemClickListener = continueClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Replaces the constructor's context with the parent's; Glide uses this context in
        // onBindViewHolder.
        context = parent.getContext();

        // The inflater is fetched once and reused for every later holder.
        if (layoutInflater == null)
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view;
        // viewHolder would stay null for any other view type, but getItemViewType never produces
        // one.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                view = layoutInflater.inflate(R.layout.students_list_item_principal_module, parent, false);
                viewHolder = new MyViewHolder(view);
                break;
            case VIEW_TYPE_LOADING:
                view = layoutInflater.inflate(R.layout.item_loading_progress, parent, false);
                viewHolder = new LoadingVH(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case (VIEW_TYPE_NORMAL):
                MyViewHolder holder = (MyViewHolder) viewHolder;
                Bitmap bitmapData = null;
                String imageString = studentsList.get(position).getImageURL();
                // A null string leaves bitmapData null, so Glide shows the placeholder drawable.
                if (imageString != null) {
                    try {
                        // Base64.decode throws IllegalArgumentException on malformed input, which
                        // falls back to null and the placeholder; decodeByteArray returns null for
                        // bytes that are not an image, which also ends in the placeholder.
                        byte[] imageData = Base64.decode(imageString, Base64.DEFAULT);
                        bitmapData = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                    } catch (IllegalArgumentException e) {
                        bitmapData = null;
                    }
                }
                Glide.with(context).load(bitmapData).placeholder(R.drawable.profile_placeholder).into(holder.studentAvatar);
                holder.studentName.setText(studentsList.get(position).getStudentName());
                holder.className.setText(studentsList.get(position).getClassId());
                // The lambda captures the position at bind time, and that value is what the
                // listener receives.
                holder.mainView.setOnClickListener(v -> {
                    if(studentMenuItemClickListener != null){
                        studentMenuItemClickListener.onStudentItemMenuClicked(position);
                    }
                });
                break;
            case (VIEW_TYPE_LOADING):
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 items and the flag on, position 9 is LOADING and 0 to 8 are NORMAL;
        // with the flag off, all 10 are NORMAL.
        return isLoaderVisible && position == studentsList.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    public void addLoading() {
        isLoaderVisible = true;
    }

    public void removeLoading() {
        isLoaderVisible = false;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return studentsList == null ? 0 : studentsList.size();
    }

    /**
     * Finds the row's views by id once per holder; onBindViewHolder fills them on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mainView;
        CircleImageView studentAvatar;
        ImageButton menu;
        TextView studentName;
        TextView className;


        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            studentAvatar = itemView.findViewById(R.id.student_avatar_students_list_item);
            studentName = itemView.findViewById(R.id.student_name_students_list_item);
            className = itemView.findViewById(R.id.student_class_students_list_item);
            mainView = itemView.findViewById(R.id.rowFG);
        }
    }

    /**
     * Holder for the progress row; it has no data, and onBindViewHolder does nothing for it.
     */
    public class LoadingVH extends RecyclerView.ViewHolder {
        private LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the screen that owns the list; receives the tapped row's adapter position.
     */
    public interface StudentMenuItemClickListener {
        void onStudentItemMenuClicked(int position);
    }

}

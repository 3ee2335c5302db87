/*
 * Shows a class's students for marking attendance, one row per StudentsListForAttendanceModel,
 * with name, modified date, avatar and separate AM and PM status buttons. Binding maps each status
 * string to a colour and a label and decodes the avatar from Base64 for Glide to load. It also
 * wires taps and long presses to an OnRowOptionsClickListener supplied by the owner. The adapter
 * only reports which row was touched and reads statuses from the model on each bind. A new status
 * therefore appears only once the model holds it and the row is bound again.
 */
package com.zentaria.myschool.adapters.Teacher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zentaria.myschool.R;
import com.zentaria.myschool.model.TeacherModel.StudentsListForAttendanceModel;
import com.zentaria.myschool.others.AttendanceTextEnum;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StudentsAttendanceListAdapter extends RecyclerView.Adapter<StudentsAttendanceListAdapter.MyViewHolder> {

    Context context;
    ArrayList<StudentsListForAttendanceModel> studentsList;

    LayoutInflater layoutInflater;

    /**
     * Final and set once in the constructor; it may be null, which is why every handler checks it
     * before calling.
     */
    private final OnRowOptionsClickListener onRowOptionsClickListener;

    /**
     * Callbacks for the three row gestures; each receives the adapter position the row was bound
     * with.
     */
    public interface OnRowOptionsClickListener {
        void onAMClicked(int position);

        void onPMClicked(int position);

        void onLongClick(int position);
    }

    public StudentsAttendanceListAdapter(Context context, ArrayList<StudentsListForAttendanceModel> studentsList, OnRowOptionsClickListener onRowOptionsClickListener) {
        this.onRowOptionsClickListener = onRowOptionsClickListener;
        this.context = context;
        this.studentsList = studentsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        // onBindViewHolder reads colours and starts Glide with this field, so both use the
        // RecyclerView's context.
        context = parent.getContext();

        // The inflater is created on the first call and reused for all later rows.
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View view = layoutInflater.inflate(R.layout.student_list_item_mark_attendance, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentsAttendanceListAdapter.MyViewHolder holder, int position) {
        holder.studentName.setText(studentsList.get(position).getStudentName());
        // The date is shown as given, after the word "Modified".
        holder.modifiedDateTextView.setText("Modified " + studentsList.get(position).getAttendanceDate());

        // The image field holds Base64 text. It is decoded to raw bytes here, and Glide loads
        // those bytes rather than treating the value as an address.
        // A null or non-Base64 value leaves the bytes null, so Glide shows the placeholder.
        byte[] imageBytes = null;
        String imageString = studentsList.get(position).getImageURL();
        if (imageString != null) {
            try {
                imageBytes = Base64.decode(imageString, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                // Not Base64: the bytes stay null.
            }
        }

        // Logs the raw AM status; a missing status is written as "null".
        Log.d("am_status", String.valueOf(studentsList.get(position).getAmStatus()));

        //Updating AM Status
        if (studentsList.get(position).getAmStatus() == null || studentsList.get(position).getAmStatus().equals("")
                || studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.CLEARAM.toString())) {

            // A null, empty or CLEARAM status all land here. The null test comes first, so the
            // later equals calls never run on null. A matching branch rewrites the label from the
            // enum, so the model's "present" shows as PRESENT's own text.
            holder.amButton.setBackgroundColor(context.getResources().getColor(R.color.attendance_type_clear));
            holder.amButton.setText(AttendanceTextEnum.CLEARAM.toString());

        } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.PRESENT.toString())) {
                // Matching ignores case, so PRESENT, present and Present all take this branch.
                holder.amButton.setBackgroundColor(
                        context.getResources().getColor(R.color.attendance_type_present));
                holder.amButton.setText(AttendanceTextEnum.PRESENT.toString());

        } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.LATE.toString()))  {
            holder.amButton.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_type_late));
            holder.amButton.setText(AttendanceTextEnum.LATE.toString());

        } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.SICK.toString()))  {
            holder.amButton.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_type_sick));
            holder.amButton.setText(AttendanceTextEnum.SICK.toString());

        } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.EXCUSED.toString()))  {
            holder.amButton.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_type_excused));
            holder.amButton.setText(AttendanceTextEnum.EXCUSED.toString());

        } else if (studentsList.get(position).getAmStatus().equalsIgnoreCase(AttendanceTextEnum.ABSENT.toString()))  {
            holder.amButton.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_type_absent));
            holder.amButton.setText(AttendanceTextEnum.ABSENT.toString());
        }

        // Logs the raw PM status the same way as the AM one.
        Log.d("pm_status", String.valueOf(studentsList.get(position).getPmStatus()));

        //Updating PM Status

        if (studentsList.get(position).getPmStatus() == null || studentsList.get(position).getPmStatus().equals("")
                || studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.CLEARPM.toString())) {
            // Uses the same mapping as AM, except that the cleared label comes from CLEARPM rather
            // than CLEARAM.
            holder.pmButton.setBackgroundColor(context.getResources().getColor(R.color.attendance_type_clear));
            holder.pmButton.setText(AttendanceTextEnum.CLEARPM.toString());

        } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.PRESENT.toString())) {
            holder.pmButton.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_type_present));
            holder.pmButton.setText(AttendanceTextEnum.PRESENT.toString());

        } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.LATE.toString()))  {
            holder.pmButton.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_type_late));
            holder.pmButton.setText(AttendanceTextEnum.LATE.toString());

        } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.SICK.toString()))  {
            holder.pmButton.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_type_sick));
            holder.pmButton.setText(AttendanceTextEnum.SICK.toString());

        } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.EXCUSED.toString()))  {
            holder.pmButton.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_type_excused));
            holder.pmButton.setText(AttendanceTextEnum.EXCUSED.toString());

        } else if (studentsList.get(position).getPmStatus().equalsIgnoreCase(AttendanceTextEnum.ABSENT.toString())) {
            holder.pmButton.setBackgroundColor(
                    context.getResources().getColor(R.color.attendance_type_absent));
            holder.pmButton.setText(AttendanceTextEnum.ABSENT.toString());
        }

        // By this point imageBytes holds either the decoded bytes or null; the placeholder is
        // shown while the load is pending.
        Glide.with(context).load(imageBytes).placeholder(R.drawable.profile_placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Both outcomes hide the progress bar, so the spinner goes away whether or
                        // not an avatar appears.
                        holder.imageLoader.setVisibility(View.GONE);
                        Log.d("load_failed", String.valueOf(e != null ? e.getMessage() : null));

                        // Returning false lets Glide go on to update the target itself instead of
                        // treating the event as handled here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        holder.imageLoader.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.studentAvatar);

        // The listener is set again on every bind, replacing the one left by whatever row this
        // holder showed before.
        holder.amButton.setOnClickListener(view -> {
            if (onRowOptionsClickListener != null) {
                // The position passed is the one this row was bound with.
                onRowOptionsClickListener.onAMClicked(position);
            }
        });

        holder.pmButton.setOnClickListener(view -> {
            if (onRowOptionsClickListener != null) {
                onRowOptionsClickListener.onPMClicked(position);
            }
        });

        holder.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (onRowOptionsClickListener != null) {
                    onRowOptionsClickListener.onLongClick(position);
                }

                // Returning false reports the long press to the view system as unhandled.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is read from the constructor's list on each call, so it follows any size
        // change made to that list.
        return studentsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView studentAvatar;
        /**
         * studentName and modifiedDateTextView are public, while the other views stay
         * package-private.
         */
        public AppCompatTextView studentName, modifiedDateTextView;
        AppCompatTextView amButton, pmButton;
        ProgressBar imageLoader;
        ConstraintLayout mainLayout;

        private MyViewHolder(View view) {
            super(view);
            // The explicit casts here and the uncast generic calls below give the same types; each
            // view is found once per holder.
            studentAvatar = (CircleImageView) view
                    .findViewById(R.id.student_avatar_student_list_item_mark_attendance);
            studentName = (AppCompatTextView) view
                    .findViewById(R.id.student_name_student_list_item_mark_attendance);
            modifiedDateTextView = (AppCompatTextView) view
                    .findViewById(R.id.date_modified_student_list_item_mark_attendance);
            amButton = view.findViewById(R.id.am_status_button_mark_attendance_item);
            pmButton = view.findViewById(R.id.pm_status_button_mark_attendance_item);
            imageLoader = view.findViewById(R.id.image_loader_student_list_item_mark_attendance);
            mainLayout = view.findViewById(R.id.main_layout);
        }
    }
}

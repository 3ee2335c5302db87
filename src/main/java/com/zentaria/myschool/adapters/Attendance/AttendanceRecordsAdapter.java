/*
 * Shows a list of attendance records in a RecyclerView, one row per AttendanceRecordsModel, with
 * avatar, teacher name, status, and clock-in and clock-out times. The adapter keeps the caller's
 * list by reference and reads it on every bind, so the caller must notify the adapter after
 * changing that list. onCreateViewHolder inflates the row layout, and MyViewHolder looks up the
 * child views once. onBindViewHolder fills those views for a position and wires the row tap to
 * OnRowClickListener, which receives the position captured at bind time.
 */
package com.zentaria.myschool.adapters.Attendance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentaria.myschool.R;
import com.zentaria.myschool.model.AttendanceModel.AttendanceRecordsModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AttendanceRecordsAdapter extends RecyclerView.Adapter<AttendanceRecordsAdapter.MyViewHolder> {

    /**
     * Shared with the caller, not copied; getItemCount and every bind read this same list.
     */
    ArrayList<AttendanceRecordsModel> attendanceRecords;
    Context context;
    LayoutInflater layoutInflater;
    private final OnRowClickListener onRowClickListener;

    public AttendanceRecordsAdapter(Context context, ArrayList<AttendanceRecordsModel> attendanceRecords, OnRowClickListener onRowClickListener) {
        this.context = context;
        this.attendanceRecords = attendanceRecords;
        this.onRowClickListener = onRowClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The constructor's context is replaced by the parent's, so the Glide calls in
        // onBindViewHolder use the RecyclerView's context.
        context = parent.getContext();
        // The inflater is fetched on the first call and reused for every later row.
        if (layoutInflater == null)
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the XML apply.
        View view = layoutInflater.inflate(R.layout.attendance_record_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Set avatar
        if(attendanceRecords.get(position).getImageBlob() != null) {
            // The blob is Base64 text. If it is malformed, Base64.decode throws
            // IllegalArgumentException, which is caught and logged, and the avatar is not updated
            // for that bind.
            try {
                byte[] imageBytes = Base64.decode(attendanceRecords.get(position).getImageBlob(), Base64.DEFAULT);
                Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                Glide.with(context).load(image).placeholder(R.drawable.profile_placeholder).into(holder.avatar);
            }
            catch(IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else {
            // When there is no blob, the avatar view shows the placeholder.
            Log.d("found_nil", "found_nil");
            // Clearing first cancels any Glide load still pending on this reused view, so that
            // load cannot replace the placeholder set on the next line.
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageResource(R.drawable.profile_placeholder);
        }

        // Set teacher name
        holder.teacherName.setText(attendanceRecords.get(position).getTeacherName());

        // Set the status of the attendance record
        holder.status.setText(attendanceRecords.get(position).getStatus());

        // Set the clock in and clock out times
        if(!attendanceRecords.get(position).getClockInTime().equalsIgnoreCase("null"))
            holder.clockInTime.setText(attendanceRecords.get(position).getClockInTime());
        else
            holder.clockInTime.setText("");
        // Times arrive as strings in which the text "null", in any case, means no time. Such
        // values are shown as empty text, and both branches set the field, so a reused row never
        // keeps an old time.
        if(!attendanceRecords.get(position).getClockOutTime().equalsIgnoreCase("null"))
            holder.clockOutTime.setText(attendanceRecords.get(position).getClockOutTime());
        else
            holder.clockOutTime.setText("");

        // Handle item click
        holder.itemView.setOnClickListener(v -> {
            // position is the value captured when this row was bound, and the listener receives it
            // unchanged.
            if (onRowClickListener != null)
                onRowClickListener.onRowClicked(position);
        });

    }

    @Override
    public int getItemCount() {
        return attendanceRecords.size();
    }

    /**
     * Caches the avatar and the four text views of attendance_record_item, so each bind needs no
     * findViewById lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView teacherName, status, clockInTime, clockOutTime;

        private MyViewHolder(View view) {
            super(view);

            avatar = view.findViewById(R.id.record_picture);
            teacherName = view.findViewById(R.id.teacher_name_attendance_record);
            status = view.findViewById(R.id.status_attendance_records);
            clockInTime = view.findViewById(R.id.clocked_in_time);
            clockOutTime = view.findViewById(R.id.clocked_out_time);
        }
    }

    /**
     * The hosting screen implements this. It gets the tapped row's bound position and looks up the
     * record itself.
     */
    public interface OnRowClickListener {
        void onRowClicked(int position);
    }
}

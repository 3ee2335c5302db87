/*
 * Lists attendance sessions in a RecyclerView, showing each session's ID, its reason, and a
 * Present or Absent status. A row view is inflated once per view holder in onCreateViewHolder and
 * filled from the caller's list in each onBindViewHolder. The list is held by reference, so
 * changes to it need a notify call, and rows have no tap handling.
 */
package com.zentaria.myschool.adapters.Attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.AttendanceModel.AttendanceSessionModel;

import java.util.ArrayList;

public class AttendanceSessionsAdapter extends RecyclerView.Adapter<AttendanceSessionsAdapter.MyViewHolder> {

    /**
     * Shared with the caller, not copied.
     */
    ArrayList<AttendanceSessionModel> sessionsList;
    Context context;
    LayoutInflater layoutInflater;

    public AttendanceSessionsAdapter(Context context, ArrayList<AttendanceSessionModel> sessionsList) {
        this.context = context;
        this.sessionsList = sessionsList;
    }

    @NonNull
    @Override
    public AttendanceSessionsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The inflater comes from the parent's context, is created on the first call and is reused
        // afterwards.
        if (layoutInflater == null)
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.attendance_session_item, parent, false);
        return new AttendanceSessionsAdapter.MyViewHolder(view);
    }

    /**
     * The session ID and reason show as empty when their text is "null" in any case. getPresent
     * true gives "Present" and false gives "Absent". Every branch sets its view, so a reused row
     * shows no stale text.
     */
    @Override
    public void onBindViewHolder(@NonNull AttendanceSessionsAdapter.MyViewHolder holder, int position) {
        //set session id
        if(!sessionsList.get(position).getSessionId().equalsIgnoreCase("null"))
            holder.sessionIdTV.setText(sessionsList.get(position).getSessionId());
        else
            holder.sessionIdTV.setText("");
        //set reason
        if(!sessionsList.get(position).getReason().equalsIgnoreCase("null"))
            holder.reasonTV.setText(sessionsList.get(position).getReason());
        else
            holder.reasonTV.setText("");
        //set status
        if(sessionsList.get(position).getPresent())
            holder.statusTV.setText("Present");
        else
            holder.statusTV.setText("Absent");
    }

    @Override
    public int getItemCount() {
        return sessionsList.size();
    }

    /**
     * Holds the three TextViews of attendance_session_item.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sessionIdTV, reasonTV, statusTV;

        private MyViewHolder(View view) {
            super(view);
            sessionIdTV = view.findViewById(R.id.session_id_tv);
            statusTV = view.findViewById(R.id.session_status);
            reasonTV = view.findViewById(R.id.reason_tv);

        }
    }
}

/*
 * Shows a list of children in a RecyclerView. Each row loads the child's avatar through Glide from
 * a fixed base address joined to the child's avatar path, shows the child's name and hides the
 * selection tick. Tapping the avatar passes the row position to the onChildViewClickListener given
 * at construction.
 */
package com.zentaria.myschool.adapters.Student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentaria.myschool.R;
import com.zentaria.myschool.model.Parent.ChildSwitchModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChildSwitchAdapter extends RecyclerView.Adapter<ChildSwitchAdapter.MyViewHolder>{

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<ChildSwitchModel> childsList;
    private final onChildViewClickListener onChildViewClickListener;

    public ChildSwitchAdapter(Context context, ArrayList<ChildSwitchModel> childsList, onChildViewClickListener onChildViewClickListener) {
        this.context = context;
        this.childsList = childsList;
        this.onChildViewClickListener = onChildViewClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; Glide uses it in onBindViewHolder.
        // The inflater below is created once and then reused.
        context = parent.getContext();

        if (layoutInflater == null)
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.switch_child_bottom_sheet_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildSwitchAdapter.MyViewHolder holder, int position) {
        // The avatar path is appended directly to a constant prefix, so it must be a relative path
        // without a leading separator; the placeholder shows until the image loads.
        Glide.with(context).load("https://app.campus-hub.example/" +childsList.get(position).getChildAvatar()).placeholder(R.drawable.profile_placeholder).into(holder.childAvatar);

       holder.childName.setText(childsList.get(position).getChildName());
       // The tick is hidden on every bind, so a recycled holder never carries a visible tick into
       // another row.
       holder.isSelectedTick.setVisibility(View.GONE);

       // Only the avatar image reacts to taps, not the whole row, and the position passed is the
       // one captured at bind time.
       holder.childAvatar.setOnClickListener(v -> {
           if(onChildViewClickListener != null){
               onChildViewClickListener.onChildCLicked(position);
           }
       });

    }

    @Override
    public int getItemCount() {
        // childsList must be non-null, because its size is read directly.
        return childsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView childAvatar;
        TextView childName;
        CircleImageView isSelectedTick;

        private MyViewHolder(@NonNull View view) {
            super(view);
            childAvatar = view.findViewById(R.id.child_avatar_switch_child_item);
            isSelectedTick = view.findViewById(R.id.currently_viewing_tick_switch_child_item);
            childName = view.findViewById(R.id.child_name_switch_child_item);

        }
    }

    /**
     * Implemented by the screen showing the children; receives the adapter position of the tapped
     * avatar.
     */
    public interface onChildViewClickListener{
        void onChildCLicked(int position);
    }

}

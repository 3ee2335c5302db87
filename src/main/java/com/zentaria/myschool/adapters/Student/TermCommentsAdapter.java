/*
 * Shows term comments as a plain RecyclerView list, with each row showing the comment's type on
 * its author line and the comment text below it. No clicks are handled; the adapter only reads
 * from the list given at construction.
 */
package com.zentaria.myschool.adapters.Student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.StudentModel.TermCommentsModel;

import java.util.ArrayList;

public class TermCommentsAdapter extends RecyclerView.Adapter<TermCommentsAdapter.MyViewHolder> {

    LayoutInflater layoutInflater;
    Context context;
    ArrayList<TermCommentsModel> termCommentsList;

    public TermCommentsAdapter(Context context, ArrayList<TermCommentsModel> termCommentsList) {
        this.context = context;
        this.termCommentsList = termCommentsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; the inflater is created on the
        // first holder and reused afterwards.
        context = parent.getContext();

        if(layoutInflater == null){
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View view = layoutInflater.inflate(R.layout.term_comment_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The comment type is what fills the commentBy view.
        holder.commentBy.setText(termCommentsList.get(position).getCommentType());
        holder.commentContent.setText(termCommentsList.get(position).getComment());
    }

    @Override
    public int getItemCount() {
        // termCommentsList must be non-null; its size is read on each call, so rows added to the
        // same list appear once the adapter is notified.
        return termCommentsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView commentBy;
        AppCompatTextView commentContent;

        private MyViewHolder(@NonNull View view) {
            super(view);
            commentBy = view.findViewById(R.id.comment_by_textView_term_comment_item);
            commentContent = view.findViewById(R.id.comment_content_term_comment_item);
        }
    }
}

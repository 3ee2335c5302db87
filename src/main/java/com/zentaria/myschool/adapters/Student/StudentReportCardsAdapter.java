/*
 * Lists report-card files in a RecyclerView, showing each file's term as its name and its year as
 * its date. Files whose content type is "application/pdf" get a PDF icon; other types get the icon
 * defined in the layout. Tapping a row passes its position to the OnReportClicked listener given
 * at construction.
 */
package com.zentaria.myschool.adapters.Student;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.StudentModel.StudentContentsModel;

import java.util.ArrayList;

public class StudentReportCardsAdapter extends RecyclerView.Adapter<StudentReportCardsAdapter.MyViewHolder> {
    Context context;
    LayoutInflater layoutInflater;
    ArrayList<StudentContentsModel> filesList;
    private final OnReportClicked onReportClicked;

    public StudentReportCardsAdapter(Context context, ArrayList<StudentContentsModel> filesList, OnReportClicked onReportClicked) {
        this.context = context;
        this.filesList = filesList;
        this.onReportClicked = onReportClicked;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; the inflater below is fetched once
        // and reused.
        context = parent.getContext();
        if(layoutInflater == null){
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View view = layoutInflater.inflate(R.layout.report_card_file_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A switch on a String calls hashCode on the value, so a null content type throws
        // NullPointerException here.
        switch (filesList.get(position).getContentType()){
            // Only PDF gets a specific icon. Any other type shows the layout's default icon.
            case "application/pdf":
                holder.fileIcon.setImageResource(R.drawable.ic_pdf);
                break;
            default:
                // Holders are recycled, so resetting to the saved icon stops a row that once
                // showed a PDF from keeping that icon for another type.
                holder.fileIcon.setImageDrawable(holder.defaultIcon);
                break;

        }

        holder.fileName.setText(filesList.get(position).getContentTerm());
        holder.fileDate.setText(filesList.get(position).getContentYear());

        // The whole row is clickable, and the listener gets the position captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if(onReportClicked != null){
                onReportClicked.onReportClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // filesList must be non-null, because its size is read directly.
        return filesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView fileIcon;
        /**
         * Read from the freshly inflated layout before any bind changes it, so it holds the icon
         * defined in the XML.
         */
        Drawable defaultIcon;
        AppCompatTextView fileName;
        AppCompatTextView fileDate;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            fileIcon = itemView.findViewById(R.id.file_icon_student_report_card_item);
            defaultIcon = fileIcon.getDrawable();
            fileName = itemView.findViewById(R.id.file_name_student_report_card_item);
            fileDate = itemView.findViewById(R.id.file_date_student_report_card_item);
        }
    }

    /**
     * Implemented by the report cards screen; receives the adapter position of the tapped file.
     */
    public interface OnReportClicked{
        void onReportClicked(int position);
    }
}

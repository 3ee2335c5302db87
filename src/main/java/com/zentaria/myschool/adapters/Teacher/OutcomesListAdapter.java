/*
 * Lists term outcomes, one row per OutcomesListModel, showing the term's average, name and year
 * and its counts of subjects, groups and cohorts. Binding writes the model's values into views the
 * holder found once. It then styles the average by comparing it against three minimum values,
 * highest first. The styling uses the context taken from the parent in onCreateViewHolder, not the
 * one given to the constructor.
 */
package com.zentaria.myschool.adapters.Teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.TeacherModel.OutcomesListModel;

import java.util.ArrayList;

public class OutcomesListAdapter extends RecyclerView.Adapter<OutcomesListAdapter.MyViewHolder> {

    Context context;
    ArrayList<OutcomesListModel> outcomesList;

    LayoutInflater layoutInflater;

    /**
     * These are lower bounds checked from the highest down, so each average falls into the first
     * band it reaches: 80 and up is high, 50 to below 80 is medium, and 0 to below 50 is low.
     */
    private final static int HIGH_GRADE_MIN_VALUE = 80;
    private final static int MEDIUM_GRADE_MIN_VALUE = 50;
    private final static int LOW_GRADE_MIN_VALUE = 0;

    public OutcomesListAdapter() {}

    public OutcomesListAdapter(Context context, ArrayList<OutcomesListModel> outcomesList) {
        this.context = context;
        this.outcomesList = outcomesList;
    }

    @NonNull
    @Override
    public OutcomesListAdapter.MyViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {

        // styleTermAverageTextView reads this field, so rows are styled with the RecyclerView's
        // own context.
        context = parent.getContext();

        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View view = layoutInflater.inflate(R.layout.outcomes_list_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OutcomesListAdapter.MyViewHolder holder, int position) {
        // The percent sign is appended as text, so 72.5 shows as "72.5%".
        holder.termAverage.setText(outcomesList.get(position).getTermAverage() + "%");
        // The shown number and the style both come from the same getter, so a row's colour matches
        // the value it displays.
        styleTermAverageTextView(holder.termAverage, new Double(outcomesList.get(position).getTermAverage()));
        holder.termName.setText(outcomesList.get(position).getTermName());
        holder.termYear.setText(outcomesList.get(position).getTermYear());
        holder.subjectsCount.setText(outcomesList.get(position).getSubjectsCount());
        holder.groupsCount.setText(outcomesList.get(position).getGroupsCount());
        holder.cohortCount.setText(outcomesList.get(position).getCohortCount());
    }

    @Override
    public int getItemCount() {
        return outcomesList.size();
    }

    /**
     * Branches are tested in order and only the first match applies. For example, 65 fails >= 80,
     * passes >= 50 and gets termMediumText. A negative average, or NaN (every comparison with it
     * is false), falls through to termDefaultText.
     */
    private void styleTermAverageTextView(TextView textView, Double termAverage){
        if (termAverage >= HIGH_GRADE_MIN_VALUE) {
            textView.setTextAppearance(context, R.style.termHighText);

        } else if (termAverage >= MEDIUM_GRADE_MIN_VALUE) {
            textView.setTextAppearance(context, R.style.termMediumText);

        } else if (termAverage >= LOW_GRADE_MIN_VALUE) {
            textView.setTextAppearance(context, R.style.termLowText);

        } else {
            textView.setTextAppearance(context, R.style.termDefaultText);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each text view is looked up once here and reused whenever this holder is rebound.
         */
        AppCompatTextView termAverage, termName, termYear, subjectsCount, groupsCount, cohortCount;


        private MyViewHolder(View view) {
            super(view);

            termAverage = view.findViewById(R.id.term_average_outcomes_list_item);
            termName = view.findViewById(R.id.term_name_outcomes_list_item);
            termYear = view.findViewById(R.id.term_year_outcomes_list_item);
            subjectsCount = view.findViewById(R.id.subjects_count_outcomes_list_item);
            groupsCount = view.findViewById(R.id.groups_count_outcomes_list_item);
            cohortCount = view.findViewById(R.id.cohort_count_outcomes_list_item);

        }
    }
}

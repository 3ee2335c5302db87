/*
 * Shows a student's grades as one card per term. Each card shows the term name, class year,
 * subject count and final percentage, plus subject rows that are inflated by hand into a
 * LinearLayout on every bind. styleGradesView styles each subject's grade by band, and tapping a
 * subject serializes its details, teacher comments and term info to JSON with Gson, then starts
 * GradeDetailActivity with that JSON as the "grade_details" extra. The term's comments button
 * instead reports the card position to the onCommentsViewClickListener. addTermSubject uses the
 * layoutInflater that onCreateViewHolder sets, so it depends on a holder having been created
 * first.
 */
package com.zentaria.myschool.adapters.Student;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.Student.ui.grades.GradeDetailActivity;
import com.zentaria.myschool.model.StudentModel.GradeDetailsModel;
import com.zentaria.myschool.model.StudentModel.StudentTermModel;
import com.zentaria.myschool.model.StudentModel.SubjectDetailsModel;
import com.zentaria.myschool.model.StudentModel.SubjectsModel;
import com.zentaria.myschool.model.StudentModel.TeacherCommentsModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class StudentGradesAdapter extends RecyclerView.Adapter<StudentGradesAdapter.MyViewHolder> {
    /**
     * One entry per card; each term carries its own subject list, which onBindViewHolder reads.
     */
    ArrayList<StudentTermModel> termsList;
    Context context;
    LayoutInflater layoutInflater;
    ArrayList<SubjectsModel> subjectsList = new ArrayList<>();
    private final onCommentsViewClickListener onCommentsViewClickListener;

    /**
     * Lower bounds in percent of the three grade bands used by styleGradesView.
     */
    private static final int LOW_GRADE_MIN_VALUE = 0;
    private static final int MEDIUM_GRADE_MIN_VALUE = 50;
    private static final int HIGH_GRADE_MIN_VALUE = 80;

    private static final String ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm";

    public StudentGradesAdapter(Context context, ArrayList<StudentTermModel> termsList, onCommentsViewClickListener onCommentsViewClickListener) {
        this.context = context;
        this.termsList = termsList;
        this.onCommentsViewClickListener = onCommentsViewClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is also used by styleGradesView for text styles and by
        // showSubjectDetails to start the activity.
        context = parent.getContext();

        if(layoutInflater == null){
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View view = layoutInflater.inflate(R.layout.student_term_grades_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Log.d("holder called","holder called");
        // Example: term name "Term 1" and class year "Grade 5" give "Term 1 (Grade 5 )".
        holder.termInformation.setText(termsList.get(position).getTermName() + " (" + termsList.get(position).getClassYear() + " )");
        // Example: 6 subjects and a final grade of 78.456 give "6 Subjects - 78.46%";
        // String.format uses the default locale, so some locales print a comma as the decimal
        // separator.
        holder.subjectsInformation.setText(
                        termsList.get(position).getTotalSubjects() + " Subjects - "
                        + String.format("%.2f", termsList.get(position).getTermFinalGrade()) + "%"
        );
        ArrayList<SubjectsModel> arrayList = new ArrayList<>();
        arrayList.clear();
        // The term's own subjects, read fresh on each bind; the loop below needs a non-null list.
        ArrayList<SubjectsModel> subjectsList = termsList.get(position).getSubjectsModel();

        holder.termComments.setOnClickListener(v -> {
            if(onCommentsViewClickListener != null){
                onCommentsViewClickListener.onCommentsClicked(position);
            }
        });

        // Holders are recycled, so without clearing, the subject rows of a previously bound term
        // would stay above the new ones.
        holder.linearLayoutSubjectContainer.removeAllViews();
        for(int i = 0; i < subjectsList.size(); i++){
            // The third argument is true only for the last subject: with 4 subjects, only index 3
            // gets true.
            addTermSubject(holder.linearLayoutSubjectContainer, subjectsList.get(i), subjectsList.size()-1 == i , termsList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return termsList.size();
    }

    /**
     * Inflates one subject row, fills in the name and the styled grade, appends the row to the
     * card's container and makes a tap on it open the subject's details.
     */
    private void addTermSubject(LinearLayout linearLayout, SubjectsModel subject, Boolean hideDivider, StudentTermModel termModel){
        // Inflated with a null root, so the attach flag has no effect, and the row gets the
        // container's default layout params when addView runs.
        LinearLayout studentGradesSubjectView = (LinearLayout) layoutInflater.inflate(R.layout.term_grade_subject_item, null, true);
        TextView subjectName = studentGradesSubjectView.findViewById(R.id.tv_subject_name);
        TextView grade = studentGradesSubjectView.findViewById(R.id.tv_subject_grade);
        // A null name leaves the layout's default text in place.
        if(subject.getSubjectName() != null) {
            subjectName.setText(subject.getSubjectName());
        }

        // The grade is a Double and styleGradesView unboxes it for comparison, so a null grade
        // throws there.
        styleGradesView(grade, subject.getSubjectFinalGrade());
        grade.setText(String.format("%.2f", subject.subjectFinalGrade)+"%");
        linearLayout.addView(studentGradesSubjectView);

        studentGradesSubjectView.setOnClickListener(v -> {
           showSubjectDetails(subject, termModel);
        });

        // Only the last row has its background drawable removed.
        if(hideDivider){
            studentGradesSubjectView.setBackground(null);
        }

    }

    /**
     * Wraps one GradeDetailsModel in a single-element list, turns it into a JSON string with Gson
     * and sends it as the "grade_details" extra, so the receiving activity reads a JSON array
     * holding one object.
     */
    public void showSubjectDetails(SubjectsModel model, StudentTermModel studentTermModel){
        Gson gson = new Gson();
        ArrayList<SubjectDetailsModel> modelArrayList = new ArrayList<>();
        modelArrayList.clear();
        modelArrayList = model.getSubjectDetails();
        ArrayList<TeacherCommentsModel> commentsModelArrayList = new ArrayList<>();
        commentsModelArrayList.clear();
        commentsModelArrayList = model.getTeacherComments();
        Double subjectFinalGrade = model.getSubjectFinalGrade();
        String subjectName = model.getSubjectName();
        String termName = studentTermModel.getTermName();
        String termClassYear = studentTermModel.getClassYear();
        ArrayList<GradeDetailsModel> modelList = new ArrayList<>();
        modelList.clear();
        modelList.add(new GradeDetailsModel(modelArrayList, commentsModelArrayList, subjectName, subjectFinalGrade, termName, termClassYear));
        // The extra is a plain String of JSON, so the model classes only need to be
        // Gson-serializable, not Parcelable.
        String subjectDetailsModelList = gson.toJson(modelList);
        Intent intent = new Intent(context, GradeDetailActivity.class);
        intent.putExtra("grade_details", subjectDetailsModelList);
        context.startActivity(intent);
    }

    /**
     * Bands are checked from the highest down, so each grade takes the first match: 85 gets High,
     * 65 gets Medium, 20 gets Low, and only a negative value such as -1 gets Default.
     */
    private void styleGradesView(TextView gradeTextView, Double grade) {
        if (grade >= HIGH_GRADE_MIN_VALUE) {
            gradeTextView.setTextAppearance(context, R.style.SubjectGradeHighText);
        } else if (grade >= MEDIUM_GRADE_MIN_VALUE) {
            gradeTextView.setTextAppearance(context, R.style.SubjectGradeMediumText);
        } else if (grade >= LOW_GRADE_MIN_VALUE){
            gradeTextView.setTextAppearance(context, R.style.SubjectGradeLowText);
        } else {
            gradeTextView.setTextAppearance(context, R.style.SubjectGradeDefaultText);
        }
    }

    /**
     * Holds the term card's header views and the container that addTermSubject fills.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView termInformation;
        AppCompatTextView subjectsInformation;
        AppCompatImageButton termComments;
        LinearLayout linearLayoutSubjectContainer;

        private MyViewHolder(@NonNull View view) {
            super(view);
            termInformation = view.findViewById(R.id.term_information_student_grades);
            subjectsInformation = view.findViewById(R.id.subjects_information_student_grades);
            termComments = view.findViewById(R.id.open_term_comments_student_grades);
            linearLayoutSubjectContainer = view.findViewById(R.id.linear_layout_subject_container_student_grades);
        }
    }

    /**
     * Implemented by the grades screen; receives the position of the term whose comments button
     * was tapped.
     */
    public interface onCommentsViewClickListener{
        void onCommentsClicked(int position);
    }
}

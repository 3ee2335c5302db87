/*
 * Shows the term grade detail for one subject, passed in as a JSON list under the "grade_details"
 * extra, of which only the first entry is used. onCreate fills a header with the final grade,
 * subject name, term and class year, and colours the header and status bar by grade band. It then
 * inflates one row per assessment and one per teacher comment, hiding either section when its list
 * is empty. Tapping an assessment row opens a bottom sheet with that entry's full details. The
 * three styling methods share one banding: 80 and up is high, 50 up to 80 is medium, and 0 up to
 * 50 is low.
 */
package com.zentaria.myschool.activities.Student.ui.grades;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.StudentModel.GradeDetailsModel;
import com.zentaria.myschool.model.StudentModel.SubjectDetailsModel;
import com.zentaria.myschool.model.StudentModel.TeacherCommentsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GradeDetailActivity extends AppCompatActivity {

    /**
     * Compared with >=, so 80.0 is high while 79.99 falls to medium; the same rule applies at 50
     * and 0.
     */
    private static final int HIGH_GRADE_MIN_VALUE = 80;
    private static final int MEDIUM_GRADE_MIN_VALUE = 50;
    private static final int LOW_GRADE_MIN_VALUE = 0;

    /**
     * The lists start empty so that, when no extras arrive, the size checks below hide both
     * sections.
     */
    ArrayList<GradeDetailsModel> gradeDetails = new ArrayList<>();
    ArrayList<TeacherCommentsModel> teacherCommentsList = new ArrayList<>();
    ArrayList<SubjectDetailsModel> subjectDetailsList = new ArrayList<>();

    ConstraintLayout topStickyLayout;
    Window window;
    AppCompatTextView subjectFinalGradeTV;
    AppCompatTextView subjectNameTV;
    AppCompatTextView termInformation;

    String subjectName, classYear, termName;
    Double subjectFinalGrade;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_detail);

        topStickyLayout = findViewById(R.id.sticky_layout_top);
        window = getWindow();
        // Clearing the translucent flag and asking the window to draw system bar backgrounds lets
        // setStatusBarColor in styleStickyLayoutAtTop take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        subjectFinalGradeTV = findViewById(R.id.subject_final_grade_subject_details);
        subjectNameTV = findViewById(R.id.subject_name_subject_details);
        termInformation = findViewById(R.id.term_information_student_grade_details);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String data = bundle.getString("grade_details");
            // A TypeToken is needed so Gson decodes the generic list into GradeDetailsModel
            // elements.
            gradeDetails = new Gson().fromJson(data, new TypeToken<List<GradeDetailsModel>>() {
            }.getType());

            teacherCommentsList.clear();
            subjectDetailsList.clear();

            // get the data to show
            termName = gradeDetails.get(0).getTermName();
            // Only the first element is read, so the decoded list must hold at least one entry.
            classYear = gradeDetails.get(0).getClassYear();
            subjectName = gradeDetails.get(0).getSubjectName();
            subjectFinalGrade = gradeDetails.get(0).getFinalGrade();
            teacherCommentsList = gradeDetails.get(0).getTeacherComments();
            // These assignments replace the lists cleared above with the model's own lists.
            subjectDetailsList = gradeDetails.get(0).getSubjectDetails();

            //apply colors according to the grade
            styleStickyLayoutAtTop(topStickyLayout, gradeDetails.get(0).getFinalGrade());
        }

        // set the data
        subjectFinalGradeTV.setText(String.format("%.2f", subjectFinalGrade) + "%");
        subjectNameTV.setText(subjectName);

        // term name followed by the class year
        termInformation.setText(termName + " " + classYear);


        // setup grades of the subject
        LinearLayout gradesContainer = findViewById(R.id.ll_grades_container);
        // Rows appear in list order. The last one is flagged, e.g. with size 3 only i = 2 passes
        // true, so it can drop its background.
        if (subjectDetailsList.size() > 0) {
            for (int i = 0; i < subjectDetailsList.size(); i++) {
                addTermGradeItem(gradesContainer, subjectDetailsList.get(i), subjectDetailsList.size() - 1 == i);
            }
        } else {
            gradesContainer.setVisibility(View.GONE);
        }

        // add comments of the teacher on the grade of that subject in that term
        LinearLayout commentsContainer = findViewById(R.id.ll_comments_container);
        // Comments use the same last-item test as the grade rows.
        if (teacherCommentsList.size() > 0) {
            for (int i = 0; i < teacherCommentsList.size(); i++) {
                addTeacherComment(commentsContainer, teacherCommentsList.get(i), teacherCommentsList.size() - 1 == i);
            }
        } else {
            commentsContainer.setVisibility(View.GONE);
        }
    }


    // adding teacher comments on the subject
    public void addTeacherComment(LinearLayout parent, TeacherCommentsModel teacherComment, boolean isLastItem) {
        // Inflated with attachToRoot false so that the row is added to parent explicitly below.
        LinearLayout commentLayout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.subject_grade_detail_comment_item, parent, false);
        TextView commentCode = commentLayout.findViewById(R.id.tv_comment_code);
        TextView commentDescription = commentLayout.findViewById(R.id.tv_comment_description);
        commentCode.setText(teacherComment.getCommentCode());
        commentDescription.setText(teacherComment.getCommentDescription());

        parent.addView(commentLayout);
    }


    // Display the details of the grade in the bottom sheet
    public void showGradeDetailBottomSheet(SubjectDetailsModel gradeDetails) {
        // A new dialog is built on every tap, so it always shows the tapped entry.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.term_grade_details_bottom_sheet_subject_details);

        AppCompatTextView title = dialog.findViewById(R.id.grade_detail_title_grade_detail_bottom_sheet);
        AppCompatTextView date = dialog.findViewById(R.id.grade_date_grade_detail_bottom_sheet);
        AppCompatTextView percentScore = dialog.findViewById(R.id.grade_percent_score_grade_detail_bottom_sheet);
        AppCompatTextView category = dialog.findViewById(R.id.category_tv_grade_details_bottom_sheet);
        AppCompatTextView component = dialog.findViewById(R.id.component_tv_grade_details_bottom_sheet);
        AppCompatTextView teacherName = dialog.findViewById(R.id.teacher_name_tv_grade_details_bottom_sheet);
        AppCompatTextView score = dialog.findViewById(R.id.score_tv_grade_details_bottom_sheet);
        AppCompatTextView factor = dialog.findViewById(R.id.factor_tv_grade_details_bottom_sheet);

        // Set data to the textviews
        title.setText(gradeDetails.getTitle());
        // Keeps only the text before the first "T", so a timestamp of the form "YYYY-MM-DDThh:mm"
        // shows just its date part.
        date.setText(gradeDetails.getTestDate().split("T")[0]);
        // Two decimals, e.g. 87.456 shows as "87.46%", with the colour and background set from the
        // same band rules.
        percentScore.setText(String.format("%.2f", gradeDetails.getPercentScore()) + "%");
        styleGradeForBottomSheet(gradeDetails.getPercentScore(), percentScore);
        category.setText(gradeDetails.getCategory());
        // An empty component string is replaced by a placeholder text.
        if (gradeDetails.getComponent().length() == 0) {
            component.setText("No Component Available");
        } else {
            component.setText(gradeDetails.getComponent());
        }
        teacherName.setText(gradeDetails.getTeacherName());
        score.setText(gradeDetails.getRawScore());
        // One decimal place, e.g. a factor of 2 shows as "2.0".
        factor.setText(String.format("%.1f", gradeDetails.getFactor()));

        dialog.show();
    }



    // adding grades of the subject
    public void addTermGradeItem(LinearLayout parent, SubjectDetailsModel subjectDetail, boolean isLastItem) {
        LinearLayout termGradeLayout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.subject_grade_details_grade_item, parent, false);
        TextView subjectName = termGradeLayout.findViewById(R.id.tv_subject_name);
        TextView subjectGrade = termGradeLayout.findViewById(R.id.tv_subject_grade);

        subjectName.setText(subjectDetail.title);

        // A negative score shows "Pending", and styleGradeView then sets no colour, since
        // negatives match no band.
        if (subjectDetail.getPercentScore() >= 0) {

            subjectGrade.setText(String.format("%.2f", subjectDetail.getPercentScore()) + "%");
        } else {
            subjectGrade.setText("Pending");
        }

        parent.addView(termGradeLayout);

        // The listener keeps a reference to this row's model, so each row opens its own details.
        termGradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradeDetailBottomSheet(subjectDetail);
            }
        });

        // apply colors according to the grade
        styleGradeView(subjectDetail.getPercentScore(), subjectGrade);

        if (isLastItem) {
            // For the last row the background is set to null, removing whatever the layout gave
            // it.
            termGradeLayout.setBackground(null);
        }
    }

    // Style the grade percentage box according to the value
    private void styleGradeView(Double percentScore, TextView percentScoreTextView) {
        // Bands are tested from high to low. A negative score matches none, so the text keeps its
        // layout colour.
        if (percentScore >= HIGH_GRADE_MIN_VALUE) {
            percentScoreTextView.setTextColor(getResources().getColor(R.color.grade_high));
        } else if (percentScore >= MEDIUM_GRADE_MIN_VALUE) {
            percentScoreTextView.setTextColor(getResources().getColor(R.color.grade_medium));

        } else if (percentScore >= LOW_GRADE_MIN_VALUE) {
            percentScoreTextView.setTextColor(getResources().getColor(R.color.grade_low));
        }
    }

    // Style the grade percentage box displayed in the bottom sheet according to the value
    private void styleGradeForBottomSheet(Double percentScore, TextView percentScoreTextView) {
        if (percentScore >= HIGH_GRADE_MIN_VALUE) {
            percentScoreTextView.setTextColor(getResources().getColor(R.color.grade_high));
            percentScoreTextView.setBackground(getResources().getDrawable(R.drawable.grade_score_high_background));

        } else if (percentScore >= MEDIUM_GRADE_MIN_VALUE) {
            percentScoreTextView.setTextColor(getResources().getColor(R.color.grade_medium));
            percentScoreTextView.setBackground(getResources().getDrawable(R.drawable.grade_score_medium_background));

        } else if (percentScore >= LOW_GRADE_MIN_VALUE) {
            percentScoreTextView.setTextColor(getResources().getColor(R.color.grade_low));
            percentScoreTextView.setBackground(getResources().getDrawable(R.drawable.grade_score_low_background));

        }
    }

    // Style the top sticky layout according to the grade value
    private void styleStickyLayoutAtTop(ConstraintLayout layout, Double gradeValue) {
        // Unlike the row styling, a negative grade gets a gray header, and the status bar colour
        // is left unchanged.
        if (gradeValue >= HIGH_GRADE_MIN_VALUE) {
            layout.setBackgroundColor(getResources().getColor(R.color.grade_high));
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.grade_high_dark));
        } else if (gradeValue >= MEDIUM_GRADE_MIN_VALUE) {
            layout.setBackgroundColor(getResources().getColor(R.color.grade_medium));
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.grade_medium_dark));

        } else if (gradeValue >= LOW_GRADE_MIN_VALUE) {
            layout.setBackgroundColor(getResources().getColor(R.color.grade_low));
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.grade_low_dark));
        } else {
            layout.setBackgroundColor(getResources().getColor(R.color.colorLogoGray));
        }
    }

}

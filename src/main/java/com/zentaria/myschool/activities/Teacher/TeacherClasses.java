/*
 * Shows a teacher's classes as a three-column grid, read from JSON lists kept in the user
 * preferences rather than fetched over the network. onCreate binds the views and calls
 * fetchTeacherClasses, which parses the form and subject lists and then either shows the
 * information panel with an empty message or calls displayData. displayData adds a
 * header-plus-items section for each non-empty list to one shared sectioned adapter. Tapping a
 * class card clears the class-settings preferences, writes that class's identifiers and attendance
 * settings into them, and opens TeacherOperationsDashboard.
 */
package com.zentaria.myschool.activities.Teacher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.TeacherModel.SubjectClassesModel;
import com.zentaria.myschool.others.ClassSettingsForTeachers;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.views.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TeacherClasses extends AppCompatActivity {

    /**
     * userPrefs is the source of both class lists and of the teacher's user id; classSettingsPrefs
     * is rewritten from scratch on each class tap.
     */
    SharedPreferences userPrefs;
    SharedPreferences classSettingsPrefs;

    /**
     * The information panel's image and two texts are reused by displayEmpty, displayError and
     * displayNoInternet, which differ only in the drawable shown.
     */
    LinearLayout informationLayout;

    ImageView informationLayoutImage;

    AppCompatTextView informationLayoutTopText;
    AppCompatTextView informationLayoutBottomText;

    AppCompatButton informationLayoutRetryButton;

    RecyclerView teacherClassesRV;
    /**
     * One adapter holds every section, so the form section, when added, comes before the subject
     * section in adapter positions.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * These starting lists are replaced by fetchTeacherClasses, which never leaves either one
     * null.
     */
    ArrayList<SubjectClassesModel> subjectClasses = new ArrayList<>(), formClasses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_classes);

        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, MODE_PRIVATE);
        classSettingsPrefs = getSharedPreferences(ClassSettingsForTeachers.CLASS_SETTINGS, MODE_PRIVATE);

        Toolbar toolbar = findViewById(R.id.toolbar_teacher_classes);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if the theme provides no action bar; the up arrow it enables
        // is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Classes");

        informationLayout = findViewById(R.id.layout_information);

        informationLayoutImage = findViewById(R.id.information_layout_top_image);

        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);

        informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);
        // The retry button is hidden here; none of the display methods below makes it visible
        // again.
        informationLayoutRetryButton.setVisibility(View.GONE);

        teacherClassesRV = findViewById(R.id.teacher_classes_rv);

        // The adapter is created empty and gets its sections, layout manager and attachment only
        // in displayData.
        sectionAdapter = new SectionedRecyclerViewAdapter();

        fetchTeacherClasses();
    }

    public void fetchTeacherClasses() {
        // A missing key yields an empty string; if parsing gives null, the checks below turn the
        // list into an empty one.
        String subjectClassesJson = userPrefs.getString(UserDetails.TEACHER_SUBJECT_CLASSES, "");
        String formClassesJson = userPrefs.getString(UserDetails.TEACHER_FORM_CLASSES, "");

        Gson gson = new Gson();
        subjectClasses = gson.fromJson(subjectClassesJson, new TypeToken<List<SubjectClassesModel>>() {
        }.getType());
        formClasses = gson.fromJson(formClassesJson, new TypeToken<List<SubjectClassesModel>>() {
        }.getType());
        if (subjectClasses == null) {
            subjectClasses = new ArrayList<>();
        }
        if (formClasses == null) {
            formClasses = new ArrayList<>();
        }

        // The empty message is shown only when both lists are empty; one non-empty list is enough
        // to build the grid.
        if (formClasses.size() == 0 && subjectClasses.size() == 0) {
            displayEmpty("No Classes Found", "No Classes found at the moment.");
        } else {
            displayData();
        }
    }

    /**
     * Shows the panel with the no-data image; it does not hide the RecyclerView, which stays
     * hidden until displayData makes it visible.
     */
    public void displayEmpty(String leadTitle, String leadDescription) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);

        informationLayoutTopText.setText(leadTitle);
        informationLayoutBottomText.setText(leadDescription);
    }

    public void displayError(String leadTitle, String leadDescription) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);

        informationLayoutTopText.setText(leadTitle);
        informationLayoutBottomText.setText(leadDescription);
    }

    public void displayNoInternet(String leadTitle, String leadDescription) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);

        informationLayoutTopText.setText(leadTitle);
        informationLayoutBottomText.setText(leadDescription);
    }

    /**
     * Each call adds sections to the same adapter without removing earlier ones, so it is meant to
     * run once per activity instance.
     */
    public void displayData() {
        informationLayout.setVisibility(View.GONE);

        if (formClasses.size() > 0) {
            // The activity instance is passed as the Context the section uses to load icon
            // drawables.
            sectionAdapter.addSection(new FormClassesSection("Classes", formClasses, TeacherClasses.this));

            GridLayoutManager formClassesLayoutManager = new GridLayoutManager(TeacherClasses.this, 3);
            // Headers take all three spans and items one, so a section with four items lays out as
            // a full-width header, a row of three and a row of one.
            formClassesLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (sectionAdapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
                        return 3;
                    }
                    return 1;
                }
            });
            teacherClassesRV.setLayoutManager(formClassesLayoutManager);
            int formClassesSpacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing_inner);
            // Spacing is added in this branch whenever form classes exist, which is why the
            // subject branch below adds it only when there are none, leaving exactly one
            // decoration.
            teacherClassesRV.addItemDecoration(new GridSpacingItemDecoration(formClassesSpacing));
            teacherClassesRV.setAdapter(sectionAdapter);
        }

        if (subjectClasses.size() > 0) {
            sectionAdapter.addSection(new SubjectClassesSection("Subjects", subjectClasses, TeacherClasses.this));

            GridLayoutManager subjectClassesLayoutManager = new GridLayoutManager(TeacherClasses.this, 3);
            subjectClassesLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (sectionAdapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
                        return 3;
                    }
                    return 1;
                }
            });
            // setLayoutManager replaces the form-branch manager when both lists are present; both
            // use the same three-span header rule, so the layout is unchanged.
            teacherClassesRV.setLayoutManager(subjectClassesLayoutManager);
            int subjectClassesSpacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing_inner);
            if (formClasses.size() == 0) {
                teacherClassesRV.addItemDecoration(new GridSpacingItemDecoration(subjectClassesSpacing));
            }
            // Setting the adapter again is harmless when it is already attached, and needed when
            // this is the only non-empty list.
            teacherClassesRV.setAdapter(sectionAdapter);
        }


        // The grid is shown only once sections exist; the information panel was hidden at the
        // start of this method.
        teacherClassesRV.setVisibility(View.VISIBLE);
    }

    /**
     * Inner (non-static) class so the click handler can reach the activity's classSettingsPrefs
     * and start activities from it.
     */
    class FormClassesSection extends Section {
        private final String headerTitle;
        private final ArrayList<SubjectClassesModel> formClasses;

        Context context;

        public FormClassesSection(String headerTitle, ArrayList<SubjectClassesModel> formClasses, Context context) {
            super(SectionParameters.builder()
                    .itemResourceId(R.layout.teacher_classes_item)
                    .headerResourceId(R.layout.classes_list_header)
                    .build());

            this.headerTitle = headerTitle;
            this.formClasses = formClasses;
            this.context = context;
        }

        @Override
        public int getContentItemsTotal() {
            // Item count comes straight from the list; the adapter adds the header row on top of
            // this.
            return formClasses.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            SubjectClassesModel formClass = formClasses.get(position);

            // Only "Form" and "Home" (any letter case) set the icon; any other type leaves the
            // icon's text and background as they were.
            if (formClass.getClassType().equalsIgnoreCase("Form")) {
                itemHolder.classIcon.setText("FORM");
                itemHolder.classIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_form_class));

            } else if (formClass.getClassType().equalsIgnoreCase("Home")) {
                itemHolder.classIcon.setText("HOME");
                itemHolder.classIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_home_room));
            }
            itemHolder.className.setText(formClass.getClassName());
            itemHolder.classId.setText(formClass.getClassId());

            itemHolder.mainView.setOnClickListener(view -> {
                SharedPreferences.Editor prefsEditor = classSettingsPrefs.edit();
                // Editor.clear() is applied before the puts in the same commit, so keys set by a
                // previously chosen class, such as the teacher id written only for subject
                // classes, do not remain.
                prefsEditor.clear();
                prefsEditor.putString(ClassSettingsForTeachers.CLASS_ID_CONVENTIONAL_ATTENDANCE, formClass.getClassId());
                prefsEditor.putString(ClassSettingsForTeachers.CLASS_NAME_CONVENTIONAL_ATTENDANCE, formClass.getClassName());
                // Subject id, type, term and year go through String.valueOf, so they are stored as
                // text whatever type the model returns.
                prefsEditor.putString(ClassSettingsForTeachers.SUBJECT_ID_CONVENTIONAL_ATTENDANCE, String.valueOf(formClass.getSubjectId()));
                prefsEditor.putString(ClassSettingsForTeachers.ATTENDANCE_TYPE_CONVENTIONAL_ATTENDANCE, String.valueOf(formClass.getClassType()));

                prefsEditor.putString(ClassSettingsForTeachers.CLASS_ID_BARCODE_ATTENDANCE, formClass.getClassId());
                prefsEditor.putString(ClassSettingsForTeachers.SUBJECT_ID_BARCODE_ATTENDANCE, String.valueOf(formClass.getSubjectId()));
                // Every card in this section gets barcode class type "home_room", whether its own
                // type is Form or Home.
                prefsEditor.putString(ClassSettingsForTeachers.CLASS_TYPE_BARCODE_ATTENDANCE, "home_room");

                prefsEditor.putString(ClassSettingsForTeachers.TERM_CONVENTIONAL_ATTENDANCE, String.valueOf(formClass.getClassTerm()));
                prefsEditor.putString(ClassSettingsForTeachers.YEAR_CONVENTIONAL_ATTENDANCE, String.valueOf(formClass.getClassYear()));

                prefsEditor.putString(ClassSettingsForTeachers.CLASS_NAME_FOR_DISPLAY, formClass.getClassName());
                prefsEditor.putString(ClassSettingsForTeachers.SUBJECT_NAME_FOR_DISPLAY, formClass.getClassId());

                prefsEditor.putString(ClassSettingsForTeachers.GRADE_LEVEL_FOR_ANNOUNCEMENTS, formClass.getGradeLevel());
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the dashboard started next already sees the new values.
                prefsEditor.apply();

                //Launch Dashboard
                Intent operationsDashboradIntent = new Intent(TeacherClasses.this, TeacherOperationsDashboard.class);
                startActivity(operationsDashboradIntent);
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            // The header text is the title passed in at construction, "Classes" for this section.
            headerHolder.sectionTitle.setText(headerTitle);
        }
    }

    /**
     * Same structure as FormClassesSection, but it also recognises the "Mix" type and writes
     * subject-specific barcode settings.
     */
    class SubjectClassesSection extends Section {
        private final String headerTitle;
        private final ArrayList<SubjectClassesModel> subjectClassesList;

        Context context;

        public SubjectClassesSection(String headerTitle, ArrayList<SubjectClassesModel> subjectClassesList, Context context) {
            super(SectionParameters.builder()
                    .itemResourceId(R.layout.teacher_classes_item)
                    .headerResourceId(R.layout.classes_list_header)
                    .build());

            this.headerTitle = headerTitle;
            this.subjectClassesList = subjectClassesList;
            this.context = context;
        }

        @Override
        public int getContentItemsTotal() {
            return subjectClassesList.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            SubjectClassesModel subjectClass = subjectClassesList.get(position);

            // Checked in order Form, Home, Mix, ignoring letter case; an unmatched type leaves the
            // icon unchanged.
            if (subjectClass.getClassType().equalsIgnoreCase("Form")) {
                itemHolder.classIcon.setText("FORM");
                itemHolder.classIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_form_class));

            } else if (subjectClass.getClassType().equalsIgnoreCase("Home")) {
                itemHolder.classIcon.setText("HOME");
                itemHolder.classIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_home_room));

            } else if (subjectClass.getClassType().equalsIgnoreCase("Mix")) {
                // Unlike the other two labels, this one is written in mixed case.
                itemHolder.classIcon.setText("Mix");
                itemHolder.classIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_mix_class));
            }

            itemHolder.className.setText(subjectClass.getClassName());
            itemHolder.classId.setText(subjectClass.getClassId());

            itemHolder.mainView.setOnClickListener(view -> {
                SharedPreferences.Editor prefsEditor = classSettingsPrefs.edit();
                // Clearing first drops keys a form-class tap may have left behind, so only this
                // class's settings remain.
                prefsEditor.clear();
                prefsEditor.putString(ClassSettingsForTeachers.CLASS_ID_CONVENTIONAL_ATTENDANCE, subjectClass.getClassId());
                prefsEditor.putString(ClassSettingsForTeachers.CLASS_NAME_CONVENTIONAL_ATTENDANCE, subjectClass.getClassName());
                prefsEditor.putString(ClassSettingsForTeachers.SUBJECT_ID_CONVENTIONAL_ATTENDANCE, String.valueOf(subjectClass.getSubjectId()));
                prefsEditor.putString(ClassSettingsForTeachers.ATTENDANCE_TYPE_CONVENTIONAL_ATTENDANCE, String.valueOf(subjectClass.getClassType()));

                prefsEditor.putString(ClassSettingsForTeachers.TERM_CONVENTIONAL_ATTENDANCE, String.valueOf(subjectClass.getClassTerm()));
                prefsEditor.putString(ClassSettingsForTeachers.YEAR_CONVENTIONAL_ATTENDANCE, String.valueOf(subjectClass.getClassYear()));

                prefsEditor.putString(ClassSettingsForTeachers.SUBJECT_ID_BARCODE_ATTENDANCE, String.valueOf(subjectClass.getSubjectId()));
                prefsEditor.putString(ClassSettingsForTeachers.CLASS_ID_BARCODE_ATTENDANCE, subjectClass.getClassId());
                // The teacher id comes from the user preferences and defaults to an empty string
                // when absent; only subject classes write this key.
                prefsEditor.putString(ClassSettingsForTeachers.TEACHER_ID_BARCODE_ATTENDANCE, userPrefs.getString(UserDetails.USER_ID, ""));
                // "subject" here marks the barcode class type, against "home_room" for the form
                // section.
                prefsEditor.putString(ClassSettingsForTeachers.CLASS_TYPE_BARCODE_ATTENDANCE, "subject");

                prefsEditor.putString(ClassSettingsForTeachers.CLASS_NAME_FOR_DISPLAY, subjectClass.getClassName());
                prefsEditor.putString(ClassSettingsForTeachers.SUBJECT_NAME_FOR_DISPLAY, subjectClass.getClassId());

                prefsEditor.putString(ClassSettingsForTeachers.GRADE_LEVEL_FOR_ANNOUNCEMENTS, subjectClass.getGradeLevel());
                prefsEditor.apply();

                //Launch Dashboard
                Intent operationsDashboradIntent = new Intent(TeacherClasses.this, TeacherOperationsDashboard.class);
                startActivity(operationsDashboradIntent);
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            headerHolder.sectionTitle.setText(headerTitle);
        }
    }

    /**
     * Static holders keep no reference to the activity; they only cache the views found in their
     * layout.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView sectionTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The id must exist in classes_list_header, the header layout both sections use.
            sectionTitle = itemView.findViewById(R.id.classes_list_header_title);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView classIcon;
        public AppCompatTextView className;
        public AppCompatTextView classId;

        CardView mainView;

        /**
         * Views are looked up once per holder so that binding in both sections only sets text,
         * backgrounds and listeners.
         */
        public ItemViewHolder(final View itemView) {
            super(itemView);

            classIcon = itemView.findViewById(R.id.class_icon_teacher_classes_item);
            className = itemView.findViewById(R.id.class_name_teacher_classes_item);
            classId = itemView.findViewById(R.id.class_id_teacher_classes_item);

            // The click listener goes on this card view, so the tap target is the card rather than
            // the whole item root.
            mainView = itemView.findViewById(R.id.main_card_teacher_classes_item);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The toolbar's up arrow is treated the same as the back button; any other menu item
        // returns false, leaving it unhandled here.
        if (itemId == android.R.id.home) {
            onBackPressed();

            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // finish() runs after the default back handling, which for a plain activity has already
        // started finishing it.
        finish();
    }
}

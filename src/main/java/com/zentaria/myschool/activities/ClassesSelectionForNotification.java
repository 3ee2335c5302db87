/*
 * Lets a teacher pick classes and returns the picks to the caller as JSON notification settings.
 * The candidate classes are the ones cached in shared preferences whose grade level is among the
 * levels passed in as a JSON list. onCreate parses those grade levels and binds the views, then
 * fetchTeacherClasses reads the cached form and subject class lists and filters both by grade
 * level. It then either shows the empty state or calls displayData, which adds a form section and
 * a subject section to one shared SectionedRecyclerViewAdapter. Taps in each section toggle
 * positions in selectedFormClasses or selectedSubjectClasses, and the complete-selection menu
 * action maps those positions back to class ids through the filtered lists.
 */
package com.zentaria.myschool.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.Notifications.NotificationSettings;
import com.zentaria.myschool.model.TeacherModel.SubjectClassesModel;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.views.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClassesSelectionForNotification extends AppCompatActivity {

    /**
     * Unfiltered lists deserialized in fetchTeacherClasses; they are replaced there and are never
     * null after it runs.
     */
    ArrayList<SubjectClassesModel> subjectClasses = new ArrayList<>();
    ArrayList<SubjectClassesModel> formClasses = new ArrayList<>();

    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText;
    AppCompatTextView informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;

    RecyclerView teacherClassesRV;

    SharedPreferences userPrefs;
    String teacherId;
    String class_name;
    String attendance_type;
    String class_id;
    int subjectId;
    int subject_id;
    String year;
    String term;
    String classId;
    String classTypeForAttendance;
    /**
     * One adapter holds both sections, so adapter positions run through the form section first and
     * then the subject section.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;


    /**
     * Selections are stored as indices within each section's list, not as adapter positions or
     * class ids. They are only meaningful against filteredSubjectClasses and filteredFormClasses,
     * so those lists must not be reordered or replaced while the screen is open.
     */
    private Set<Integer> selectedSubjectClasses = new HashSet<>();
    private Set<Integer> selectedFormClasses = new HashSet<>();

    /**
     * The lists actually shown. The section objects hold these same list references, and the menu
     * action maps selected indices back through them.
     */
    ArrayList<SubjectClassesModel> filteredFormClasses = new ArrayList<>();
    ArrayList<SubjectClassesModel> filteredSubjectClasses = new ArrayList<>();

    Gson gson;
    /**
     * Grade levels chosen by the caller. A class is kept only if its getGradeLevel() equals one of
     * these strings exactly, because ArrayList.contains compares with equals.
     */
    ArrayList<String> gradeLevels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes_selection_for_notification);
        gson = new Gson();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.containsKey("grade_levels_selected");
            // The extra is a JSON array of strings; for example ["7","8"] becomes a two-element
            // list and the toast shows "Size is 2".
            String grade_levels = extras.getString("grade_levels_selected");
            gradeLevels = new ArrayList<>();
            Type type = new TypeToken<ArrayList<String>>(){}.getType();
            gradeLevels = gson.fromJson(grade_levels, type);
            Toast.makeText(this,"Size is " + gradeLevels.size(), Toast.LENGTH_SHORT).show();
        }

        // Preferences must be bound before fetchTeacherClasses, which reads the cached class lists
        // from them.
        userPrefs = getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        //setting toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_teacher_classes);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select Classes");


        //binding view elements
        informationLayout = findViewById(R.id.layout_information);
        informationLayoutImage = findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);
        informationLayoutRetryButton.setVisibility(View.GONE);
        teacherClassesRV = findViewById(R.id.teacher_classes_rv);

        // The adapter must exist before fetchTeacherClasses runs, because displayData adds
        // sections to it.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        fetchTeacherClasses();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.classes_selection_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void fetchTeacherClasses() {
        // Both lists are stored as JSON under separate preference keys. When Gson returns null for
        // either one, the checks below replace it with an empty list.
        String subjectClassesJson = userPrefs.getString(UserDetails.TEACHER_SUBJECT_CLASSES, "");
        String formClassesJson = userPrefs.getString(UserDetails.TEACHER_FORM_CLASSES, "");
        Gson gson = new Gson();
        formClasses = gson.fromJson(formClassesJson, new TypeToken<List<SubjectClassesModel>>() {
        }.getType());
        subjectClasses = gson.fromJson(subjectClassesJson, new TypeToken<List<SubjectClassesModel>>() {
        }.getType());
        if (subjectClasses == null) {
            subjectClasses = new ArrayList<>();
        }
        if (formClasses == null) {
            formClasses = new ArrayList<>();
        }
        // Filtering happens once, here. The empty state is chosen from the filtered sizes, so
        // cached classes outside the chosen grade levels count as none: for example, 4 cached
        // classes whose levels were not passed in give two empty lists and the No Classes Found
        // message.
        filteredFormClasses = getFilteredFormClasses(formClasses);
        filteredSubjectClasses = getFilteredSubjectClasses(subjectClasses);
        if(filteredFormClasses.size() == 0 && filteredSubjectClasses.size() == 0){
            displayEmpty("No Classes Found", "No Classes found at the moment.");
        }
      else{
            displayData();
        }

    }


    /**
     * Returns a new list holding, in their original order, the subject classes whose grade level
     * is in gradeLevels; the input list is left untouched. It depends on gradeLevels having been
     * parsed in onCreate.
     */
    public ArrayList<SubjectClassesModel> getFilteredSubjectClasses(ArrayList<SubjectClassesModel> subjectClassesArrayList){
        ArrayList<SubjectClassesModel> filteredSubjectClasses = new ArrayList<>();
        for(SubjectClassesModel subjectClassesModel: subjectClassesArrayList){
            if(gradeLevels.contains(subjectClassesModel.getGradeLevel())){
                filteredSubjectClasses.add(subjectClassesModel);
                Log.d("grade_level_found_subject", "grade_level_found");
            }
        }
        return filteredSubjectClasses;

    }
    /**
     * Applies the same grade-level filter to form classes, so each filtered list keeps its own
     * order and therefore its own positions.
     */
    public ArrayList<SubjectClassesModel> getFilteredFormClasses(ArrayList<SubjectClassesModel> formClassesArrayList){
        ArrayList<SubjectClassesModel> filteredFormClasses = new ArrayList<>();
        for(SubjectClassesModel subjectClassesModel: formClassesArrayList){
            if(gradeLevels.contains(subjectClassesModel.getGradeLevel())){
                filteredFormClasses.add(subjectClassesModel);
                Log.d("grade_level_found_subject", "grade_level_found");
            }
        }
        return filteredFormClasses;

    }

    /**
     * displayEmpty, displayError and displayNoInternet differ only in the image. All three reuse
     * the same panel and text views and make the panel visible.
     */
    public void displayEmpty(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    public void displayError(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    public void displayNoInternet(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    /**
     * Hides the information panel, then adds the form section before the subject section, which
     * fixes their order on screen and in adapter positions.
     */
    public void displayData() {
        informationLayout.setVisibility(View.GONE);
        // The form guard tests the filtered list. The subject guard tests the unfiltered list, so
        // that section is added even when its filtered list is empty, provided the unfiltered list is not.
        if (filteredFormClasses.size() > 0) {
            sectionAdapter.addSection(new FormClassesSection("Classes", filteredFormClasses, this));
            // Three-column grid in which the lookup gives each header all 3 spans and each class
            // card 1. A header followed by 5 classes therefore lays out as the header row, a row
            // of 3 and a row of 2.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (sectionAdapter.getSectionItemViewType(position)) {
                        case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                            return 3;
                        default:
                            return 1;
                    }
                }
            });
            teacherClassesRV.setLayoutManager(layoutManager);
            int spacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing_inner);
            // This decoration is added without checking the count. The subject branch below checks
            // the count first, so spacing is applied once when both sections exist.
            teacherClassesRV.addItemDecoration(new GridSpacingItemDecoration(spacing));
            teacherClassesRV.setAdapter(sectionAdapter);
        }

        if (subjectClasses.size() > 0) {
            sectionAdapter.addSection(new SubjectClassesSection("Subjects", filteredSubjectClasses, this));
            // Repeats the same layout manager setup. When both sections are present, this manager
            // replaces the first one with identical behavior, and the adapter, now holding both
            // sections, is set again.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (sectionAdapter.getSectionItemViewType(position)) {
                        case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                            return 3;
                        default:
                            return 1;
                    }
                }
            });
            teacherClassesRV.setLayoutManager(layoutManager);
            int spacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing_inner);
            if (teacherClassesRV.getItemDecorationCount() == 0) {
                teacherClassesRV.addItemDecoration(new GridSpacingItemDecoration(spacing));
            }
            teacherClassesRV.setAdapter(sectionAdapter);
        }

        // The list is made visible whichever sections were added.
        teacherClassesRV.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Builds one NotificationSettings per selected class, all subject picks first and then all
        // form picks. Each entry is enabled, has an empty last argument and uses the class id for
        // both of its first two arguments.
        if (id == R.id.action_complete_selection) {
            ArrayList<NotificationSettings> notificationSettingsArrayList = new ArrayList<>();

            //booleans
            Boolean is_class_enabled = true;
            String subjectClassLogin = "";
            String subjectClassId = "";

            // selected positions refer to the filtered lists shown in the sections
           for(int position: selectedSubjectClasses){
                subjectClassId = filteredSubjectClasses.get(position).getClassId();
                subjectClassLogin = filteredSubjectClasses.get(position).getClassId();
                notificationSettingsArrayList.add(new NotificationSettings(subjectClassId, subjectClassLogin, is_class_enabled, ""));
            }

            for(int position: selectedFormClasses){
                subjectClassId = filteredFormClasses.get(position).getClassId();
                subjectClassLogin = filteredFormClasses.get(position).getClassId();
                notificationSettingsArrayList.add(new NotificationSettings(subjectClassId, subjectClassLogin, is_class_enabled, ""));

            }

            // With at least one pick, the list goes back as JSON under selected_items with
            // RESULT_OK. With none, the activity just finishes, and the caller receives Android's
            // default RESULT_CANCELED with no data.
            if(notificationSettingsArrayList.size() > 0){
                Gson gson = new Gson();
                String json = gson.toJson(notificationSettingsArrayList);
                Intent intent = new Intent();
                intent.putExtra("selected_items", json);
                setResult(RESULT_OK, intent);
                finish();
            }
            else{
                finish();
            }

            return true;
        }

        // Returning false leaves any other menu item unhandled here.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Section for form and home-room classes. It reads and writes the outer selectedFormClasses
     * set, so its positions are indices into the list passed to its constructor.
     */
    class FormClassesSection extends Section{
        private String headerTitle;
        private ArrayList<SubjectClassesModel> formClasses;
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
            return formClasses.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Only the Form and Home types set the badge; any other type leaves whatever badge
            // text and background the recycled view already had.
            final SubjectClassesModel subjectClasses = formClasses.get(position);
            if (subjectClasses.getClassType().equalsIgnoreCase("Form")) {
                itemHolder.classIcon.setText("FORM");
                itemHolder.classIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_form_class));
            } else if (subjectClasses.getClassType().equalsIgnoreCase("Home")) {
                itemHolder.classIcon.setText("HOME");
                itemHolder.classIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_home_room));
            }
            itemHolder.className.setText(subjectClasses.getClassName());
            itemHolder.classId.setText(subjectClasses.getClassId());
            // The check mark is recomputed from the set on every bind, so a recycled card shows
            // its own item's selection rather than the previous item's.
            itemHolder.isAddedCheckMarkImage.setVisibility(selectedFormClasses.contains(position) ? View.VISIBLE : View.GONE);
            itemHolder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, formClasses.get(position).getGradeLevel(), Toast.LENGTH_SHORT).show();

                    // Set membership and the check mark flip together, and the mark stays in step
                    // with the set because binding set it from the set. remove(position) boxes the
                    // int and removes that element, since Set has no index-based remove.
                    if (selectedFormClasses.contains(position)) {
                        selectedFormClasses.remove(position);

                    } else {
                        selectedFormClasses.add(position);
                    }

                    if(itemHolder.isAddedCheckMarkImage.getVisibility() == View.VISIBLE){
                        itemHolder.isAddedCheckMarkImage.setVisibility(View.GONE);

                    }
                    else{
                        itemHolder.isAddedCheckMarkImage.setVisibility(View.VISIBLE);


                    }
                    Log.d("selected_form_classes_count", selectedFormClasses.size() + "");

                }
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.sectionTitle.setText(headerTitle);
        }
    }

    /**
     * Section for subject classes, which also handles the Mix type; its selections go into
     * selectedSubjectClasses.
     */
    class SubjectClassesSection extends Section {
        private String headerTitle;
        private ArrayList<SubjectClassesModel> subjectClasses;
        Context context;

        public SubjectClassesSection(String headerTitle, ArrayList<SubjectClassesModel> subjectClasses, Context context) {
            super(SectionParameters.builder()
                    .itemResourceId(R.layout.teacher_classes_item)
                    .headerResourceId(R.layout.classes_list_header)
                    .build());
            this.headerTitle = headerTitle;
            this.subjectClasses = subjectClasses;
            this.context = context;
        }

        @Override
        public int getContentItemsTotal() {
            return subjectClasses.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The local variable shadows the field, so the field is reached through this here and
            // through SubjectClassesSection.this inside the listener.
            final SubjectClassesModel subjectClasses = this.subjectClasses.get(position);
            if (subjectClasses.getClassType().equalsIgnoreCase("Form")) {
                itemHolder.classIcon.setText("FORM");
                itemHolder.classIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_form_class));
            } else if (subjectClasses.getClassType().equalsIgnoreCase("Home")) {
                itemHolder.classIcon.setText("HOME");
                itemHolder.classIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_home_room));
            } else if (subjectClasses.getClassType().equalsIgnoreCase("Mix")) {
                itemHolder.classIcon.setText("Mix");
                itemHolder.classIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_shape_mix_class));
            }
            itemHolder.className.setText(subjectClasses.getClassName());
            itemHolder.classId.setText(subjectClasses.getClassId());
            itemHolder.isAddedCheckMarkImage.setVisibility(selectedSubjectClasses.contains(position) ? View.VISIBLE : View.GONE);
            itemHolder.mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, SubjectClassesSection.this.subjectClasses.get(position).getGradeLevel(), Toast.LENGTH_SHORT).show();

                    // Same toggle as in the form section: set membership and check mark change
                    // together on each tap.
                    if (selectedSubjectClasses.contains(position)) {
                        selectedSubjectClasses.remove(position);


                    } else {
                        selectedSubjectClasses.add(position);

                    }

                    if(itemHolder.isAddedCheckMarkImage.getVisibility() == View.VISIBLE){
                        itemHolder.isAddedCheckMarkImage.setVisibility(View.GONE);

                    }
                    else{
                        itemHolder.isAddedCheckMarkImage.setVisibility(View.VISIBLE);

                    }

                }
            });
        }


        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.sectionTitle.setText(headerTitle);
        }
    }

    /**
     * Holder shared by both sections, since both inflate the same item layout.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView classIcon;
        public AppCompatTextView className;
        public AppCompatTextView classId;
        CardView mainView;
        ImageView isAddedCheckMarkImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            classIcon = itemView.findViewById(R.id.class_icon_teacher_classes_item);
            className = itemView.findViewById(R.id.class_name_teacher_classes_item);
            classId = itemView.findViewById(R.id.class_id_teacher_classes_item);
            mainView = itemView.findViewById(R.id.main_card_teacher_classes_item);
            isAddedCheckMarkImage = itemView.findViewById(R.id.is_added_checkMark_imageView);
        }
    }

    /**
     * Holder for the header layout used by both sections; only the title text set on bind differs.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView sectionTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            sectionTitle = itemView.findViewById(R.id.classes_list_header_title);
        }
    }
}

/*
 * Sets up the teacher's grade-book class list, which for now always shows a "coming soon" panel
 * over a list with no classes. onCreate sets the toolbar and binds the shared information panel.
 * It then attaches a vertical RecyclerView whose adapter wraps the empty classesList, and wires
 * the floating action button to a bottom sheet for creating a class, which includes a color
 * picker. Each display method puts the one information panel into a state (empty, error, no
 * internet or coming soon) by changing its image, texts and retry button. displayData only hides
 * the panel. None of these methods change the RecyclerView's visibility.
 */
package com.zentaria.myschool.activities.Teacher;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.adapters.Teacher.ClassesListGradeBookAdapter;
import com.zentaria.myschool.model.TeacherModel.ClassesListGradeBookModel;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.dhaval2404.colorpicker.MaterialColorPickerDialog;
import com.github.dhaval2404.colorpicker.model.ColorShape;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

public class ClassesListGradeBook extends AppCompatActivity {

    //UI
    RecyclerView classesListRV;
    FloatingActionMenu fabMenu;
    FloatingActionButton fabButton;
    LinearLayoutManager linearLayoutManager;
    ClassesListGradeBookAdapter classesListGradeBookAdapter;
    LoadingProgressDialogue loadingProgressDialogue;

    //Additional
    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;

    /**
     * Final because the adapter holds this exact instance; any classes have to be added to this
     * list, not to a replacement.
     */
    private final ArrayList<ClassesListGradeBookModel> classesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes_list_grade_book);

        Toolbar toolbar = findViewById(R.id.toolbar_grade_book_classes_list);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The title is fixed text, set after the non-null check on the action bar.
        getSupportActionBar().setTitle("Classes");

        informationLayout = findViewById(R.id.layout_information);
        informationLayoutImage = findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = findViewById(R.id.information_layout_retry_button);
        informationLayoutRetryButton.setOnClickListener(view -> {

        });

        classesListRV = findViewById(R.id.classes_list_rv_grade_book);
        loadingProgressDialogue = new LoadingProgressDialogue();

        classesListRV.setHasFixedSize(true);
        classesListRV.setNestedScrollingEnabled(true);
        linearLayoutManager = new LinearLayoutManager(this);
        classesListRV.setLayoutManager(linearLayoutManager);

        // The adapter starts with the empty list.
        classesListGradeBookAdapter = new ClassesListGradeBookAdapter(this, classesList);
        classesListRV.setAdapter(classesListGradeBookAdapter);

        fabMenu = findViewById(R.id.fab_menu_classes_list);
        fabButton = findViewById(R.id.fabb_btn_new_class);
        fabButton.setOnClickListener(view -> {

            // The sheet is opened first, then the floating menu is collapsed with animation.
            createNewClassBottomSheet();
            fabMenu.close(true);

        });

        // Runs on every creation, so the panel is always showing when the screen opens.
        displayComingSoon("We are working on the Grade Book.", "This feature will be available very soon.");
    }

    public void createNewClassBottomSheet() {

        // A new bottom sheet is built each time the button is tapped.
        BottomSheetDialog attachmentBottomSheet = new BottomSheetDialog(this);
        attachmentBottomSheet.setContentView(R.layout.new_class_grade_book_bottom_sheet);

        ImageView closeButton = attachmentBottomSheet.findViewById(R.id.close_button_class_create_bottom_sheet);
        closeButton.setOnClickListener(v -> attachmentBottomSheet.dismiss());

        ImageButton colorPickerButton = attachmentBottomSheet.findViewById(R.id.color_picker_button);
        colorPickerButton.setOnClickListener(v -> {

            // The picker shows circular swatches taken from the color_picker_colors array
            // resource, with a default color preselected.
            new MaterialColorPickerDialog.Builder(this)
                    .setTitle("Pick A Color.")
                    .setColorShape(ColorShape.CIRCLE)
                    .setDefaultColor("#CD332F")
                    .setColorRes(getResources().getIntArray(R.array.color_picker_colors))
                    .setColorListener((color, colorHex) -> {

                    })
                    .show();

        });

        attachmentBottomSheet.show();

    }

    /**
     * The empty state uses the no-data image and hides retry.
     */
    public void displayEmpty(String topText, String bottomText){

        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        informationLayoutRetryButton.setVisibility(View.GONE);
    }

    /**
     * The error state shows the retry button.
     */
    public void displayError(String topText, String bottomText){

        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        informationLayoutRetryButton.setVisibility(View.VISIBLE);
    }

    /**
     * The no-internet state also shows retry, with its own image.
     */
    public void displayNoInternet(String topText, String bottomText){

        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        informationLayoutRetryButton.setVisibility(View.VISIBLE);
    }

    /**
     * The coming-soon state reuses the error image but hides retry.
     */
    public void displayComingSoon(String topText, String bottomText){

        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        informationLayoutRetryButton.setVisibility(View.GONE);
    }

    /**
     * Only hides the panel; it does not change the list or the adapter.
     */
    public void displayData(){

        informationLayout.setVisibility(View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            this.onBackPressed();
            return true;

        }

        // Returning false leaves other items unconsumed here.
        return false;
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Reads the student's class list, stored as JSON in the user shared preferences, and shows one
 * swipeable tab of term grades per class. If no classes are stored, it shows an information panel
 * instead. onCreateView binds the preferences and views first, because setupViewPager reads them.
 * setupViewPager clears earlier child pages, parses the list, and either fills the inner adapter
 * or calls displayEmpty.
 */
package com.zentaria.myschool.activities.Student.ui.grades;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.StudentModel.StudentClassesModel;
import com.zentaria.myschool.others.UserDetails;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GradesFragment extends Fragment {
    /**
     * Replaced on every setupViewPager call, and it can be null right after parsing when nothing
     * is stored.
     */
    private ArrayList<StudentClassesModel> classesList = new ArrayList<>();
    private ViewPager viewPager;
    private SharedPreferences userPrefs;

    // Constraint Layout showing the data of student's grades.
    ConstraintLayout gradeDataLayout;

    // Linear Layout showing some sort of information.
    LinearLayout informationLayout;
    AppCompatTextView informationLayoutTopText;
    AppCompatTextView informationLayoutBottomText;
    ImageView informationLayoutImage;
    AppCompatButton informationLayoutRetryButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_student_grades, container, false);
        // The preferences must be set before setupViewPager runs, since that method reads the
        // class list from them.
        userPrefs = getActivity().getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        viewPager = root.findViewById(R.id.viewpager_student_grades_fragments);

        // Both layouts are bound before setupViewPager, because either of its branches toggles
        // their visibility.
        gradeDataLayout = root.findViewById(R.id.grade_data_layout);

        informationLayout = root.findViewById(R.id.layout_information);
        informationLayoutImage = root.findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = root.findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = root.findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = root.findViewById(R.id.information_layout_retry_button);

        informationLayoutRetryButton.setOnClickListener(v -> {

        });

        // The adapter is attached before setupWithViewPager, so the tabs take their titles (the
        // class ids) from it. In the empty case no adapter is set and no tabs appear.
        setupViewPager();

        TabLayout tabLayout = root.findViewById(R.id.tabs_student_term_grades);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to five pages on each side of the current one alive, so switching tabs among a
        // handful of classes does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(5);

        return root;
    }

    public void setupViewPager() {
        // Child pages from an earlier call are removed first, so old GradesTermDataFragment
        // instances do not stay in the child manager beside the new ones.
        clearExistingFragments();

        Gson gson = new Gson();
        String json = userPrefs.getString(UserDetails.CLASSES, "");
        Type type = new TypeToken<List<StudentClassesModel>>() {
        }.getType();
        classesList = gson.fromJson(json, type);

        // Gson yields null when no classes are stored.
        if (classesList == null || classesList.size() == 0) {
            displayEmpty();
        } else {
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
            // Each class adds one page and one tab, in stored order. For example, two stored
            // classes give two tabs, each titled by its class id and loaded with that class's id
            // and year.
            for (int i = 0; i < classesList.size(); i++) {
                adapter.addFragment(GradesTermDataFragment.newInstance(
                        classesList.get(i).getClassId(),
                        classesList.get(i).getClassYear()
                ), classesList.get(i).getClassId());
            }
            viewPager.setAdapter(adapter);
            gradeDataLayout.setVisibility(View.VISIBLE);
            informationLayout.setVisibility(View.GONE);
        }
    }

    public void displayEmpty() {
        gradeDataLayout.setVisibility(View.GONE);
        informationLayout.setVisibility(View.VISIBLE);

        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText("No Grade Data Found.");
        informationLayoutBottomText.setText("No grade data found for the student.");
        informationLayoutRetryButton.setVisibility(View.GONE);
    }

    /**
     * Only GradesTermDataFragment children are removed, so any other child fragment is left alone.
     * commitAllowingStateLoss lets the removal go through even after the host state is saved,
     * rather than throwing.
     */
    private void clearExistingFragments() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment instanceof GradesTermDataFragment) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Pages and titles are kept in two parallel lists, so index i of one matches index i of the
     * other. addFragment is the only method that adds to them.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<Fragment> fragmentsList = new ArrayList<>();
        private final ArrayList<String> titlesList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * The call order sets the tab order, and every fragment must come with its title so that
         * both lists keep the same length.
         */
        void addFragment(Fragment fragment, String title) {
            fragmentsList.add(fragment);
            titlesList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the list that parallels fragmentsList, so a position valid for getItem is also
            // valid here.
            return titlesList.get(position);
        }
    }
}

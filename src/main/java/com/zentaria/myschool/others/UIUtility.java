/*
 * Maps a grade onto three inclusive bands: high from 80, medium from 50 and low from 0. For each
 * band it returns the matching color string, color resource id, darker status-bar color id or
 * TextView style, and a grade below 0 gets each method's default. It also offers a fixed int
 * palette and a random opaque color.
 */
package com.zentaria.myschool.others;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.zentaria.myschool.R;

import java.util.Random;

public class UIUtility {
    /**
     * Public and non-final, so a write into this array is seen by every caller.
     */
    public static int[] SUBJECT_COLOR_PALETTE = {
            -494562,
            -16259893,
            -982477,
            -4609997,
            -3712833,
            -3153608,
            -13616772,
            -9461034,
            -4426491,
            -12407165,
            -9264181,
            -11445850,
            -4774901,
            -14776004,
            -2217731,
            -13588948
    };

    /**
     * Shared by all four grade methods and compared with >=, so a grade exactly on a bound joins
     * the higher band. For example, 80 is high, 79.9 is medium, 50 is medium and 49.99 is low.
     */
    private static int LOW_GRADE_MIN_VALUE = 0;
    private static int MEDIUM_GRADE_MIN_VALUE = 50;
    private static int HIGH_GRADE_MIN_VALUE = 80;

    private UIUtility() {
    }

    public static String getBackgroundColorStringFromGrade(Context context, double grade) {
        // Stays at the app color only when no band matches, which means a negative grade or NaN,
        // since NaN fails every comparison.
        String resultColor = context.getString(R.string.color_code_app);
        if (grade >= HIGH_GRADE_MIN_VALUE) {
            resultColor = context.getString(R.string.color_code_grade_high);
        } else if (grade >= MEDIUM_GRADE_MIN_VALUE) {
            resultColor = context.getString(R.string.color_code_grade_medium);
        } else if (grade >= LOW_GRADE_MIN_VALUE) {
            resultColor = context.getString(R.string.color_code_grade_low);
        }

        return resultColor;
    }

    public static int getBackgroundColorIntFromGrade(double grade) {
        // Returns a color resource id, not a color value, so the caller must resolve it.
        int resultColor = R.color.colorPrimaryLight; /*Default color*/
        if (grade >= HIGH_GRADE_MIN_VALUE) {
            resultColor = R.color.grade_high;
        } else if (grade >= MEDIUM_GRADE_MIN_VALUE) {
            resultColor = R.color.grade_medium;
        } else if (grade >= LOW_GRADE_MIN_VALUE) {
            resultColor = R.color.grade_low;
        }

        return resultColor;
    }

    public static int getStatusBarColorIntFromGrade(double grade) {
        // Uses the same bands as above, mapped to the darker variants, with colorPrimary as the
        // fallback.
        int resultColor = R.color.colorPrimary; /*Default color*/
        if (grade >= HIGH_GRADE_MIN_VALUE) {
            resultColor = R.color.grade_high_dark;
        } else if (grade >= MEDIUM_GRADE_MIN_VALUE) {
            resultColor = R.color.grade_medium_dark;
        } else if (grade >= LOW_GRADE_MIN_VALUE) {
            resultColor = R.color.grade_low_dark;
        }

        return resultColor;
    }

    public static void styleGradesView(Context context, TextView view, float grade) {
        if (grade >= HIGH_GRADE_MIN_VALUE) {
            view.setTextAppearance(context, R.style.SubjectGradeHighText);
        } else if (grade >= MEDIUM_GRADE_MIN_VALUE) {
            view.setTextAppearance(context, R.style.SubjectGradeMediumText);
        } else if (grade >= LOW_GRADE_MIN_VALUE) {
            view.setTextAppearance(context, R.style.SubjectGradeLowText);
        } else {
            // Reached for negative grades and for NaN.
            view.setTextAppearance(context, R.style.SubjectGradeDefaultText);
        }
    }
    public static int generateRandomColor() {
        // Generate random integer values for red, green, and blue components
        Random random = new Random();
        // nextInt(256) yields 0 to 255 inclusive for each channel. Alpha is fixed at 255 below, so
        // the color is always fully opaque.
        int red = random.nextInt(256);
        int green = random.nextInt(256);
        int blue = random.nextInt(256);

        // Combine the random components to create a random color
        int randomColor = Color.argb(255, red, green, blue);
        Log.d("Color", "Gen color: "+randomColor);
        return randomColor;
    }
}

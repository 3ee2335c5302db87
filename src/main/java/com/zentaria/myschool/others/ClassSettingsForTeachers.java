/*
 * Holds the string keys for a teacher's class settings, grouped into barcode and conventional
 * attendance keys plus display and announcement keys.
 */
package com.zentaria.myschool.others;

public class ClassSettingsForTeachers {
    //Helps in storing class settings for a teacher.
    public static String CLASS_SETTINGS = "class_settings";

    /**
     * Each key's value is its own name in lower case; changing a value means settings saved under
     * the old text are no longer found.
     */
    public static String CLASS_ID_BARCODE_ATTENDANCE = "class_id_barcode_attendance";
    public static String CLASS_TYPE_BARCODE_ATTENDANCE = "class_type_barcode_attendance";

    public static String CLASS_NAME_FOR_DISPLAY = "class_name_for_display";

    public static String GRADE_LEVEL_FOR_ANNOUNCEMENTS = "grade_level_for_announcements";

    /**
     * The conventional attendance keys cover term, year, subject, class and attendance type.
     */
    public static String TERM_CONVENTIONAL_ATTENDANCE = "term_conventional_attendance";
    public static String YEAR_CONVENTIONAL_ATTENDANCE = "year_conventional_attendance";
    public static String SUBJECT_NAME_FOR_DISPLAY = "subject_name_for_display";
    public static String SUBJECT_ID_CONVENTIONAL_ATTENDANCE = "subject_id_conventional_attendance";
    public static String CLASS_NAME_CONVENTIONAL_ATTENDANCE = "class_name_conventional_attendance";
    public static String CLASS_ID_CONVENTIONAL_ATTENDANCE = "class_id_conventional_attendance";
    public static String SUBJECT_ID_BARCODE_ATTENDANCE = "subject_id_barcode_attendance";
    public static String TEACHER_ID_BARCODE_ATTENDANCE = "teacher_id_barcode_attendance";
    public static String ATTENDANCE_TYPE_CONVENTIONAL_ATTENDANCE = "attendance_type_conventional_attendance";
}

/*
 * Serves two roles: a mutable holder for one selectable notification option and a set of table and
 * column names with CREATE TABLE statements for three tables that store such options. The option
 * holds a name, id, grade level and selection flag. All three tables share the id, name and
 * setting_id columns, and only the class-ids table adds a grade_level column. The SQL strings are
 * built from the column constants, so renaming a constant changes the schema.
 */
package com.zentaria.myschool.model.Notifications;

public class NotificationSettings {
    /**
     * Shared by all three statements: id becomes an autoincrementing integer key, and name is
     * declared with INTEGER type in the SQL.
     */
    public static final String TABLE_NAME_DEPARTMENTS = "notification_departments";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_SETTING_ID = "setting_id";

    public static final String TABLE_NAME_GRADE_LEVELS = "notification_grade_levels";
    public static final String TABLE_NAME_CLASS_IDS = "notification_class_ids";
    /**
     * Used only by the class-ids table; the grade-levels statement has no column of this name.
     */
    public static final String COLUMN_NAME_GRADE_LEVEL = "grade_level";

    String name;
    String id;
    String gradeLevel;
    /**
     * Boxed Boolean, so it is null until set by the setter or the four-argument constructor;
     * callers that unbox it must handle null.
     */
    Boolean isSelected;

    // Create table SQL query
    public static final String CREATE_TABLE_DEPARTMENTS =
            "CREATE TABLE " + TABLE_NAME_DEPARTMENTS + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_NAME + " INTEGER,"
                    + COLUMN_SETTING_ID + " TEXT" + ")";

    // Create table SQL query
    public static final String CREATE_TABLE_GRADE_LEVELS =
            "CREATE TABLE " + TABLE_NAME_GRADE_LEVELS + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_NAME + " INTEGER,"
                    + COLUMN_SETTING_ID + " TEXT" + ")";

    // Create table SQL query
    public static final String CREATE_TABLE_CLASS_IDS =
            "CREATE TABLE " + TABLE_NAME_CLASS_IDS + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_NAME + " INTEGER,"
                    + COLUMN_SETTING_ID + " TEXT,"
                    + COLUMN_NAME_GRADE_LEVEL + " TEXT" + ")";

    public Boolean getSelected() {
        return isSelected;
    }

    public String getId() {
        return id;
    }


    public String getName() {
        return name;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(String gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    /**
     * Leaves all four fields null, to be filled through the setters.
     */
    public NotificationSettings() {
    }

    public NotificationSettings(String name, String id, Boolean isSelected, String gradeLevel) {
        this.name = name;
        this.id = id;
        this.isSelected = isSelected;
        this.gradeLevel = gradeLevel;
    }
}

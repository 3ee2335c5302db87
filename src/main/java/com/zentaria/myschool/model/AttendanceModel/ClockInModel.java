/*
 * Records a teacher's clock-in, meaning the date, time, an image string and an optional reason,
 * both as a row of the local clocked_in_records table and as JSON through the capitalised Gson
 * keys. The table names and the JSON keys are separate, so mapping code pairs each field with its
 * column by hand.
 */
package com.zentaria.myschool.model.AttendanceModel;

import com.google.gson.annotations.SerializedName;

public class ClockInModel {
    public static final String TABLE_NAME = "clocked_in_records";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TEACHER_ID = "teacher_id";
    public static final String COLUMN_DATE_IN = "date_in";
    public static final String COLUMN_TIME_IN = "time_in";
    /**
     * The column is called image_path, while the field and the JSON key hold an image blob string.
     * The same value is named differently in the two places.
     */
    public static final String COLUMN_IMAGE_PATH = "image_path";
    public static final String COLUMN_REASON = "reason";

    /**
     * Builds the clocked_in_records DDL. teacher_id is declared INTEGER even though the Java field
     * is a String. The date and time columns are TEXT, so no date format is enforced.
     */
    public static final String CREATE_TABLE = "CREATE TABLE "
            + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_TEACHER_ID + " INTEGER,"
            + COLUMN_DATE_IN + " TEXT,"
            + COLUMN_TIME_IN + " TEXT,"
            + COLUMN_IMAGE_PATH + " TEXT,"
            + COLUMN_REASON + " TEXT"
            + ")";
    /**
     * The JSON keys start with a capital letter (TeacherID, DateIn, TimeIn, ImageBlob, Reason).
     * Gson matches them exactly, so a payload that uses other casing leaves these fields null.
     */
    @SerializedName("TeacherID")
    String teacherId;
    @SerializedName("DateIn")
    String dateIn;
    @SerializedName("TimeIn")
    String timeIn;
    @SerializedName("ImageBlob")
    String imageBlob;
    @SerializedName("Reason")
    String reason;

    /**
     * All five parameters are Strings, so swapping dateIn and timeIn, or imageBlob and reason,
     * compiles silently.
     */
    public ClockInModel(String teacherId, String dateIn, String timeIn, String imageBlob, String reason) {
        this.teacherId = teacherId;
        this.dateIn = dateIn;
        this.timeIn = timeIn;
        this.imageBlob = imageBlob;
        this.reason = reason;
    }

    /**
     * Leaves every field null. This is used when fields are filled later through the setters or by
     * Gson.
     */
    public ClockInModel() {
    }

    public String getDateIn() {
        return dateIn;
    }

    public String getImageBlob() {
        return imageBlob;
    }

    public String getReason() {
        return reason;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTimeIn() {
        return timeIn;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    public void setImageBlob(String imageBlob) {
        this.imageBlob = imageBlob;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTimeIn(String timeIn) {
        this.timeIn = timeIn;
    }
}

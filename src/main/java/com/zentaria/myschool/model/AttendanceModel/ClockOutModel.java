/*
 * Records a teacher's clock-out, meaning the date, time and optional reason, both as a row of the
 * local clocked_out_records table and as JSON under capitalised Gson keys. Unlike clock-in, it
 * holds no image.
 */
package com.zentaria.myschool.model.AttendanceModel;

import com.google.gson.annotations.SerializedName;

public class ClockOutModel {
    public static final String TABLE_NAME = "clocked_out_records";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TEACHER_ID = "teacher_id";
    public static final String COLUMN_DATE_OUT = "date_out";
    public static final String COLUMN_TIME_OUT = "time_out";
    public static final String COLUMN_REASON = "reason";

    /**
     * Builds the clocked_out_records DDL, with an autoincrement id, an INTEGER teacher_id and TEXT
     * date, time and reason columns. The Java teacherId is a String.
     */
    public static final String CREATE_TABLE = "CREATE TABLE "
            + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_TEACHER_ID + " INTEGER,"
            + COLUMN_DATE_OUT + " TEXT,"
            + COLUMN_TIME_OUT + " TEXT,"
            + COLUMN_REASON + " TEXT"
            + ")";
    /**
     * The keys TeacherID, DateOut, TimeOut and Reason must match the JSON casing exactly.
     * Otherwise Gson leaves these fields null.
     */
    @SerializedName("TeacherID")
    String teacherId;
    @SerializedName("DateOut")
    String dateOut;
    @SerializedName("TimeOut")
    String timeOut;
    @SerializedName("Reason")
    String reason;

    public String getDateOut() {
        return dateOut;
    }

    public String getReason() {
        return reason;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setDateOut(String dateOut) {
        this.dateOut = dateOut;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * All four parameters are Strings, so their order is not checked by the compiler.
     */
    public ClockOutModel(String teacherId, String dateOut, String timeOut, String reason) {
        this.teacherId = teacherId;
        this.dateOut = dateOut;
        this.timeOut = timeOut;
        this.reason = reason;
    }
    /**
     * Leaves every field null for later filling.
     */
    public ClockOutModel() {
    }
}

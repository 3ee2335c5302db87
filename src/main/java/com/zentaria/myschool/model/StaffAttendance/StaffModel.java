/*
 * Holds one staff attendance entry: teacher id, session, date, time and a modified flag, all
 * strings except the flag. The class also names the table and columns that store these entries.
 * Its CREATE TABLE statement is built from those constants, so column names and schema stay in
 * step.
 */
package com.zentaria.myschool.model.StaffAttendance;

public class StaffModel {
    /**
     * Every column, including is_modified, is declared TEXT, and there is no primary key, so the
     * schema allows duplicate entries.
     */
    public static final String TABLE_NAME = "staff_attendance_table";


    public static final String TEACHER_ID = "teacher_id";
    public static final String SESSION = "session";
    public static final String DATE = "date";
    public static final String TIME = "time";
    public static final String IS_MODIFIED = "is_modified";

    String teacherId;
    String session;
    String date;
    String time;
    /**
     * Boxed Boolean, so it can be null; its getter and setter are named getModified and
     * setModified.
     */
    Boolean isModified;

    public String getTeacherId() {
        return teacherId;
    }

    public String getSession() {
        return session;
    }

    public String getDate() {
        return date;
    }

    public Boolean getModified() {
        return isModified;
    }

    public String getTime() {
        return time;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setModified(Boolean modified) {
        isModified = modified;
    }

    public void setTime(String time) {
        this.time = time;
    }


    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + TEACHER_ID + " TEXT,"
                    + SESSION + " TEXT,"
                    + DATE + " TEXT,"
                    + TIME + " TEXT,"
                    + IS_MODIFIED + " TEXT" + ")";


    public StaffModel(String teacherId, String session, String date, String time, Boolean isModified) {
        this.teacherId = teacherId;
        this.session = session;
        this.date = date;
        this.time = time;
        this.isModified = isModified;
    }
}

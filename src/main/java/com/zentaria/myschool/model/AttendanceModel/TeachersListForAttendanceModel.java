/*
 * Holds one teacher entry of the attendance teacher list: a numeric teacher id, the name parts, a
 * user id, an attendance PIN and an email. It maps to the local teacher_list_for_attendance table
 * through the column constants and to JSON through capitalised Gson keys. The table's
 * autoincrement id is separate from teacherId.
 */
package com.zentaria.myschool.model.AttendanceModel;

import com.google.gson.annotations.SerializedName;

public class TeachersListForAttendanceModel {
    public static final String TABLE_NAME = "teacher_list_for_attendance";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TEACHER_ID = "teacher_id";
    public static final String COLUMN_FIRST_NAME = "first_name";
    public static final String COLUMN_LAST_NAME = "last_name";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_ATTENDANCE_PIN = "attendance_pin";
    /**
     * The actual column name is "column_email_address". It does not follow the plain naming of the
     * other columns, so queries must use this constant and not a guessed name.
     */
    public static final String COLUMN_EMAIL_ADDRESS = "column_email_address";

    /**
     * Builds the DDL. teacher_id is INTEGER, matching the int field, and the remaining columns are
     * TEXT. The closing parenthesis is added after the last column with no trailing comma.
     */
    public static final String CREATE_TABLE = "CREATE TABLE "
            + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_TEACHER_ID + " INTEGER,"
            + COLUMN_FIRST_NAME + " TEXT,"
            + COLUMN_LAST_NAME + " TEXT,"
            + COLUMN_USER_ID + " TEXT,"
            + COLUMN_ATTENDANCE_PIN + " TEXT,"
            + COLUMN_EMAIL_ADDRESS + " TEXT"+
            ")";
    /**
     * A primitive int, so it can never be null. It stays 0 after the no-argument constructor, and
     * when Gson reads JSON with no TeacherID key, so 0 cannot be told apart from a missing id.
     */
    @SerializedName("TeacherID")
    int teacherId;
    @SerializedName("FirstName")
    String firstName;
    @SerializedName("LastName")
    String lastName;
    @SerializedName("UserID")
    String userId;
    /**
     * The PIN is kept and stored as text, so any leading zeros survive.
     */
    @SerializedName("AttendancePin")
    String attendancePin;
    @SerializedName("EmailAddress")
    String emailAddress;

    public int getTeacherId() {
        return teacherId;
    }

    public String getAttendancePin() {
        return attendancePin;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserId() {
        return userId;
    }

    public void setAttendancePin(String attendancePin) {
        this.attendancePin = attendancePin;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The teacher id is the only int. The five Strings that follow can be swapped without any
     * compile error.
     */
    public TeachersListForAttendanceModel(int teacherId, String firstName, String lastName, String userId, String attendancePin, String emailAddress) {
        this.teacherId = teacherId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.userId = userId;
        this.attendancePin = attendancePin;
        this.emailAddress = emailAddress;
    }

    /**
     * Leaves the strings null and teacherId at 0 until the setters or Gson fill them.
     */
    public TeachersListForAttendanceModel() {
    }
}

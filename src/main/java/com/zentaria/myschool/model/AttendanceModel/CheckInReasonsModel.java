/*
 * Keeps one check-in reason string and defines the local check_in_reasons table, an autoincrement
 * id plus a TEXT reason, that such strings are stored in.
 */
package com.zentaria.myschool.model.AttendanceModel;

public class CheckInReasonsModel {
    public static final String TABLE_NAME = "check_in_reasons";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_REASON = "reason";

    /**
     * Builds "CREATE TABLE check_in_reasons(id INTEGER PRIMARY KEY AUTOINCREMENT,reason TEXT)".
     * The id column has no field on this class.
     */
    public static final String CREATE_TABLE = "CREATE TABLE "
            + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_REASON + " TEXT"
            + ")";

    String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public CheckInReasonsModel(String reason) {
        this.reason = reason;
    }
    /**
     * Leaves reason null until setReason is called.
     */
    public CheckInReasonsModel() {

    }
}

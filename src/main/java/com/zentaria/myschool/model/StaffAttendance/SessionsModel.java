/*
 * Holds one staff attendance session, made of an id and a name. It also defines the table that
 * stores sessions, with a CREATE TABLE statement built from the column constants.
 */
package com.zentaria.myschool.model.StaffAttendance;

public class SessionsModel {
    /**
     * The table has two TEXT columns and no primary key or unique constraint, so the schema
     * accepts repeated session_id values.
     */
    public static final String TABLE_NAME = "staff_attendance_sessions_table";


    public static final String SESSION_ID = "session_id";
    public static final String SESSION_NAME = "session_name";


    /**
     * Both fields are public as well as having accessors, so code can write them directly.
     */
    public String sessionId;
    public String sessionName;


    public String getSessionName() {
        return sessionName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + SESSION_ID + " TEXT,"
                    + SESSION_NAME + " TEXT" + ")";

    public SessionsModel(String sessionId, String sessionName) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
    }
}

package com.zentaria.myschool.model.AttendanceModel;

import com.google.gson.annotations.SerializedName;

/**
 * An attendance session name from the login's attendanceSettings (written from its callers).
 * Cached in prefs as Gson JSON.
 */
public class SessionModel {
    @SerializedName("session_name")
    String sessionName;

    public SessionModel(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getSessionName() {
        return sessionName;
    }
}

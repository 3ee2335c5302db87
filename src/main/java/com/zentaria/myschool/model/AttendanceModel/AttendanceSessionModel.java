/*
 * Holds whether a teacher was present for one session, with an optional reason, keyed by a session
 * attendance id and a session id.
 */
package com.zentaria.myschool.model.AttendanceModel;

public class AttendanceSessionModel {
    String sessionAttendanceId;
    String sessionId;
    String reason;
    /**
     * A boxed Boolean, so it can be null when no value was given. Code that unboxes getPresent()
     * into a primitive boolean would then throw a NullPointerException.
     */
    Boolean isPresent;

    public String getReason() {
        return reason;
    }

    public Boolean getPresent() {
        return isPresent;
    }

    public String getSessionAttendanceId() {
        return sessionAttendanceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setPresent(Boolean present) {
        isPresent = present;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSessionAttendanceId(String sessionAttendanceId) {
        this.sessionAttendanceId = sessionAttendanceId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Copies the four arguments as given, with no checks.
     */
    public AttendanceSessionModel(String sessionAttendanceId, String sessionId, String reason, Boolean isPresent) {
        this.sessionAttendanceId = sessionAttendanceId;
        this.sessionId = sessionId;
        this.reason = reason;
        this.isPresent = isPresent;
    }
}

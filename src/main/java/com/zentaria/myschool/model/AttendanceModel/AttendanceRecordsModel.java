/*
 * Holds one teacher's attendance record for a date, with optional clock-in and clock-out times, an
 * image string and a list of per-session entries. Values are only set through the constructor or
 * the setters and read back through the getters. No field is checked, so any of them may be null.
 */
package com.zentaria.myschool.model.AttendanceModel;

import java.util.ArrayList;

public class AttendanceRecordsModel {
    String attendanceId;
    String teacherId;
    String teacherName;
    String attendanceDate;
    String status;
    String clockInTime;
    String clockOutTime;
    /**
     * Per-session entries for this record. The constructor and the setter keep the very list
     * passed in, so later changes to that list made by the caller show up here too.
     */
    ArrayList<AttendanceSessionModel> attendanceSessions;
    /**
     * The image travels as a String rather than as bytes, so any encoding is applied by whoever
     * builds or reads the record.
     */
    String imageBlob;

    public ArrayList<AttendanceSessionModel> getAttendanceSessions() {
        return attendanceSessions;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getAttendanceId() {
        return attendanceId;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public String getClockOutTime() {
        return clockOutTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

    public void setAttendanceSessions(ArrayList<AttendanceSessionModel> attendanceSessions) {
        this.attendanceSessions = attendanceSessions;
    }

    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public void setClockOutTime(String clockOutTime) {
        this.clockOutTime = clockOutTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getImageBlob() {
        return imageBlob;
    }

    public void setImageBlob(String imageBlob) {
        this.imageBlob = imageBlob;
    }

    /**
     * Every parameter except the last is a String, so arguments given in the wrong order still
     * compile. Note that imageBlob comes before attendanceSessions here, although the fields are
     * assigned the other way round.
     */
    public AttendanceRecordsModel(String attendanceId, String teacherId, String teacherName, String  attendanceDate, String status, String clockInTime, String clockOutTime,String imageBlob, ArrayList<AttendanceSessionModel> attendanceSessions) {
        this.attendanceId = attendanceId;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.attendanceDate = attendanceDate;
        this.status = status;
        this.clockInTime = clockInTime;
        this.clockOutTime = clockOutTime;
        this.attendanceSessions = attendanceSessions;
        this.imageBlob = imageBlob;
    }
}

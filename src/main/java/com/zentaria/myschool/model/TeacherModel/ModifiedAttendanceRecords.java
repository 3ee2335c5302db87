/*
 * Carries one student's attendance entry in the shape Gson reads and writes. Each field has a
 * @SerializedName giving its JSON key, so Java names can differ from the keys, as with recordId
 * under "id" and the local id under "local_id". It holds the ids of the record, student, teacher
 * and subject, the week, date strings, the student's name, image URL and sex, separate AM and PM
 * statuses, and the class id as a String. Objects come either from the no-argument constructor,
 * which Gson can use, or from the full constructor, and every field also has a getter and setter.
 */
package com.zentaria.myschool.model.TeacherModel;

import com.google.gson.annotations.SerializedName;

public class ModifiedAttendanceRecords {

    /**
     * The local id travels under the key local_id, not id. The full constructor never sets it, so
     * it stays 0 until setId is called.
     */
    @SerializedName("local_id")
    int id;
    /**
     * The JSON key id lands here, not in the field named id, so changing either annotation changes
     * which value each field receives.
     */
    @SerializedName("id")
    int recordId;
    @SerializedName("studentid")
    int studentId;
    @SerializedName("week")
    int week;
    @SerializedName("teacherid")
    int teacherId;
    @SerializedName("subjectid")
    int subjectId;
    @SerializedName("uid")
    String uid;
    @SerializedName("imageUrl")
    String imageURL;
    @SerializedName("sex")
    String sex;
    @SerializedName("attendance_date")
    String attendanceDate;
    @SerializedName("date_created")
    String createdDate;
    @SerializedName("object1")
    String objectOne;
    @SerializedName("student_name")
    String studentName;
    @SerializedName("pm_status")
    String pmStatus;
    @SerializedName("am_status")
    String amStatus;
    @SerializedName("classid")
    String classId;
    /**
     * Leaves every field at its default, 0 for the ints and null for the Strings, until Gson or
     * the setters fill it.
     */
    public ModifiedAttendanceRecords(){

    }
    /**
     * Takes teacher_id before subject_id and pm_status before am_status, the reverse of
     * StudentsListForAttendanceModel's constructor. Copying values between the two types must
     * therefore match them by name, not by position.
     */
    public ModifiedAttendanceRecords(int recordId,
                                   int student_id,
                                   int week,
                                   int teacher_id,
                                   int subject_id,
                                   String uid,
                                   String imageURl,
                                   String sex,
                                   String attendanceDate,
                                   String createdDate,
                                   String objectOne,
                                   String studentName,
                                   String pm_status,
                                   String am_status,
                                   String class_id){
        this.recordId = recordId;
        this.studentId = student_id;
        this.week = week;
        this.teacherId = teacher_id;
        this.subjectId = subject_id;
        this.uid = uid;
        this.imageURL = imageURl;
        this.sex = sex;
        this.attendanceDate = attendanceDate;
        this.createdDate = createdDate;
        this.objectOne = objectOne;
        this.studentName = studentName;
        this.pmStatus = pm_status;
        this.amStatus = am_status;
        this.classId = class_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSex() {
        return sex;
    }

    public String getPmStatus() {
        return pmStatus;
    }

    public String getAmStatus() {
        return amStatus;
    }

    public String getUid() {
        return uid;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public int getWeek() {
        return week;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getObjectOne() {
        return objectOne;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getClassId() {
        return classId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPmStatus(String pmStatus) {
        this.pmStatus = pmStatus;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setAmStatus(String amStatus) {
        this.amStatus = amStatus;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setObjectOne(String objectOne) {
        this.objectOne = objectOne;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}

/*
 * Represents one student's attendance row as stored in a local SQL table, and also names that
 * table. The static constants give the table and column names, and CREATE_TABLE builds its
 * statement from those same constants, so renaming a column constant changes the schema too.
 * Instances carry the same data as ModifiedAttendanceRecords plus an isModified flag. The
 * no-argument constructor leaves everything at defaults, while the full constructor sets every
 * field except id, which only its setter changes.
 */
package com.zentaria.myschool.model.TeacherModel;

public class StudentsListForAttendanceModel {
    /**
     * Local row key matching COLUMN_ID, kept apart from recordId, which holds the record's own id.
     */
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns a boxed Boolean that is null after the no-argument constructor. Unboxing it in an if
     * test or into a boolean then throws NullPointerException.
     */
    public Boolean getModified() {
        return isModified;
    }

    public void setModified(Boolean modified) {
        isModified = modified;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    /**
     * Stored under the is_modified column, which CREATE_TABLE types as TEXT, so the Boolean must
     * be turned into text going in and parsed coming out.
     */
    Boolean isModified;
    int recordId;
    int studentId;
    int week;
    int subjectId;
    int teacherId;
    String uid;
    String imageURL;
    String sex;
    String attendanceDate;
    String createdDate;
    String objectOne;
    String studentName;
    String amStatus;

    public String getImageURL() {
        return imageURL;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getClassId() {
        return classId;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getObjectOne() {
        return objectOne;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getWeek() {
        return week;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getUid() {
        return uid;
    }

    public String getAmStatus() {
        return amStatus;
    }

    public String getPmStatus() {
        return pmStatus;
    }

    public String getSex() {
        return sex;
    }

    String pmStatus;
    String classId;

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setObjectOne(String objectOne) {
        this.objectOne = objectOne;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setAmStatus(String amStatus) {
        this.amStatus = amStatus;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setPmStatus(String pmStatus) {
        this.pmStatus = pmStatus;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public StudentsListForAttendanceModel(){

    }

    /**
     * Public so that code outside this class can use the same names CREATE_TABLE uses. Changing
     * one here no longer matches a table already created under the old name.
     */
    public static final String TABLE_NAME = "attendance_records";

    /**
     * Names the column for the id field, which is INTEGER PRIMARY KEY AUTOINCREMENT. The record_id
     * column holds the separate recordId.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_RECORD_ID = "record_id";
    public static final String COLUMN_STUDENT_ID = "student_id";
    public static final String COLUMN_WEEK = "week";
    public static final String COLUMN_SUBJECT_ID = "subject_id";
    public static final String COLUMN_TEACHER_ID = "teacher_id";
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_IMAGE_URL = "image_url";
    public static final String COLUMN_SEX = "sex";
    public static final String COLUMN_ATTENDANCE_DATE = "attendance_date";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_OBJECT_ONE = "object_one";
    public static final String COLUMN_STUDENT_NAME = "student_name";
    public static final String COLUMN_PM_STATUS = "pm_status";
    public static final String COLUMN_AM_STATUS = "am_status";
    public static final String COLUMN_CLASS_ID = "class_id";
    public static final String COLUMN_IS_MODIFIED = "is_modified";

    /**
     * Lists am_status before pm_status, the same order the full constructor takes them. No column
     * except the key has a constraint, so any of them may hold NULL; for example, a row written
     * with only student_id and week leaves every other non-key column NULL.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_RECORD_ID + " INTEGER,"
                    + COLUMN_STUDENT_ID + " INTEGER,"
                    + COLUMN_WEEK + " INTEGER,"
                    + COLUMN_SUBJECT_ID + " INTEGER,"
                    + COLUMN_TEACHER_ID + " INTEGER,"
                    + COLUMN_UID + " TEXT,"
                    + COLUMN_IMAGE_URL + " TEXT,"
                    + COLUMN_SEX + " TEXT,"
                    + COLUMN_ATTENDANCE_DATE + " TEXT,"
                    + COLUMN_CREATED_DATE + " TEXT,"
                    + COLUMN_OBJECT_ONE + " TEXT,"
                    + COLUMN_STUDENT_NAME + " TEXT,"
                    + COLUMN_AM_STATUS + " TEXT,"
                    + COLUMN_PM_STATUS + " TEXT,"
                    + COLUMN_CLASS_ID + " TEXT,"
                    + COLUMN_IS_MODIFIED + " TEXT"
                    + ")";

    /**
     * Takes subjectId before teacherId and amStatus before pmStatus, the reverse of
     * ModifiedAttendanceRecords. It leaves id at 0, while the table's id column is filled by
     * AUTOINCREMENT when no id is given.
     */
    public StudentsListForAttendanceModel(int recordId,int studentId, int week, int subjectId, int teacherId, String uid, String imageURL, String sex, String attendanceDate, String createdDate, String objectOne, String studentName, String amStatus, String pmStatus, String classId, Boolean isModified) {
        this.recordId = recordId;
        this.studentId = studentId;
        this.week = week;
        this.subjectId = subjectId;
        this.teacherId = teacherId;
        this.uid = uid;
        this.imageURL = imageURL;
        this.sex = sex;
        this.attendanceDate = attendanceDate;
        this.createdDate = createdDate;
        this.objectOne = objectOne;
        this.studentName = studentName;
        this.amStatus = amStatus;
        this.pmStatus = pmStatus;
        this.classId = classId;
        this.isModified = isModified;
    }
}

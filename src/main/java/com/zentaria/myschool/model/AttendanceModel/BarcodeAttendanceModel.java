/*
 * Describes one scanned student arrival in two forms: as a row of the local table
 * added_students_table, through the column-name constants and the CREATE_TABLE statement, and as a
 * JSON object, through the Gson @SerializedName keys on the fields. The column names and the JSON
 * keys are separate sets of names, so each place that maps between them has to pair them by hand.
 * The table has an autoincrement id that no field holds, and isSelected has no column, so the
 * selection flag never reaches the table. The column list is the same one SchoolStudentsModel uses
 * for school_students_table.
 */
package com.zentaria.myschool.model.AttendanceModel;

import com.google.gson.annotations.SerializedName;

public class BarcodeAttendanceModel {
    /**
     * Name of the local table. The COLUMN_ constants below are the exact column names that inserts
     * and queries against it need to use.
     */
    public static final String TABLE_NAME = "added_students_table";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_STUDENT_ID = "student_id";
    public static final String COLUMN_STUDENT_AVATAR = "student_avatar";
    public static final String COLUMN_STUDENT_NAME = "student_name";
    public static final String COLUMN_ARRIVAL_TIME = "student_arrival_time";
    public static final String COLUMN_ARRIVAL_DATE = "student_arrival_date";
    public static final String COLUMN_LOCATION = "location";
    public static final String COLUMN_SESSION = "session";
    public static final String COLUMN_CLASS_ID = "class_id";
    public static final String COLUMN_SUBJECT_ID = "subject_id";
    public static final String COLUMN_TEACHER_ID = "teacher_id";
    public static final String COLUMN_USER_TYPE = "user_type";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_TERM = "term";
    public static final String COLUMN_YEAR = "year";

    /**
     * Builds the DDL by concatenation, giving "CREATE TABLE added_students_table(id INTEGER
     * PRIMARY KEY AUTOINCREMENT,student_id TEXT,…,year TEXT)". Only id is numeric. Every other
     * column, including the ids, term and year, is declared TEXT. Adding a field means adding both
     * a constant and a line here, with a comma on every column but the last.
     */
    public static final String CREATE_TABLE = "CREATE TABLE "
            + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_STUDENT_ID + " TEXT,"
            + COLUMN_STUDENT_AVATAR + " TEXT,"
            + COLUMN_STUDENT_NAME + " TEXT,"
            + COLUMN_ARRIVAL_TIME + " TEXT,"
            + COLUMN_ARRIVAL_DATE + " TEXT,"
            + COLUMN_LOCATION + " TEXT,"
            + COLUMN_SESSION + " TEXT,"
            + COLUMN_CLASS_ID + " TEXT,"
            + COLUMN_SUBJECT_ID + " TEXT,"
            + COLUMN_TEACHER_ID + " TEXT,"
            + COLUMN_USER_TYPE + " TEXT,"
            + COLUMN_USER_ID + " TEXT,"
            + COLUMN_TERM + " TEXT,"
            + COLUMN_YEAR + " TEXT"
            + ")";

    /**
     * Gson reads and writes this flag under the key isSelected. It is a boxed Boolean that stays
     * null unless it is set, and no column exists for it.
     */
    @SerializedName("isSelected")
    Boolean isSelected;
    public String getStudentId() {
        return studentId;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    /**
     * Leaves every field null. This gives Gson or table-reading code an empty object to fill
     * through the setters.
     */
    public BarcodeAttendanceModel() {
    }



    public String getTerm() {
        return term;
    }

    /**
     * The JSON key is "studentid", but the column is "student_id". The two names differ, so they
     * cannot be swapped for each other.
     */
    @SerializedName("studentid")
    String studentId;

    public String getYear() {
        return year;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * The Java name is avatarURL, the JSON key is "studentAvatar" and the column is
     * "student_avatar". The same value goes by three names.
     */
    @SerializedName("studentAvatar")
    String avatarURL;

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    @SerializedName("studentName")
    String studentName;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    /**
     * The JSON keys arrivaltime and arrivaldate are written without underscores, while the
     * matching columns are student_arrival_time and student_arrival_date.
     */
    @SerializedName("arrivaltime")
    String arrivalTime;

    @SerializedName("arrivaldate")
    String arrivalDate;

    @SerializedName("location")
    String location;

    /**
     * Session, term and year are plain Strings with no format enforced. Whatever text is set here
     * is what gets stored or serialised.
     */
    @SerializedName("session")
    String session;
    @SerializedName("term")
    String term;
    @SerializedName("year")
    String year;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getLocation() {
        return location;
    }

    public String getSession() {
        return session;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSession(String session) {
        this.session = session;
    }

    /**
     * The class, subject, teacher and user ids are Strings here, and their columns are TEXT, so
     * numeric ids are stored and compared as text.
     */
    @SerializedName("classid")
    String classId;

    @SerializedName("subjectid")
    String subjectId;

    @SerializedName("teacherid")
    String teacherId;

    @SerializedName("usertype")
    String userType;

    public String getClassId() {
        return classId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @SerializedName("userid")
    String userId;

    /**
     * The parameter order differs from the field order: isSelected comes fourth, and arrivalDate
     * comes before arrivalTime. Fourteen of the fifteen parameters are Strings, so arguments
     * passed in the wrong order compile without any error.
     */
    public BarcodeAttendanceModel(String studentId, String avatarURL, String studentName, Boolean isSelected, String  arrivalDate, String arrivalTime, String location, String session,
                                  String classId,String subjectId,String teacherId,String userType,String userId,String term, String year) {
        this.isSelected = isSelected;
        this.studentId = studentId;

        this.avatarURL = avatarURL;
        this.studentName = studentName;
        this.arrivalDate = arrivalDate;
        this.arrivalTime = arrivalTime;
        this.location = location;
        this.session = session;
        this.classId = classId;
        this.subjectId = subjectId;
        this.teacherId = teacherId;
        this.userType = userType;
        this.userId = userId;
        this.term = term;
        this.year = year;
    }
}

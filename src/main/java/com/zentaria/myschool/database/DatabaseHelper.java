/*
 * Keeps the app's offline data in one local SQLite database of fifteen tables: per-class student
 * attendance rows, scanned or added students waiting to be sent, cached lists of students, staff,
 * sessions, schools, users and teachers, clock-in and clock-out entries, their reason lists, and
 * notification filters. Callers go through the public methods only; each opens the shared database
 * through SQLiteOpenHelper, which builds the schema in onCreate on first use and rebuilds it from
 * scratch in onUpgrade. Write methods turn arguments or model lists into ContentValues rows. Read
 * methods walk a Cursor into a new ArrayList of model objects. Rows sent to a server are typically
 * read, then cleared with the matching delete or reset method, so the order of those calls decides
 * what stays on the device.
 */
package com.zentaria.myschool.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zentaria.myschool.model.AttendanceModel.BarcodeAttendanceModel;
import com.zentaria.myschool.model.AttendanceModel.CheckInReasonsModel;
import com.zentaria.myschool.model.AttendanceModel.CheckoutReasonsModel;
import com.zentaria.myschool.model.AttendanceModel.ClockInModel;
import com.zentaria.myschool.model.AttendanceModel.ClockOutModel;
import com.zentaria.myschool.model.AttendanceModel.SchoolStudentsModel;
import com.zentaria.myschool.model.AttendanceModel.TeachersListForAttendanceModel;
import com.zentaria.myschool.model.Notifications.NotificationSettings;
import com.zentaria.myschool.model.SchoolsModel;
import com.zentaria.myschool.model.StaffAttendance.SessionsModel;
import com.zentaria.myschool.model.StaffAttendance.StaffModel;
import com.zentaria.myschool.model.TeacherModel.ModifiedAttendanceRecords;
import com.zentaria.myschool.model.TeacherModel.StudentsListForAttendanceModel;
import com.zentaria.myschool.model.UsersModel;

import java.util.ArrayList;

/**
 * One helper instance owns all tables, so every module reads and writes the same file; the methods
 * hold no state of their own beyond what SQLiteOpenHelper keeps, and each call fetches the
 * database again rather than caching it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this number with the one stored in the file; raising it, say from
     * 39 to 40, makes the next open run onUpgrade, which drops every table, so any rows not yet
     * sent are lost on devices that update.
     */
    private static final int DATABASE_VERSION = 39;
    /**
     * Name of the database file inside the app's private storage; any helper built with the same
     * name and version opens the same file and sees the same rows.
     */
    private static final String DATABASE_NAME = "my_school_db";

    /*
        attendance_records : student attendance records for the day
        added_students_table : students records added to the app to take their attendance
        school_students_table : all students in the app
        staff_attendance_table : all teachers to enable staff attendance
        teacher_list_for_attendance : teacher list for attendance of teachers(not to confuse with above)
        clocked_in_records : all clocked in attendance
        clocked_out_records : all clocked out attendance
        check_in_reasons : reasons to clock in
        check_out_reasons : reasons to clock out
     */

    public DatabaseHelper(Context context) {
        // The null cursor factory selects the default Cursor type; nothing is opened here, because
        // the file is created or upgraded only on the first getReadableDatabase or
        // getWritableDatabase call made by one of the methods below.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Runs only when the database file does not exist yet, or again from onUpgrade after all
     * tables are dropped. Tables without a declared primary key, such as staff_attendance_table,
     * schools_list and users_list, still get SQLite's hidden rowid but accept duplicate rows, so
     * repeated inserts of the same data pile up.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {  // onCreate enables you create table in the DB
        // Create the tables

        String CREATE_RECORDS_TABLE = "CREATE TABLE attendance_records" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," + // Define a primary key id column
                "record_id INTEGER," +
                "student_id INTEGER," +
                "week INTEGER," +
                "subject_id INTEGER," +
                "teacher_id INTEGER," +
                "uid TEXT," +
                "image_url TEXT," +
                "sex TEXT," +
                "attendance_date TEXT," +
                "created_date TEXT," +
                "object_one TEXT," +
                "student_name TEXT," +
                "am_status TEXT," +
                "pm_status TEXT," +
                "class_id TEXT," +
                "is_modified TEXT" +
                ")";


        // Every column is TEXT, so ids passed as numbers come back as strings; user_type records
        // which add method wrote the row ("Attendance" or "Teacher"), and columns that the chosen
        // method does not set stay NULL.
        String CREATE_ADDED_STUDENTS_TABLE = "CREATE TABLE added_students_table" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," + // Define a primary key id column
                "student_id TEXT," +
                "student_avatar TEXT," +
                "student_name TEXT," +
                "student_arrival_time TEXT," +
                "student_arrival_date TEXT," +
                "location TEXT," +
                "session TEXT," +
                "class_id TEXT," +
                "subject_id TEXT," +
                "teacher_id TEXT," +
                "user_type TEXT," +
                "user_id TEXT," +
                "term TEXT," +
                "year TEXT" +
                ")";

        // Same column layout as added_students_table, but addAllSchoolStudentsToDatabase fills
        // only student_id, student_avatar and student_name, leaving the rest NULL.
        String CREATE_SCHOOL_STUDENTS_TABLE = "CREATE TABLE school_students_table" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," + // Define a primary key id column
                "student_id TEXT," +
                "student_avatar TEXT," +
                "student_name TEXT," +
                "student_arrival_time TEXT," +
                "student_arrival_date TEXT," +
                "location TEXT," +
                "session TEXT," +
                "class_id TEXT," +
                "subject_id TEXT," +
                "teacher_id TEXT," +
                "user_type TEXT," +
                "user_id TEXT," +
                "term TEXT," +
                "year TEXT" +
                ")";

        // No key column here: modifyStaffRecord finds rows by teacher_id alone, so all rows
        // sharing a teacher_id are updated together.
        String CREATE_STAFF_ATTENDANCE_TABLE = "CREATE TABLE staff_attendance_table" +
                "(" +
                "teacher_id TEXT," +
                "session TEXT," +
                "date TEXT," +
                "time TEXT," +
                "is_modified TEXT" +
                ")";


        String CREATE_STAFF_ATTENDANCE_SESSIONS_TABLE = "CREATE TABLE staff_attendance_sessions_table" +
                "(" +
                "session_id TEXT," +
                "session_name TEXT" +
                ")";

        String CREATE_SCHOOLS_TABLE = "CREATE TABLE schools_list" +
                "(" +
                "id TEXT," +
                "name TEXT" +
                ")";

        String CREATE_USERS_TABLE = "CREATE TABLE users_list" +
                "(" +
                "id TEXT," +
                "name TEXT" +
                ")";

        // teacher_id has INTEGER affinity, so the text ids passed to uniqueIdExists,
        // getAttendancePinByUniqueId and validatePin are compared as numbers; for example "105"
        // matches a stored 105.
        String CREATE_TEACHERS_FOR_ATTENDANCE_TABLE = "CREATE TABLE teacher_list_for_attendance" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "teacher_id INTEGER," +
                "first_name TEXT," +
                "last_name TEXT," +
                "user_id TEXT," +
                "attendance_pin TEXT," +
                "column_email_address TEXT" +
                ")";

        // image_path holds whatever string insertClockIn receives as image_blob; teacher_id is
        // INTEGER, so a numeric text id such as "12" is stored as the number 12 and read back by
        // getString as "12".
        String CREATE_CLOCKED_IN_RECORDS_TABLE = "CREATE TABLE clocked_in_records" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "teacher_id INTEGER," +
                "date_in TEXT," +
                "time_in TEXT," +
                "image_path TEXT," +
                "reason TEXT" +
                ")";

        // Same shape as clocked_in_records but with no image column.
        String CREATE_CLOCKED_OUT_RECORDS_TABLE = "CREATE TABLE clocked_out_records" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "teacher_id INTEGER," +
                "date_out TEXT," +
                "time_out TEXT," +
                "reason TEXT" +
                ")";

        String CREATE_CHECK_IN_REASONS_TABLE = "CREATE TABLE check_in_reasons" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "reason TEXT" +
                ")";
        String CREATE_CHECK_OUT_REASONS_TABLE = "CREATE TABLE check_out_reasons" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "reason TEXT" +
                ")";
        // name has INTEGER affinity, so text that reads as a whole number is stored as a number; a
        // name of "07" is saved as 7 and comes back from getString as "7", while a non-numeric
        // name stays text unchanged.
        String CREATE_NOTIFICATION_CLASS_IDS_TABLE = "CREATE TABLE notification_class_ids" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name INTEGER," +
                "setting_id TEXT," +
                "grade_level TEXT" +
                ")";

        String CREATE_NOTIFICATION_GRADE_LEVELS_TABLE = "CREATE TABLE notification_grade_levels" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name INTEGER," +
                "setting_id TEXT" +
                ")";

        String CREATE_NOTIFICATION_DEPARTMENTS_TABLE = "CREATE TABLE notification_departments" +
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name INTEGER," +
                "setting_id TEXT" +
                ")";

        // execute the commands
        db.execSQL(CREATE_RECORDS_TABLE);
        // No table refers to another, so the order of these CREATE statements does not matter; any
        // of them failing throws out of onCreate and the open fails.
        db.execSQL(CREATE_ADDED_STUDENTS_TABLE);
        db.execSQL(CREATE_SCHOOL_STUDENTS_TABLE);
        db.execSQL(CREATE_STAFF_ATTENDANCE_TABLE);
        db.execSQL(CREATE_STAFF_ATTENDANCE_SESSIONS_TABLE);
        db.execSQL(CREATE_SCHOOLS_TABLE);
        db.execSQL(CREATE_USERS_TABLE);
        db.execSQL(CREATE_TEACHERS_FOR_ATTENDANCE_TABLE);
        db.execSQL(CREATE_CLOCKED_IN_RECORDS_TABLE);
        db.execSQL(CREATE_CLOCKED_OUT_RECORDS_TABLE);
        db.execSQL(CREATE_CHECK_IN_REASONS_TABLE);
        db.execSQL(CREATE_CHECK_OUT_REASONS_TABLE);
        db.execSQL(CREATE_NOTIFICATION_CLASS_IDS_TABLE);
        db.execSQL(CREATE_NOTIFICATION_GRADE_LEVELS_TABLE);
        db.execSQL(CREATE_NOTIFICATION_DEPARTMENTS_TABLE);
    }


    /**
     * Whatever the old and new versions are, every table is dropped and onCreate rebuilds the
     * empty schema, so there is no per-version migration and all cached and pending rows are
     * discarded on any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // IF EXISTS keeps the upgrade from failing when an older file never had one of these
        // tables, so a table list that grows between versions still upgrades.
        String DROP_RECORDS_TABLE = "DROP TABLE IF EXISTS attendance_records";
        String DROP_ADDED_STUDENTS_TABLE = "DROP TABLE IF EXISTS added_students_table";
        String DROP_SCHOOL_STUDENTS_TABLE = "DROP TABLE IF EXISTS school_students_table";
        String DROP_STAFF_ATTENDANCE_TABLE = "DROP TABLE IF EXISTS staff_attendance_table";
        String DROP_STAFF_ATTENDANCE_SESSIONS_TABLE = "DROP TABLE IF EXISTS staff_attendance_sessions_table";
        String DROP_SCHOOLS_TABLE = "DROP TABLE IF EXISTS schools_list";
        String DROP_USERS_TABLE = "DROP TABLE IF EXISTS users_list";
        String DROP_TEACHERS_FOR_ATTENDANCE_TABLE = "DROP TABLE IF EXISTS teacher_list_for_attendance";
        String DROP_CLOCKED_IN_RECORDS_TABLE = "DROP TABLE IF EXISTS clocked_in_records";
        String DROP_CLOCKED_OUT_RECORDS_TABLE = "DROP TABLE IF EXISTS clocked_out_records";
        String DROP_CHECK_IN_REASONS_TABLE = "DROP TABLE IF EXISTS check_in_reasons";
        String DROP_CHECK_OUT_REASONS_TABLE = "DROP TABLE IF EXISTS check_out_reasons";
        String DROP_NOTIFICATION_CLASS_IDS_TABLE = "DROP TABLE IF EXISTS notification_class_ids";
        String DROP_NOTIFICATION_GRADE_LEVELS_TABLE = "DROP TABLE IF EXISTS notification_grade_levels";
        String DROP_NOTIFICATION_DEPARTMENTS_TABLE = "DROP TABLE IF EXISTS notification_departments";

        db.execSQL(DROP_RECORDS_TABLE);
        db.execSQL(DROP_ADDED_STUDENTS_TABLE);
        db.execSQL(DROP_SCHOOL_STUDENTS_TABLE);
        db.execSQL(DROP_STAFF_ATTENDANCE_TABLE);
        db.execSQL(DROP_STAFF_ATTENDANCE_SESSIONS_TABLE);
        db.execSQL(DROP_SCHOOLS_TABLE);
        db.execSQL(DROP_USERS_TABLE);
        db.execSQL(DROP_TEACHERS_FOR_ATTENDANCE_TABLE);
        db.execSQL(DROP_CLOCKED_IN_RECORDS_TABLE);
        db.execSQL(DROP_CLOCKED_OUT_RECORDS_TABLE);
        db.execSQL(DROP_CHECK_IN_REASONS_TABLE);
        db.execSQL(DROP_CHECK_OUT_REASONS_TABLE);
        db.execSQL(DROP_NOTIFICATION_CLASS_IDS_TABLE);
        db.execSQL(DROP_NOTIFICATION_GRADE_LEVELS_TABLE);
        db.execSQL(DROP_NOTIFICATION_DEPARTMENTS_TABLE);
        // Recreating the tables right after the drops leaves the file in the same state as a fresh
        // install.
        onCreate(db);

    }



    /*
    -----------------------------------------------------------------------------------------------
                          ATTENDANCE RECORDS TABLE METHODS (ATTENDANCE MODULE)
    ------------------------------------------------------------------------------------------------
     */

    public long insertAttendanceRecord(int record_id, int student_id, int week, int subject_id, int teacher_id, String uid,
                                       String image_url, String sex, String date, String created_date, String object_one,
                                       String student_name, String am_status, String pm_status, String class_id, Boolean isModified){

        // Inserts one attendance row for later offline display and editing; the local id column is
        // assigned by SQLite and differs from the record_id argument.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("record_id", record_id);
        values.put("student_id", student_id);
        values.put("week", week);
        values.put("subject_id", subject_id);
        values.put("teacher_id", teacher_id);
        values.put("uid", uid);
        values.put("image_url", image_url);
        values.put("sex", sex);
        values.put("attendance_date", date);
        values.put("created_date", created_date);
        values.put("object_one", object_one);
        values.put("student_name", student_name);
        values.put("am_status", am_status);
        values.put("pm_status", pm_status);
        values.put("class_id", class_id);
        // ContentValues binds a Boolean as the integer 1 or 0, and the TEXT column stores it as
        // "1" or "0"; passing null stores NULL instead.
        values.put("is_modified", isModified);



        // SQLiteDatabase.insert returns the new row's local id, or -1 if the row could not be
        // inserted; that local id is the one the modify methods take.
        return db.insert("attendance_records", null, values);
    }


    /**
     * Returns the rows of one class, subject and date, each with its local id set, so the caller
     * can later pass that id to modifyAMStatus, modifyPMStatus or modifyBothAmPm.
     */
    public ArrayList<StudentsListForAttendanceModel> fetchStudentsListOffline(String atdn_date, String class_id,  int sbjt_id) {

        ArrayList<StudentsListForAttendanceModel> list = new ArrayList<>();


        String[] projection = {
                "id",
                "record_id",
                "student_id",
                "week",
                "subject_id",
                "teacher_id",
                "uid",
                "image_url",
                "sex",
                "attendance_date",
                "created_date",
                "object_one",
                "student_name",
                "am_status",
                "pm_status",
                "class_id",
                "is_modified"
        };

        String selection = "attendance_date=? and class_id=? and subject_id=?";
        // The int subject id becomes text, e.g. 7 becomes "7"; because subject_id has INTEGER
        // affinity, SQLite converts the bound "7" to the number 7 before comparing, so stored
        // integer ids still match.
        String[] selectionArgs = { atdn_date, class_id, sbjt_id + ""};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                "attendance_records",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );

        // When nothing matches, moveToFirst returns false, the loop is skipped, and an empty list
        // is returned rather than null.
        if (cursor.moveToFirst()) {
            do {

                StudentsListForAttendanceModel obj = new StudentsListForAttendanceModel();

                obj.setId(cursor.getInt(cursor.getColumnIndex("id")));
                obj.setRecordId(cursor.getInt(cursor.getColumnIndex("record_id")));
                obj.setStudentId(cursor.getInt(cursor.getColumnIndex("student_id")));
                obj.setWeek((cursor.getInt(cursor.getColumnIndex("week"))));
                obj.setSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
                obj.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                obj.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                obj.setImageURL(cursor.getString(cursor.getColumnIndex("image_url")));
                obj.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                obj.setAttendanceDate(cursor.getString(cursor.getColumnIndex("attendance_date")));
                obj.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                obj.setObjectOne(cursor.getString(cursor.getColumnIndex("object_one")));
                obj.setStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                obj.setAmStatus(cursor.getString(cursor.getColumnIndex("am_status")));
                obj.setPmStatus(cursor.getString(cursor.getColumnIndex("pm_status")));
                obj.setClassId(cursor.getString(cursor.getColumnIndex("class_id")));
                // Only the exact text "0" (any case) maps to not modified; "1" or any other stored
                // text maps to modified, matching how a Boolean false was written as 0.
                String isModified = cursor.getString(cursor.getColumnIndex("is_modified"));
                if(isModified.equalsIgnoreCase("0")){
                    obj.setModified(false);
                }else{
                    obj.setModified(true);
                }

                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * Matches on the local id column, not the record_id column, despite the parameter name; the
     * value must come from getId of a fetched row. Returns the number of rows changed, 0 when no
     * row has that id.
     */
    public int modifyAMStatus(String am_status, Boolean is_modified, int record_id){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("am_status", am_status);
        values.put("is_modified", is_modified);

        // updating row
        return db.update("attendance_records", values, "id=?",
                new String[]{String.valueOf(record_id)});
    }


    /**
     * Same update path as modifyAMStatus but writes only pm_status, leaving am_status as it was.
     */
    public int modifyPMStatus(String pm_status, Boolean is_modified, int record_id){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("pm_status", pm_status);
        values.put("is_modified", is_modified);

        // updating row
        return db.update("attendance_records", values, "id=?",
                new String[]{String.valueOf(record_id)});
    }


    /**
     * Writes both statuses and the flag in one update, so the row never holds one new and one old
     * status between two calls.
     */
    public int modifyBothAmPm(String am_status, String pm_status, Boolean is_modified, int record_id){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("pm_status", pm_status);
        values.put("am_status", am_status);
        values.put("is_modified", is_modified);

        // updating row
        return db.update("attendance_records", values, "id=?",
                new String[]{String.valueOf(record_id)});
    }


    /**
     * Picks rows whose is_modified text is "1" for one class, across every date and subject; the
     * local id column is not selected, so the returned objects carry no id for
     * resetModifiedRecords.
     */
    public ArrayList<StudentsListForAttendanceModel> fetchModifiedAttendanceRecords(String class_id) {

        ArrayList<StudentsListForAttendanceModel> list = new ArrayList<>();


        String[] projection = {
                "record_id",
                "student_id",
                "week",
                "subject_id",
                "teacher_id",
                "uid",
                "image_url",
                "sex",
                "attendance_date",
                "created_date",
                "object_one",
                "student_name",
                "am_status",
                "pm_status",
                "class_id",
                "is_modified"
        };

        String selection = "is_modified=? and class_id=?";
        // "1" is the text that a Boolean true becomes in the TEXT column, so rows saved with true
        // match and rows saved with false ("0") or NULL do not.
        String[] selectionArgs = { "1", class_id};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                "attendance_records",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );

        if (cursor.moveToFirst()) {
            do {

                StudentsListForAttendanceModel obj = new StudentsListForAttendanceModel();

                obj.setRecordId(cursor.getInt(cursor.getColumnIndex("record_id")));
                obj.setStudentId(cursor.getInt(cursor.getColumnIndex("student_id")));
                obj.setWeek((cursor.getInt(cursor.getColumnIndex("week"))));
                obj.setSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
                obj.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                obj.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                obj.setImageURL(cursor.getString(cursor.getColumnIndex("image_url")));
                obj.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                obj.setAttendanceDate(cursor.getString(cursor.getColumnIndex("attendance_date")));
                obj.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                obj.setObjectOne(cursor.getString(cursor.getColumnIndex("object_one")));
                obj.setStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                obj.setAmStatus(cursor.getString(cursor.getColumnIndex("am_status")));
                obj.setPmStatus(cursor.getString(cursor.getColumnIndex("pm_status")));
                obj.setClassId(cursor.getString(cursor.getColumnIndex("class_id")));
                // Set directly instead of read from the cursor, because the WHERE clause already
                // admits only rows flagged "1".
                obj.setModified(true);

                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }


    /**
     * Same filter as fetchModifiedAttendanceRecords, but it fills the local id, which is what
     * resetModifiedRecords needs after the changes have been handled; the modified flag is not
     * copied onto the model.
     */
    public ArrayList<ModifiedAttendanceRecords> fetchAllModified(String class_id) {

        ArrayList<ModifiedAttendanceRecords> list = new ArrayList<>();


        String[] projection = {
                "id",
                "record_id",
                "student_id",
                "week",
                "subject_id",
                "teacher_id",
                "uid",
                "image_url",
                "sex",
                "attendance_date",
                "created_date",
                "object_one",
                "student_name",
                "am_status",
                "pm_status",
                "class_id",
                "is_modified"
        };

        String selection = "is_modified=? and class_id=?";
        String[] selectionArgs = { "1", class_id};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                "attendance_records",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );

        if (cursor.moveToFirst()) {
            do {

                ModifiedAttendanceRecords obj = new ModifiedAttendanceRecords();

                obj.setId(cursor.getInt(cursor.getColumnIndex("id")));
                obj.setRecordId(cursor.getInt(cursor.getColumnIndex("record_id")));
                obj.setStudentId(cursor.getInt(cursor.getColumnIndex("student_id")));
                obj.setWeek((cursor.getInt(cursor.getColumnIndex("week"))));
                obj.setSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
                obj.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                obj.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                obj.setImageURL(cursor.getString(cursor.getColumnIndex("image_url")));
                obj.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                obj.setAttendanceDate(cursor.getString(cursor.getColumnIndex("attendance_date")));
                obj.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                obj.setObjectOne(cursor.getString(cursor.getColumnIndex("object_one")));
                obj.setStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                obj.setAmStatus(cursor.getString(cursor.getColumnIndex("am_status")));
                obj.setPmStatus(cursor.getString(cursor.getColumnIndex("pm_status")));
                obj.setClassId(cursor.getString(cursor.getColumnIndex("class_id")));
                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }


    /**
     * Writes false, stored as "0", so the row drops out of the "is_modified=?" = "1" queries; id
     * is the local id from fetchAllModified, and the return value is the count of rows updated.
     */
    public int resetModifiedRecords(int id){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_modified", false);

        // updating row
        return db.update("attendance_records", values, "id=?",
                new String[]{String.valueOf(id)});
    }



    /**
     * Empties attendance_records for every class, then closes the database; the next method call
     * reopens it through getWritableDatabase or getReadableDatabase.
     */
    public void deleteStudentsListOffline() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from attendance_records");
        db.close();
    }

    /**
     * Removes the attendance rows of one class only, so other classes keep their unsaved edits.
     */
    public void deleteStudentsListOffline(String class_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("attendance_records", "class_id=?", new String[]{class_id});
        db.close();
    }






    /*
    -----------------------------------------------------------------------------------------------
                          ADDED STUDENTS TABLE METHODS (ATTENDANCE MODULE)
    ------------------------------------------------------------------------------------------------
     */

    public Boolean checkExistingAddedStudent(String student_id) {
        // A null id returns false without touching the database, because a null selection argument
        // cannot be bound.
        if (student_id == null) {
            return false;
        }
        // query data
        String Query = "SELECT student_id FROM added_students_table WHERE student_id=?";
        // Counts matching rows only; duplicates in added_students_table still give true, and the
        // cursor is closed on both branches before returning.
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, new String[]{student_id});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
        }
        return false;
    }



    /**
     * Adds a scanned student marked with user_type "Attendance"; class_id, subject_id, teacher_id,
     * term and year stay NULL for these rows.
     */
    public long addStudentToDatabase(String student_id, String student_avatar, String student_name,
                                     String student_arrival_date, String student_arrival_time, String location,
                                     String session, String user_id) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("student_id", student_id);
        values.put("student_avatar", student_avatar);
        values.put("student_name", student_name);
        values.put("student_arrival_date", student_arrival_date);
        values.put("student_arrival_time", student_arrival_time);
        values.put("location", location);
        values.put("session", session);
        values.put("user_id", user_id);
        values.put("user_type", "Attendance");

        return db.insert("added_students_table", null, values);
    }



    /**
     * Adds a student for a subject lesson, marked "Teacher", with teacher, subject, class, term
     * and year filled so fetchStudentsToUpload can pass them on.
     */
    public long addSubjectStudentToDatabase(String student_id, String student_avatar, String student_name,
                                     String student_arrival_date, String student_arrival_time, String location,
                                     String session, String user_id, String teacher_id, String subject_id,
                                            String class_id, String term, String year) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("student_id", student_id);
        values.put("student_avatar", student_avatar);
        values.put("student_name", student_name);
        values.put("student_arrival_date", student_arrival_date);
        values.put("student_arrival_time", student_arrival_time);
        values.put("location", location);
        values.put("session", session);
        values.put("user_id", user_id);
        values.put("user_type", "Teacher");
        values.put("teacher_id", teacher_id);
        values.put("subject_id", subject_id);
        values.put("class_id", class_id);
        values.put("term", term);
        values.put("year", year);

        return db.insert("added_students_table", null, values);
    }



    /**
     * Also marked "Teacher", but only class_id is added, so teacher_id, subject_id, term and year
     * stay NULL; readers can tell home-room rows from subject rows only by those NULLs.
     */
    public long addHomeRoomStudentToDatabase(String student_id, String student_avatar, String student_name,
                                            String student_arrival_date, String student_arrival_time, String location,
                                            String session, String user_id, String class_id) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("student_id", student_id);
        values.put("student_avatar", student_avatar);
        values.put("student_name", student_name);
        values.put("student_arrival_date", student_arrival_date);
        values.put("student_arrival_time", student_arrival_time);
        values.put("location", location);
        values.put("session", session);
        values.put("user_id", user_id);
        values.put("user_type", "Teacher");
        values.put("class_id", class_id);

        return db.insert("added_students_table", null, values);
    }



    /**
     * Returns every added student, newest first, since id grows with each insert; for example rows
     * with ids 1, 2 and 3 come back as 3, 2, 1.
     */
    public ArrayList<SchoolStudentsModel> fetchAddedStudents() {

        ArrayList<SchoolStudentsModel> list = new ArrayList<>();

        // query data
        String Query = "SELECT  * FROM added_students_table ORDER BY id DESC";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                SchoolStudentsModel schoolStudentsModel = new SchoolStudentsModel();
                schoolStudentsModel.setStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                schoolStudentsModel.setAvatarURL(cursor.getString(cursor.getColumnIndex("student_avatar")));
                schoolStudentsModel.setStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                schoolStudentsModel.setArrivalTime(cursor.getString(cursor.getColumnIndex("student_arrival_time")));
                schoolStudentsModel.setArrivalDate(cursor.getString(cursor.getColumnIndex("student_arrival_date")));
                schoolStudentsModel.setLocation(cursor.getString(cursor.getColumnIndex("location")));
                schoolStudentsModel.setSession(cursor.getString(cursor.getColumnIndex("session")));
                // Every fetched student starts unselected, so selection state is never stored in
                // the table.
                schoolStudentsModel.setSelected(false);

                list.add(schoolStudentsModel);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }


    /**
     * Appends one row per model without deleting first, so calling it twice with the same list
     * leaves two copies of each student unless deleteAllSchoolStudents runs in between; each
     * insert commits on its own and its return value is not checked.
     */
    public void addAllSchoolStudentsToDatabase(ArrayList<SchoolStudentsModel> allStudentsData) {

        SQLiteDatabase db = this.getWritableDatabase();

        for(int i = 0; i < allStudentsData.size(); i++) {

            ContentValues values = new ContentValues();
            values.put("student_id", allStudentsData.get(i).getStudentId());
            values.put("student_avatar", allStudentsData.get(i).getAvatarURL());
            values.put("student_name", allStudentsData.get(i).getStudentName());
            db.insert("school_students_table", null, values);
        }

    }


    /**
     * Clears the cached school student list and closes the database; the next call reopens it.
     */
    public void deleteAllSchoolStudents() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from school_students_table");
        db.close();
    }




    /*
    -----------------------------------------------------------------------------------------------
                          SCHOOL STUDENTS TABLE METHODS  (ATTENDANCE MODULE)
    ------------------------------------------------------------------------------------------------
     */

    public Boolean checkExistingSchoolStudents () {
        // query data
        String queryString = "SELECT * FROM school_students_table";
        // Returns true as soon as the table has any row, which tells a caller whether the student
        // cache was already filled.
        Cursor cursor = this.getReadableDatabase().rawQuery(queryString, null);
        if (cursor.getCount() > 0){
            cursor.close();
            return true;
        }else{
            cursor.close();
        }
        return false;
    }


    /**
     * Rows come back in SQLite's natural order, with no ORDER BY; only the three columns filled by
     * addAllSchoolStudentsToDatabase are read.
     */
    public ArrayList<SchoolStudentsModel> fetchAllSchoolStudents() {

        ArrayList<SchoolStudentsModel> list = new ArrayList<>();

        // query data
        String Query = "SELECT  * FROM school_students_table";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                SchoolStudentsModel schoolStudentsModel = new SchoolStudentsModel();
                schoolStudentsModel.setStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                schoolStudentsModel.setAvatarURL(cursor.getString(cursor.getColumnIndex("student_avatar")));
                schoolStudentsModel.setStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                schoolStudentsModel.setSelected(false);

                list.add(schoolStudentsModel);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }




    /*
    -----------------------------------------------------------------------------------------------
                          ADDED STUDENTS UPLOAD METHODS (ATTENDANCE MODULE)
    ------------------------------------------------------------------------------------------------
     */

    public ArrayList<BarcodeAttendanceModel> fetchStudentsToUpload() {

        // Reads the same table as fetchAddedStudents, newest first, but also copies class,
        // subject, teacher, user type and user id, which are NULL for rows added with user_type
        // "Attendance".
        ArrayList<BarcodeAttendanceModel> list = new ArrayList<>();

        // query data
        String Query = "SELECT  * FROM added_students_table ORDER BY id DESC";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                BarcodeAttendanceModel barcodeAttendanceModel = new BarcodeAttendanceModel();
                barcodeAttendanceModel.setStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                barcodeAttendanceModel.setAvatarURL(cursor.getString(cursor.getColumnIndex("student_avatar")));
                barcodeAttendanceModel.setStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                barcodeAttendanceModel.setArrivalTime(cursor.getString(cursor.getColumnIndex("student_arrival_time")));
                barcodeAttendanceModel.setArrivalDate(cursor.getString(cursor.getColumnIndex("student_arrival_date")));
                barcodeAttendanceModel.setLocation(cursor.getString(cursor.getColumnIndex("location")));
                barcodeAttendanceModel.setSession(cursor.getString(cursor.getColumnIndex("session")));
                barcodeAttendanceModel.setClassId(cursor.getString(cursor.getColumnIndex("class_id")));
                barcodeAttendanceModel.setSubjectId(cursor.getString(cursor.getColumnIndex("subject_id")));
                barcodeAttendanceModel.setTeacherId(cursor.getString(cursor.getColumnIndex("teacher_id")));
                barcodeAttendanceModel.setUserType(cursor.getString(cursor.getColumnIndex("user_type")));
                barcodeAttendanceModel.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                barcodeAttendanceModel.setSelected(false);

                list.add(barcodeAttendanceModel);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }


    /**
     * Clears added_students_table, the queue read by fetchStudentsToUpload; attendance_records is
     * untouched by this method.
     */
    public void deleteAllAttendanceRecords() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from added_students_table");
        db.close();
    }




    /*
    -----------------------------------------------------------------------------------------------
                          SATFF ATTENDANCE TABLE METHODS (STAFF ATTENDANCE MODULE)
    ------------------------------------------------------------------------------------------------
     */

    public void addAllTeachersForStaffAttendance(ArrayList<StaffModel> allData) {

        // Appends one staff attendance row per model and keeps the model's is_modified value as
        // given; existing rows are not removed first, so deleteAllStaffAttendanceRecords is the
        // way to replace the set.
        SQLiteDatabase db = this.getWritableDatabase();

        for(int i = 0; i < allData.size(); i++) {

            ContentValues values = new ContentValues();
            values.put("teacher_id", allData.get(i).getTeacherId());
            values.put("session", allData.get(i).getSession());
            values.put("date", allData.get(i).getDate());
            values.put("time", allData.get(i).getTime());
            values.put("is_modified", allData.get(i).getModified());
            db.insert("staff_attendance_table", null, values);
        }

    }



    /**
     * Updates every row whose teacher_id matches, whatever its current date or session, and sets
     * is_modified to true (stored as "1"); returns the number of rows changed, 0 for an unknown
     * teacher.
     */
    public int modifyStaffRecord(String teacher_id, String date, String time, String session) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("time", time);
        values.put("session", session);
        values.put("is_modified", true);


        // updating row
        return db.update("staff_attendance_table", values, "teacher_id=?",
                new String[]{"" + teacher_id});
    }



    /**
     * Clears all staff attendance rows and closes the database; it reopens on the next call.
     */
    public void deleteAllStaffAttendanceRecords() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from staff_attendance_table");
        db.close();
    }



    /*
    -------------------------------------------------------------------------------------------------
                          SATFF ATTENDANCE SESSIONS TABLE METHODS (STAFF ATTENDANCE MODULE)
    -------------------------------------------------------------------------------------------------
     */

    public void addAllSessionsForStaffAttendance(ArrayList<SessionsModel> allData) {

        // Appends sessions without clearing; deleteAllSessions must run first to avoid duplicates.
        SQLiteDatabase db = this.getWritableDatabase();

        for(int i = 0; i < allData.size(); i++) {

            ContentValues values = new ContentValues();
            values.put("session_id", allData.get(i).getSessionId());
            values.put("session_name", allData.get(i).getSessionName());
            db.insert("staff_attendance_sessions_table", null, values);
        }

    }


    public void deleteAllSessions() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from staff_attendance_sessions_table");
        db.close();
    }



    /*
    -----------------------------------------------------------------------------------------------
                          SCHOOLS TABLE METHODS (SCHOOL MODULE)
    ------------------------------------------------------------------------------------------------
     */

    public void addAllSchools(ArrayList<SchoolsModel> allData) {

        // Appends one row per school; the table has no key, so the same id can be stored twice if
        // deleteAllSchools is skipped.
        SQLiteDatabase db = this.getWritableDatabase();

        for(int i = 0; i < allData.size(); i++) {

            ContentValues values = new ContentValues();
            values.put("id", allData.get(i).getId());
            values.put("name", allData.get(i).getName());
            db.insert("schools_list", null, values);
        }

    }


    public void deleteAllSchools() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from schools_list");
        db.close();
    }


    /*
    -----------------------------------------------------------------------------------------------
                          USERS TABLE METHODS (STAFF ATTENDANCE MODULE)
    ------------------------------------------------------------------------------------------------
     */

    public void addAllUsersForLogin(ArrayList<UsersModel> allData) {

        // Same append-only pattern as addAllSchools, for the users_list table.
        SQLiteDatabase db = this.getWritableDatabase();

        for(int i = 0; i < allData.size(); i++) {

            ContentValues values = new ContentValues();
            values.put("id", allData.get(i).getId());
            values.put("name", allData.get(i).getName());
            db.insert("users_list", null, values);
        }

    }


    public void deleteAllUsersForLogin() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from users_list");
        db.close();
    }



    /*
    -----------------------------------------------------------------------------------------------
                          GET ALL PROCUDURES HERE (STAFF ATTENDANCE MODULE)
    ------------------------------------------------------------------------------------------------
     */

    public ArrayList<SchoolsModel> getAllSchools() {


        // Returns schools in stored order with id and name as text; an empty table gives an empty
        // list.
        ArrayList<SchoolsModel> list = new ArrayList<>();

        // query data
        String Query = "SELECT  * FROM schools_list";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                SchoolsModel obj = new SchoolsModel();
                obj.setId(cursor.getString(cursor.getColumnIndex("id")));
                obj.setName(cursor.getString(cursor.getColumnIndex("name")));


                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }


    /**
     * Mirrors getAllSchools for users_list.
     */
    public ArrayList<UsersModel> getAllUsers() {

        ArrayList<UsersModel> list = new ArrayList<>();

        // query data
        String Query = "SELECT  * FROM users_list";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                UsersModel obj = new UsersModel();
                obj.setId(cursor.getString(cursor.getColumnIndex("id")));
                obj.setName(cursor.getString(cursor.getColumnIndex("name")));
                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }



    /*
    -----------------------------------------------------------------------------------------------
                          TEACHERS LIST FOR ATTENDANCE TABLE METHODS (ATTENDANCE MODULE)
    ------------------------------------------------------------------------------------------------
     */


    public void addAllTeachers(ArrayList<TeachersListForAttendanceModel> allData){

        SQLiteDatabase db = this.getWritableDatabase();
        // Unlike the other bulk loaders, this one clears the table first, so each call replaces
        // the teacher list; the delete and the inserts run as separate statements with no shared
        // transaction.
        db.execSQL("delete from teacher_list_for_attendance");

        for (int i = 0; i < allData.size(); i++){

            ContentValues values = new ContentValues();
            values.put("teacher_id", allData.get(i).getTeacherId());
            values.put("first_name", allData.get(i).getFirstName());
            values.put("last_name", allData.get(i).getLastName());
            values.put("user_id", allData.get(i).getUserId());
            values.put("attendance_pin", allData.get(i).getAttendancePin());
            values.put("column_email_address", allData.get(i).getEmailAddress());

            db.insert("teacher_list_for_attendance", null, values);

        }

    }


    /**
     * True when at least one teacher row has this id; any exception is printed and turns into
     * false, and the finally block closes the cursor on every path.
     */
    public boolean uniqueIdExists(String uniqueId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // Query the table to check if the unique_id exists
            cursor = db.rawQuery("SELECT teacher_id FROM teacher_list_for_attendance WHERE teacher_id=?",
                    new String[]{uniqueId});

            // If the cursor returns a count greater than 0, the unique_id exists
            return cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close the cursor to free resources
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Returns the PIN of the first matching teacher row, or null when no row matches or the query
     * throws.
     */
    public String getAttendancePinByUniqueId(String uniqueId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String attendancePin = null;
        Cursor cursor = null;
        try {
            // Query the table to fetch the attendance_pin
            cursor = db.rawQuery("SELECT attendance_pin FROM teacher_list_for_attendance WHERE teacher_id=?",
                    new String[]{uniqueId});

            // Move to the first row of the cursor
            if (cursor.moveToFirst()) {
                // Get the attendance_pin from the cursor
                int columnIndex = cursor.getColumnIndexOrThrow("attendance_pin");
                attendancePin = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close the cursor to free resources
            if (cursor != null) {
                cursor.close();
            }
        }
        return attendancePin;
    }


    /**
     * Returns false when the id is unknown, when the PINs differ, or when an exception is caught
     * (for instance a null enteredPin); a stored NULL PIN never equals a non-null entered PIN.
     */
    public boolean validatePin(String uniqueId, String enteredPin) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // Query the table to fetch the attendance_pin for the given unique_id
            cursor = db.rawQuery("SELECT attendance_pin FROM teacher_list_for_attendance WHERE teacher_id=?",
                    new String[]{uniqueId});

            // If the cursor returns no rows, the unique_id does not exist
            if (!cursor.moveToFirst()) {
                return false;
            }

            // Get the stored pin from the cursor
            String storedPin = cursor.getString(cursor.getColumnIndex("attendance_pin"));

            // Compare the entered pin with the stored pin
            return enteredPin.equals(storedPin);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close the cursor to free resources
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }


    /**
     * Always returns a model: when no row matches, the fields are left at their defaults instead
     * of returning null, so callers must check the contents to detect a missing teacher.
     */
    public TeachersListForAttendanceModel getSingleTeacherRecord(String teacher_id){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery( "SELECT * FROM teacher_list_for_attendance WHERE teacher_id = ?", new String[]{String.valueOf(teacher_id)} );
        TeachersListForAttendanceModel teachers = new TeachersListForAttendanceModel();
        if (res.moveToFirst()) {

            teachers.setTeacherId(res.getInt(res.getColumnIndex("teacher_id")));
            teachers.setFirstName(res.getString(res.getColumnIndex("first_name")));
            teachers.setLastName(res.getString(res.getColumnIndex("last_name")));
            teachers.setUserId(res.getString(res.getColumnIndex("user_id")));
            teachers.setAttendancePin(res.getString(res.getColumnIndex("attendance_pin")));
            teachers.setEmailAddress(res.getString(res.getColumnIndex("column_email_address")));

        }

        res.close();
        // Closes the shared database after the read; the next method call reopens it.
        db.close();
        return teachers;
    }





    /*
    ----------------------------------------------------------------------------------------------------------------
                          CLOCK IN TABLE METHODS (ATTENDANCE MODULE)   CLOCK IN & OUT
    ------------------------------------------------------------------------------------------------------------------
     */




    public long insertClockIn(String teacher_id, String image_blob, String date_in, String time_in, String reason) {
        // Stores one clock-in entry and returns its new row id, or -1 if the insert failed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("date_in", date_in);
        values.put("time_in", time_in);
        values.put("teacher_id", teacher_id);
        values.put("image_path", image_blob);
        values.put("reason", reason);

        long id = db.insert("clocked_in_records", null, values);

        return id;
    }



    /**
     * Stores one clock-out entry the same way; clock-in and clock-out rows share no key, so
     * pairing them is left to the caller, for example by teacher_id and date.
     */
    public long insertClockOut(String teacher_id, String date_out, String time_out, String reason) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("date_out", date_out);
        values.put("time_out", time_out);
        values.put("teacher_id", teacher_id);
        values.put("reason", reason);

        long id = db.insert("clocked_out_records", null, values);

        return id;
    }


    /**
     * Returns every clock-in entry in stored order, with the image_path text placed in the model's
     * image field.
     */
    public ArrayList<ClockInModel> getAllClockedInRecords() {

        ArrayList<ClockInModel> list = new ArrayList<>();

        // query data
        String Query = "SELECT  * FROM clocked_in_records";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                ClockInModel obj = new ClockInModel();
                obj.setTeacherId(cursor.getString(cursor.getColumnIndex("teacher_id")));
                obj.setDateIn(cursor.getString(cursor.getColumnIndex("date_in")));
                obj.setTimeIn(cursor.getString(cursor.getColumnIndex("time_in")));
                obj.setImageBlob(cursor.getString(cursor.getColumnIndex("image_path")));
                obj.setReason(cursor.getString(cursor.getColumnIndex("reason")));

                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }



    /**
     * Returns every clock-out entry in stored order.
     */
    public ArrayList<ClockOutModel> getAllClockedOutRecords() {

        ArrayList<ClockOutModel> list = new ArrayList<>();

        // query data
        String Query = "SELECT  * FROM clocked_out_records";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                ClockOutModel obj = new ClockOutModel();
                obj.setTeacherId(cursor.getString(cursor.getColumnIndex("teacher_id")));
                obj.setDateOut(cursor.getString(cursor.getColumnIndex("date_out")));
                obj.setTimeOut(cursor.getString(cursor.getColumnIndex("time_out")));
                obj.setReason(cursor.getString(cursor.getColumnIndex("reason")));

                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }



    /**
     * Clears all clock-in entries and closes the database.
     */
    public void deleteClockedInRecords() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from clocked_in_records");
        db.close();
    }

    /**
     * Clears all clock-out entries and closes the database.
     */
    public void deleteClockedOutRecords() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from clocked_out_records");
        db.close();
    }



    /**
     * Clears the cached check-in reasons; insertCheckInReasons already does this itself before
     * inserting.
     */
    public void deleteCheckInReasons() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from check_in_reasons");
        db.close();
    }


    /**
     * Clears the cached check-out reasons; insertCheckoutReasons already does this itself before
     * inserting.
     */
    public void deleteCheckoutReasons() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from check_out_reasons");
        db.close();
    }



    public void insertCheckInReasons(ArrayList<CheckInReasonsModel> allData) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Clearing first makes each call replace the list; an empty list leaves the table empty.
        db.execSQL("delete from check_in_reasons");

        for (int i = 0; i < allData.size(); i++) {

            ContentValues values = new ContentValues();
            values.put("reason", allData.get(i).getReason());

            db.insert("check_in_reasons", null, values);
        }

    }



    public void insertCheckoutReasons(ArrayList<CheckoutReasonsModel> allData) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Same replace-then-insert order as insertCheckInReasons, for the check-out list.
        db.execSQL("delete from check_out_reasons");

        for (int i = 0; i < allData.size(); i++) {

            ContentValues values = new ContentValues();
            values.put("reason", allData.get(i).getReason());

            db.insert("check_out_reasons", null, values);
        }

    }



    /**
     * Only the reason text is read back; the local id is not copied into the model.
     */
    public ArrayList<CheckInReasonsModel> getAllCheckInReasons() {

        ArrayList<CheckInReasonsModel> list = new ArrayList<>();


        // query data
        String Query = "SELECT  * FROM check_in_reasons";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                CheckInReasonsModel obj = new CheckInReasonsModel();
                obj.setReason(cursor.getString(cursor.getColumnIndex("reason")));

                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }


    /**
     * Mirror of getAllCheckInReasons for the check-out table.
     */
    public ArrayList<CheckoutReasonsModel> getAllCheckoutReasons() {

        ArrayList<CheckoutReasonsModel> list = new ArrayList<>();


        // query data
        String Query = "SELECT  * FROM check_out_reasons";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                CheckoutReasonsModel obj = new CheckoutReasonsModel();
                obj.setReason(cursor.getString(cursor.getColumnIndex("reason")));

                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }




    /*
    ----------------------------------------------------------------------------------------------------------------
                          NOTIFICATIONS TABLES METHODS   (SETTING MODULE)
    ------------------------------------------------------------------------------------------------------------------
     */

    public void saveNotificationSettings(ArrayList<NotificationSettings> classes, ArrayList<NotificationSettings> grades,
                                         ArrayList<NotificationSettings> departments){

        // Replaces all three notification filter tables on each call: the three deletes run first,
        // then each list is inserted into its own table, so a setting left out of a list is gone
        // afterward.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from notification_class_ids");
        db.execSQL("delete from notification_grade_levels");
        db.execSQL("delete from notification_departments");


        // Class entries are the only ones that also keep a grade level.
        for(int i = 0; i < classes.size(); i++){

            ContentValues values = new ContentValues();
            values.put("name", classes.get(i).getName());
            values.put("setting_id", classes.get(i).getId());
            values.put("grade_level", classes.get(i).getGradeLevel());

            db.insert("notification_class_ids", null, values);

        }


        // Grade level entries keep only name and setting id.
        for(int i = 0; i < grades.size(); i++){

            ContentValues values = new ContentValues();
            values.put("name", grades.get(i).getName());
            values.put("setting_id", grades.get(i).getId());

            db.insert("notification_grade_levels", null, values);

        }


        // Department entries keep only name and setting id.
        for(int i = 0; i < departments.size(); i++){

            ContentValues values = new ContentValues();
            values.put("name", departments.get(i).getName());
            values.put("setting_id", departments.get(i).getId());

            db.insert("notification_departments", null, values);

        }

    }



    /**
     * setting_id goes back into the model's id and grade_level is restored; a numeric-looking name
     * comes back in the text form SQLite gives the stored number.
     */
    public ArrayList<NotificationSettings> getAllClassIds() {

        ArrayList<NotificationSettings> list = new ArrayList<>();

        // query data
        String Query = "SELECT  * FROM notification_class_ids";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                NotificationSettings obj = new NotificationSettings();
                obj.setId(cursor.getString(cursor.getColumnIndex("setting_id")));
                obj.setName(cursor.getString(cursor.getColumnIndex("name")));
                obj.setGradeLevel(cursor.getString(cursor.getColumnIndex("grade_level")));

                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }


    /**
     * Reads departments with id and name only; grade level is not part of this table.
     */
    public ArrayList<NotificationSettings> getDepartments() {

        ArrayList<NotificationSettings> list = new ArrayList<>();

        // query data
        String Query = "SELECT  * FROM notification_departments";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                NotificationSettings obj = new NotificationSettings();
                obj.setId(cursor.getString(cursor.getColumnIndex("setting_id")));
                obj.setName(cursor.getString(cursor.getColumnIndex("name")));

                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }


    /**
     * Reads grade levels with id and name only, in stored order.
     */
    public ArrayList<NotificationSettings> getGradeLevels() {

        ArrayList<NotificationSettings> list = new ArrayList<>();

        // query data
        String Query = "SELECT  * FROM notification_grade_levels";
        Cursor cursor = this.getReadableDatabase().rawQuery(Query, null);

        if (cursor.moveToFirst()) {
            do {

                NotificationSettings obj = new NotificationSettings();
                obj.setId(cursor.getString(cursor.getColumnIndex("setting_id")));
                obj.setName(cursor.getString(cursor.getColumnIndex("name")));


                list.add(obj);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }



}

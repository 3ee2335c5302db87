/*
 * Public static string constants named after note-related data sets such as incidents, statuses
 * and sanctions. They are not final, so any code can reassign them.
 */
package com.zentaria.myschool.others;

public class NotesData {
    public static String INCIDENTS = "incidents";
    public static String STATUSES = "statuses";
    public static String YEARS = "years";
    public static String NOTE_TYPES = "noteTypes";
    public static String SANCTIONS = "sanctions";
    public static String LOCATIONS = "locations";
    public static String LOCATION = "location";
    public static String INIT_YEAR = "initYear";
    public static String INIT_DATE = "initDate";
    public static String NOTES_DATA = "notesData";
    public static String STUDENTS = "students";

}

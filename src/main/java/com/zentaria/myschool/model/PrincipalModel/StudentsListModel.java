/*
 * Holds one student row for a list: numeric id, name, class id, image URL and a classes value kept
 * as a raw JSON string. Nothing here parses it, so classesJSON is returned exactly as supplied and
 * any parsing is left to the caller.
 */
package com.zentaria.myschool.model.PrincipalModel;

public class StudentsListModel {
    /**
     * A primitive int, so it defaults to 0 and cannot be null, unlike the String fields.
     */
    int studentId;
    String studentName;
    String classId;
    String imageURL;
    String classesJSON;

    public String getClassesJSON() {
        return classesJSON;
    }

    public void setClassesJSON(String classesJSON) {
        this.classesJSON = classesJSON;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public StudentsListModel(int studentId, String studentName, String classId, String imageURL, String classesJSON) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.classId = classId;
        this.imageURL = imageURL;
        this.classesJSON = classesJSON;
    }
}

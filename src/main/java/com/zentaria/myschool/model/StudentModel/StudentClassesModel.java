/*
 * Holds one of a student's classes: class id, class year and an activation flag.
 */
package com.zentaria.myschool.model.StudentModel;

public class StudentClassesModel {
    String classId;
    String classYear;
    /**
     * Boxed Boolean, so besides true and false it can be null; its accessors are getActivated and
     * setActivated.
     */
    Boolean isActivated;

    public Boolean getActivated() {
        return isActivated;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassYear() {
        return classYear;
    }

    public void setActivated(Boolean activated) {
        isActivated = activated;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassYear(String classYear) {
        this.classYear = classYear;
    }

    public StudentClassesModel(String classId, String classYear, Boolean isActivated) {
        this.classId = classId;
        this.classYear = classYear;
        this.isActivated = isActivated;
    }
}

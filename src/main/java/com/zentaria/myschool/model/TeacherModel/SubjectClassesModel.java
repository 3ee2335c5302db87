/*
 * Describes one class a subject is taught in: its type, name, String class id, objectOne value,
 * int subject id, term, year and grade level. It has the same fields as TeacherClassesModel plus
 * gradeLevel, and each field is set by the constructor and has a getter and setter.
 */
package com.zentaria.myschool.model.TeacherModel;

public class SubjectClassesModel {

    String classType;
    String className;
    /**
     * The class id is a String here while subjectId is an int, so the two ids cannot be compared
     * or stored in each other's place without conversion.
     */
    String classId;
    String objectOne;
    int subjectId;

    public String getClassTerm() {
        return classTerm;
    }

    public String getClassYear() {
        return classYear;
    }

    String classTerm;
    String classYear;

    public void setClassTerm(String classTerm) {
        this.classTerm = classTerm;
    }

    public void setClassYear(String classYear) {
        this.classYear = classYear;
    }

    public String getClassId() {
        return classId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getClassName() {
        return className;
    }

    public String getClassType() {
        return classType;
    }

    public String getObjectOne() {
        return objectOne;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setObjectOne(String objectOne) {
        this.objectOne = objectOne;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    String gradeLevel;

    public String getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(String gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    /**
     * Argument order is classType, className, classId, objectOne, subjectId, classTerm, classYear,
     * gradeLevel. Apart from subjectId all are Strings, so swapped neighbours such as classTerm
     * and classYear compile without complaint.
     */
    public SubjectClassesModel(String classType, String className, String classId, String objectOne, int subjectId, String classTerm, String classYear, String gradeLevel){
        this.classType = classType;
        this.className = className;
        this.classId = classId;
        this.objectOne = objectOne;
        this.subjectId = subjectId;
        this.classTerm = classTerm;
        this.classYear = classYear;
        this.gradeLevel = gradeLevel;
    }
}

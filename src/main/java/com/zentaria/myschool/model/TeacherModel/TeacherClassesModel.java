/*
 * Describes one class a teacher has: its type, name, String class id, objectOne value, int subject
 * id, term and year. It matches SubjectClassesModel field for field except that it has no
 * gradeLevel, so turning one into the other needs that value supplied separately.
 */
package com.zentaria.myschool.model.TeacherModel;

public class TeacherClassesModel {

    String classType;
    String className;
    String classId;
    String objectOne;
    /**
     * The only int field; every other identifier, including classId, is a String.
     */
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

    /**
     * Same argument order as SubjectClassesModel's constructor without the final gradeLevel. The
     * six Strings around subjectId can be swapped without a compile error.
     */
    public TeacherClassesModel(String classType, String className, String classId, String objectOne, int subjectId, String classTerm, String classYear){
        this.classType = classType;
        this.className = className;
        this.classId = classId;
        this.objectOne = objectOne;
        this.subjectId = subjectId;
        this.classTerm = classTerm;
        this.classYear = classYear;
    }
}

/*
 * Describes one class as listed for a grade book: a numeric id, a student count, and the class's
 * year, term, subject, name and colour as strings. All fields are package-private and are filled
 * by the constructor, with a getter and setter for each.
 */
package com.zentaria.myschool.model.TeacherModel;

public class ClassesListGradeBookModel {

    int id;
    /**
     * A plain int that is set directly; nothing here counts it from a list of students.
     */
    int numberOfStudents;

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    String className;
    String classYear;

    public String getClassYear() {
        return classYear;
    }

    public String getClassColor() {
        return classColor;
    }

    String classColor;
    String classSubject;

    public String getClassSubject() {
        return classSubject;
    }

    public int getNumberOfStudents() {
        return numberOfStudents;
    }

    public void setNumberOfStudents(int numberOfStudents) {
        this.numberOfStudents = numberOfStudents;
    }

    public String getClassTerm() {
        return classTerm;
    }

    String classTerm;
    public void setId(int id) {
        this.id = id;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassYear(String classYear) {
        this.classYear = classYear;
    }

    public void setClassColor(String classColor) {
        this.classColor = classColor;
    }

    public void setClassSubject(String classSubject) {
        this.classSubject = classSubject;
    }

    public void setClassTerm(String classTerm) {
        this.classTerm = classTerm;
    }

    /**
     * Argument order differs from field order. After the two ints come classYear, classTerm,
     * classSubject, className and classColor, five Strings in a row, so a swap is not caught by
     * the compiler.
     */
    public ClassesListGradeBookModel(int id, int numberOfStudents, String classYear, String classTerm, String classSubject, String className, String classColor){
        this.id = id;
        this.numberOfStudents = numberOfStudents;
        this.classYear = classYear;
        this.classTerm = classTerm;
        this.classSubject = classSubject;
        this.className = className;
        this.classColor = classColor;
    }
}

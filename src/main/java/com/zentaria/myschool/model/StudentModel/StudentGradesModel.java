/*
 * Holds one term's grade summary: term name, school year, subject count and term final grade as
 * strings, plus four lists. The lists hold term comments, subject grades, term grades and subject
 * comments. Subject grades and term grades share the TermGradesModel element type; subject
 * comments use TeacherCommentsModel and term comments use TermCommentsModel. Every list is stored
 * by reference through the constructor and setters.
 */
package com.zentaria.myschool.model.StudentModel;

import java.util.ArrayList;

public class StudentGradesModel {
    String termName;
    String schoolYear;
    /**
     * Kept as a String rather than a number, so any counting or arithmetic needs the caller to
     * parse it first.
     */
    String totalSubjects;
    String termFinalGrade;

    ArrayList<TeacherCommentsModel> subjectComments;

    public ArrayList<TeacherCommentsModel> getSubjectComments() {
        return subjectComments;
    }

    public ArrayList<TermGradesModel> getTermGrades() {
        return termGrades;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public ArrayList<TermCommentsModel> getTermComments() {
        return termComments;
    }

    public String getTermFinalGrade() {
        return termFinalGrade;
    }

    public String getTermName() {
        return termName;
    }

    public String getTotalSubjects() {
        return totalSubjects;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public void setSubjectComments(ArrayList<TeacherCommentsModel> subjectComments) {
        this.subjectComments = subjectComments;
    }

    /**
     * These three list fields are declared after accessors that already read them; in Java, the
     * order of field declarations within a class does not affect those methods.
     */
    ArrayList<TermGradesModel> subjectGrades;
    ArrayList<TermCommentsModel> termComments;
    ArrayList<TermGradesModel> termGrades;

    public ArrayList<TermGradesModel> getSubjectGrades() {
        return subjectGrades;
    }

    public void setSubjectGrades(ArrayList<TermGradesModel> subjectGrades) {
        this.subjectGrades = subjectGrades;
    }

    public void setTermComments(ArrayList<TermCommentsModel> termComments) {
        this.termComments = termComments;
    }

    public void setTermFinalGrade(String termFinalGrade) {
        this.termFinalGrade = termFinalGrade;
    }

    public void setTermGrades(ArrayList<TermGradesModel> termGrades) {
        this.termGrades = termGrades;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setTotalSubjects(String totalSubjects) {
        this.totalSubjects = totalSubjects;
    }

    /**
     * Arguments run term name, school year, total subjects, final grade, term comments, subject
     * grades, term grades, subject comments. The two TermGradesModel lists sit next to each other
     * and have the same type, so swapping them compiles without error.
     */
    public StudentGradesModel(String termName, String schoolYear, String totalSubjects, String
            termFinalGrade, ArrayList<TermCommentsModel> termComments, ArrayList<TermGradesModel>
                                      subjectGrades, ArrayList<TermGradesModel> termGrades,
                              ArrayList<TeacherCommentsModel> subjectComments) {
        this.termName = termName;
        this.schoolYear = schoolYear;
        this.totalSubjects = totalSubjects;
        this.termFinalGrade = termFinalGrade;
        this.termComments = termComments;
        this.subjectGrades = subjectGrades;
        this.termGrades = termGrades;
        this.subjectComments = subjectComments;

    }
}

/*
 * Collects the detail view of one subject's grade: assessment entries as SubjectDetailsModel
 * items, teacher comments, and the subject name, term name, class year and final grade. The two
 * lists are public fields as well as having accessors. Both are kept by reference, so code holding
 * either list can change what this object returns.
 */
package com.zentaria.myschool.model.StudentModel;

import java.util.ArrayList;

public class GradeDetailsModel {
    public ArrayList<SubjectDetailsModel> subjectDetails;
    public ArrayList<TeacherCommentsModel> teacherComments;
    String subjectName;
    String termName;
    String classYear;
    /**
     * Boxed Double, so it is null when no final grade is supplied.
     */
    Double finalGrade;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public ArrayList<TeacherCommentsModel> getTeacherComments() {
        return teacherComments;
    }

    public ArrayList<SubjectDetailsModel> getSubjectDetails() {
        return subjectDetails;
    }

    public void setSubjectDetails(ArrayList<SubjectDetailsModel> subjectDetails) {
        this.subjectDetails = subjectDetails;
    }

    public void setTeacherComments(ArrayList<TeacherCommentsModel> teacherComments) {
        this.teacherComments = teacherComments;
    }

    public String getTermName() {
        return termName;
    }

    public String getClassYear() {
        return classYear;
    }

    public Double getFinalGrade() {
        return finalGrade;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setClassYear(String classYear) {
        this.classYear = classYear;
    }

    public void setFinalGrade(Double finalGrade) {
        this.finalGrade = finalGrade;
    }


    /**
     * Argument order is details, comments, subject name, final grade, term name, class year, which
     * differs from the field order. Swapping term name and class year still compiles, since both
     * are strings.
     */
    public GradeDetailsModel(ArrayList<SubjectDetailsModel> subjectDetails, ArrayList<TeacherCommentsModel> teacherComments,
                             String subjectName, Double
                                     finalGrade, String termName, String classYear){
        this.subjectDetails = subjectDetails;
        this.teacherComments = teacherComments;
        this.finalGrade = finalGrade;
        this.termName = termName;
        this.classYear = classYear;
        this.subjectName = subjectName;
    }
}

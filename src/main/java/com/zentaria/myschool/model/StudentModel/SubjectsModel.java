/*
 * Holds one subject's result for a student: the teacher's name, a numeric final grade with its
 * letter, a tag, and two lists, one of TeacherCommentsModel entries and one of SubjectDetailsModel
 * entries. The constructor fills every field at once, and each field also has a plain getter and
 * setter, so the object can be changed after it is built.
 */
package com.zentaria.myschool.model.StudentModel;

import java.util.ArrayList;

public class SubjectsModel {
    /**
     * Package-private, like subjectDetails, while the other fields are public. The getter and
     * setter pass the same list reference through, so changes made to that list elsewhere show up
     * here.
     */
    ArrayList<TeacherCommentsModel> teacherComments;


    public String teacherName;
    public String getSubjectName() {
        return subjectName;
    }
    public String getTeacherName() {
        return teacherName;
    }

    public ArrayList<TeacherCommentsModel> getTeacherComments() {
        return teacherComments;
    }

    public void setTeacherComments(ArrayList<TeacherCommentsModel> teacherComments) {
        this.teacherComments = teacherComments;
    }

    public ArrayList<SubjectDetailsModel> getSubjectDetails()  {
        return subjectDetails;
    }

    /**
     * Returns a boxed Double that is null unless it was set, and unboxing a null into a double
     * throws NullPointerException.
     */
    public Double getSubjectFinalGrade() {
        return subjectFinalGrade;
    }

    public String finalGradeLetter;

    public String getFinalGradeLetter() {
        return finalGradeLetter;
    }

    public String subjectName;

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectFinalGrade(Double subjectFinalGrade) {
        this.subjectFinalGrade = subjectFinalGrade;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setFinalGradeLetter(String finalGradeLetter) {
        this.finalGradeLetter = finalGradeLetter;
    }

    public void setSubjectDetails(ArrayList<SubjectDetailsModel> subjectDetails) {
        this.subjectDetails = subjectDetails;
    }

    public Double subjectFinalGrade;
    ArrayList<SubjectDetailsModel> subjectDetails;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String tag;
    /**
     * Takes teacherName before finalGradeLetter and subjectName, and several arguments share the
     * String type, so swapped arguments still compile.
     */
    public SubjectsModel(String teacherName,String finalGradeLetter, String subjectName, Double subjectFinalGrade, ArrayList<TeacherCommentsModel> teacherComments, ArrayList<SubjectDetailsModel> subjectDetails,String tag) {
        this.teacherComments = teacherComments;
        this.teacherName = teacherName;
        this.finalGradeLetter = finalGradeLetter;
        this.subjectName = subjectName;
        this.subjectFinalGrade = subjectFinalGrade;
        this.subjectDetails = subjectDetails;
        this.tag = tag;
    }
}

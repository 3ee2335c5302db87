/*
 * Holds one term for a student: term name, class year, number of subjects, term final grade, the
 * term comments and the list of SubjectsModel entries. Most fields are public and also have
 * accessors. The comments list is package-private and is reached through its getter and setter.
 */
package com.zentaria.myschool.model.StudentModel;

import java.util.ArrayList;

public class StudentTermModel {
    public String termName;
    public String classYear;
    /**
     * Primitive int that defaults to 0, whereas StudentGradesModel keeps its subject count as a
     * String.
     */
    public int totalSubjects;
    /**
     * Boxed Double, so it may be null and must be checked before unboxing.
     */
    public Double termFinalGrade;
    ArrayList<TermCommentsModel> termComments;

    public ArrayList<SubjectsModel> subjectsModel;

    public String getTermName() {
        return termName;
    }

    public String getClassYear() {
        return classYear;
    }

    public Double getTermFinalGrade() {
        return termFinalGrade;
    }

    public int getTotalSubjects() {
        return totalSubjects;
    }

    public ArrayList<SubjectsModel> getSubjectsModel() {
        return subjectsModel;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setClassYear(String classYear) {
        this.classYear = classYear;
    }

    public void setTotalSubjects(int totalSubjects) {
        this.totalSubjects = totalSubjects;
    }

    public void setTermFinalGrade(Double termFinalGrade) {
        this.termFinalGrade = termFinalGrade;
    }

    public void setSubjectsModel(ArrayList<SubjectsModel> subjectsModel) {
        this.subjectsModel = subjectsModel;
    }

    public ArrayList<TermCommentsModel> getTermComments() {
        return termComments;
    }

    public void setTermComments(ArrayList<TermCommentsModel> termComments) {
        this.termComments = termComments;
    }

    /**
     * Both lists are kept by reference, not copied, so later changes through the caller's
     * references are visible here.
     */
    public StudentTermModel(String termName, String classYear, int totalSubjects, Double termFinalGrade, ArrayList<TermCommentsModel> termComments, ArrayList<SubjectsModel> subjectsModel){
        this.termName = termName;
        this.classYear = classYear;
        this.totalSubjects = totalSubjects;
        this.termFinalGrade = termFinalGrade;
        this.termComments = termComments;
        this.subjectsModel = subjectsModel;
    }
}

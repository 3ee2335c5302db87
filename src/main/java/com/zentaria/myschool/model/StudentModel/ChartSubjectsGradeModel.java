/*
 * Holds one grade point for a subject chart: class id, class year and final grade. Its fields
 * match ChartOverViewModel, but the two are separate types.
 */
package com.zentaria.myschool.model.StudentModel;

public class ChartSubjectsGradeModel {
    String classId;
    String classYear;
    /**
     * Boxed Double that may be null; nothing here limits the grade to a range.
     */
    Double finalGrade;

    public Double getFinalGrade() {
        return finalGrade;
    }

    public String getClassYear() {
        return classYear;
    }

    public String getClassId() {
        return classId;
    }

    public void setFinalGrade(Double finalGrade) {
        this.finalGrade = finalGrade;
    }

    public void setClassYear(String classYear) {
        this.classYear = classYear;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public ChartSubjectsGradeModel(String classId, String classYear, Double finalGrade){
        this.classId=classId;
        this.classYear=classYear;
        this.finalGrade=finalGrade;

    }
}

/*
 * Holds one chart point: a class id, the class year and a final grade.
 */
package com.zentaria.myschool.model.StudentModel;

public class ChartOverViewModel {
    String classId;
    String classYear;
    /**
     * Boxed Double, so a missing grade can be null; unboxing it for arithmetic would then throw
     * NullPointerException.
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

    /**
     * Stores the three values as given, with no range or null checks.
     */
    public ChartOverViewModel(String classId, String classYear, Double finalGrade) {
        this.classId = classId;
        this.classYear = classYear;
        this.finalGrade = finalGrade;
    }
}

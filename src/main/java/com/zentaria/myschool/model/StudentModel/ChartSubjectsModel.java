/*
 * Pairs a subject name with its list of ChartSubjectsGradeModel points. The list is stored by
 * reference, so later edits to it through the getter or through the caller's reference change what
 * this object returns.
 */
package com.zentaria.myschool.model.StudentModel;

import java.util.ArrayList;

public class ChartSubjectsModel {
    String subjectName;
    ArrayList<ChartSubjectsGradeModel> gradesList;

    public String getSubjectName() {
        return subjectName;
    }

    public ArrayList<ChartSubjectsGradeModel> getGradesList() {
        return gradesList;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setGradesList(ArrayList<ChartSubjectsGradeModel> gradesList) {
        this.gradesList = gradesList;
    }

    public ChartSubjectsModel(String subjectName, ArrayList<ChartSubjectsGradeModel> gradesList) {
        this.subjectName = subjectName;
        this.gradesList = gradesList;
    }
}

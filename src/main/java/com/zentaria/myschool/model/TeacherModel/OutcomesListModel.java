/*
 * Summarises one term: an int average alongside the term's name and year and three counts, for
 * subjects, groups and cohorts. The counts are kept as Strings, not numbers, so any arithmetic on
 * them needs parsing first. Every field is set by the constructor and also has a getter and
 * setter.
 */
package com.zentaria.myschool.model.TeacherModel;

public class OutcomesListModel {
    int termAverage;
    String termName;
    String termYear;

    public String getTermName() {
        return termName;
    }

    public String getCohortCount() {
        return cohortCount;
    }

    public String getGroupsCount() {
        return groupsCount;
    }

    public String getSubjectsCount() {
        return subjectsCount;
    }

    String subjectsCount;
    String groupsCount;
    String cohortCount;

    public int getTermAverage() {
        return termAverage;
    }

    public void setTermAverage(int termAverage) {
        this.termAverage = termAverage;
    }

    public String getTermYear() {
        return termYear;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setCohortCount(String cohortCount) {
        this.cohortCount = cohortCount;
    }

    public void setGroupsCount(String groupsCount) {
        this.groupsCount = groupsCount;
    }

    public void setSubjectsCount(String subjectsCount) {
        this.subjectsCount = subjectsCount;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    /**
     * Order is average, name, year, then the subject, group and cohort counts. The last five are
     * all Strings, so a transposed argument still compiles.
     */
    public OutcomesListModel(int termAverage, String termName, String termYear, String subjectsCount, String groupsCount, String cohortCount){
        this.termAverage = termAverage;
        this.termName = termName;
        this.termYear = termYear;
        this.subjectsCount = subjectsCount;
        this.groupsCount = groupsCount;
        this.cohortCount = cohortCount;
    }
}

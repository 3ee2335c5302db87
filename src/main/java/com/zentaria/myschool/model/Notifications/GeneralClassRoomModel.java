/*
 * Carries one classroom notification record of term, year, subject id, class id and title, all as
 * strings. Gson reads and writes these fields under the capitalized JSON keys given by each
 * SerializedName annotation, so a payload key such as "ClassId" fills classId. The constructor and
 * setters set the same fields for code that builds the record directly.
 */
package com.zentaria.myschool.model.Notifications;

import com.google.gson.annotations.SerializedName;

public class GeneralClassRoomModel {

    @SerializedName(value = "Term")
    String term;

    @SerializedName(value = "Year")
    String year;

    @SerializedName(value = "SubjectId")
    String subjectId;

    @SerializedName(value = "ClassId")
    String classId;

    @SerializedName(value = "Title")
    String title;

    /**
     * Arguments go in the order term, year, subject id, class id, title, which differs from the
     * getter order below.
     */
    public GeneralClassRoomModel(String term, String year, String subjectId, String classId, String title) {
        this.term = term;
        this.year = year;
        this.subjectId = subjectId;
        this.classId = classId;
        this.title = title;
    }

    public String getClassId() {
        return classId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTerm() {
        return term;
    }

    public String getYear() {
        return year;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setYear(String year) {
        this.year = year;
    }
}

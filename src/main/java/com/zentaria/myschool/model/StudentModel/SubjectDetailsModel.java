/*
 * Holds one scored entry within a subject: category, component, factor, name, percent score, raw
 * score, teacher name, test date and title. All nine fields are public and also have getters and
 * setters. The constructor sets each field from the argument of the same name.
 */
package com.zentaria.myschool.model.StudentModel;

public class SubjectDetailsModel {

    public String category;
    public String component;
    /**
     * Boxed Double, so it can be null; this class only stores it and does no calculation with
     * percentScore.
     */
    public Double factor;
    public String name;
    public Double percentScore;
    /**
     * A String, unlike percentScore, which is a Double, so the raw score is kept in whatever text
     * form it arrives.
     */
    public String rawScore;
    public String teacherName;
    public String testDate;
    public String title;

    public String getTitle() {
        return title;
    }

    public Double getFactor() {
        return factor;
    }

    public Double getPercentScore() {
        return percentScore;
    }

    public String getCategory() {
        return category;
    }

    public String getComponent() {
        return component;
    }

    public String getName() {
        return name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTestDate() {
        return testDate;
    }

    public String getRawScore() {
        return rawScore;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setPercentScore(Double percentScore) {
        this.percentScore = percentScore;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFactor(Double factor) {
        this.factor = factor;
    }

    public void setRawScore(String rawScore) {
        this.rawScore = rawScore;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    /**
     * Takes nine arguments, mostly Strings mixed with two Doubles. Passing two strings in the
     * wrong order still compiles, so call sites must follow this parameter order exactly.
     */
    public SubjectDetailsModel(String category, String component, Double factor, String name, Double percentScore,
                               String rawScore, String teacherName, String testDate, String title){
        this.category = category; this.component = component;
        this.factor = factor;    this.name = name;
        this.percentScore = percentScore; this.rawScore = rawScore;
        this.teacherName = teacherName;  this.testDate = testDate;
        this.title = title;
    }
}

/*
 * Pairs a comment code with its description text, both package-private and set through the
 * constructor or the setters; SubjectsModel keeps a list of these for each subject.
 */
package com.zentaria.myschool.model.StudentModel;

public class TeacherCommentsModel {

    public String getCommentCode() {
        return commentCode;
    }

    public String getCommentDescription() {
        return commentDescription;
    }

    String commentCode;
    String commentDescription;

    public void setCommentCode(String commentCode) {
        this.commentCode = commentCode;
    }

    public void setCommentDescription(String commentDescription) {
        this.commentDescription = commentDescription;
    }


    public TeacherCommentsModel(String commentCode, String commentDescription) {
        this.commentCode = commentCode;
        this.commentDescription = commentDescription;
    }
}

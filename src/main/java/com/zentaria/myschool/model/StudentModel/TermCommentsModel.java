package com.zentaria.myschool.model.StudentModel;

/**
 * One comment on a term: its text and who made it (written from its callers).
 */
public class TermCommentsModel {
    String comment;
    String commentType;

    public TermCommentsModel(String comment, String commentType) {
        this.comment = comment;
        this.commentType = commentType;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentType() {
        return commentType;
    }
}

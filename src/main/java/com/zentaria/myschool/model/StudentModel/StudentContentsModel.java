/*
 * Describes one content item for a student: file name, a file URL string, content name, date,
 * term, year, type and a numeric id. The eight-argument constructor sets every field, while the
 * six-argument one sets only the file and content text fields. The id accessors are named
 * getContentIdl and setContentIdl.
 */
package com.zentaria.myschool.model.StudentModel;

public class StudentContentsModel {
    String fileName;
    String fileURLHandler;
    String contentName;
    String contentDate;
    String contentTerm;
    String contentYear;
    String contentType;
    /**
     * Primitive int, so it reads 0 when never set, while unset String fields read null.
     */
    int contentId;

    public String getContentDate() {
        return contentDate;
    }

    public int getContentIdl() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentTerm() {
        return contentTerm;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentYear() {
        return contentYear;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileURLHandler() {
        return fileURLHandler;
    }

    public void setContentDate(String contentDate) {
        this.contentDate = contentDate;
    }

    public void setContentIdl(int contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentTerm(String contentTerm) {
        this.contentTerm = contentTerm;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentYear(String contentYear) {
        this.contentYear = contentYear;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileURLHandler(String fileURLHandler) {
        this.fileURLHandler = fileURLHandler;
    }

    public StudentContentsModel(String fileName, String fileURLHandler, String contentName, String
            contentDate, String contentTerm, String contentYear, String contentType, int contentId) {

        this.fileName = fileName;
        this.fileURLHandler = fileURLHandler;
        this.contentName = contentName;
        this.contentDate = contentDate;
        this.contentTerm = contentTerm;
        this.contentYear = contentYear;
        this.contentType = contentType;
        this.contentId = contentId;
    }

    /**
     * Has no type or id parameters. Its last two lines assign contentType and contentId their own
     * current values, so an object built here keeps contentType null and contentId 0 until the
     * setters are called.
     */
    public StudentContentsModel(String fileName, String fileURLHandler, String contentName, String
            contentDate, String contentTerm, String contentYear) {

        this.fileName = fileName;
        this.fileURLHandler = fileURLHandler;
        this.contentName = contentName;
        this.contentDate = contentDate;
        this.contentTerm = contentTerm;
        this.contentYear = contentYear;
        this.contentType = contentType;
        this.contentId = contentId;
    }
}

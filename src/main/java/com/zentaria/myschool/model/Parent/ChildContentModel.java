/*
 * Groups one child's id, photo URL and full name with that child's content items and class list,
 * as built by the five-argument constructor. The lists are stored as given, not copied. Changes
 * made through a caller's reference or through the getters therefore show up in this object too.
 */
package com.zentaria.myschool.model.Parent;

import com.zentaria.myschool.model.StudentModel.StudentClassesModel;
import com.zentaria.myschool.model.StudentModel.StudentContentsModel;

import java.util.ArrayList;

public class ChildContentModel {

    String id;
    ArrayList<StudentContentsModel> contentsList;
    ArrayList<StudentClassesModel> classesList;
    String photoURL;
    String fullName;

    public ArrayList<StudentClassesModel> getClassesList() {
        return classesList;
    }

    public String getId() {
        return id;
    }

    public ArrayList<StudentContentsModel> getContentsList() {
        return contentsList;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setClassesList(ArrayList<StudentClassesModel> classesList) {
        this.classesList = classesList;
    }

    public void setContentsList(ArrayList<StudentContentsModel> contentsList) {
        this.contentsList = contentsList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    /**
     * Parameter order is id, photo URL, full name, contents, classes, which differs from the field
     * order; no argument is checked for null.
     */
    public ChildContentModel(String id, String photoURL, String fullName, ArrayList<StudentContentsModel> contentsList, ArrayList<StudentClassesModel> classesList) {
        this.id = id;
        this.photoURL = photoURL;
        this.fullName = fullName;
        this.contentsList = contentsList;
        this.classesList = classesList;
    }
}

package com.zentaria.myschool.model.StudentModel;

/**
 * Element type of StudentGradesModel's term lists (written from its only user, which reads no
 * member of it).
 */
public class TermGradesModel {
}

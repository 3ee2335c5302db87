package com.zentaria.myschool.model;

/**
 * A school of the login picker, cached in schools_list (written from its callers).
 */
public class SchoolsModel {
    String id;
    String name;

    public SchoolsModel() {
    }

    public SchoolsModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

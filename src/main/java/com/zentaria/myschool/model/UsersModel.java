package com.zentaria.myschool.model;

/**
 * A login account type, cached in users_list (written from its callers).
 */
public class UsersModel {
    String id;
    String name;

    public UsersModel() {
    }

    public UsersModel(String id, String name) {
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

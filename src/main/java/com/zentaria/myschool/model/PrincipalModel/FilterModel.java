package com.zentaria.myschool.model.PrincipalModel;

import com.google.gson.annotations.SerializedName;

/**
 * One value of a principal's student filter: a status, class id or source (written from its
 * callers). Cached in prefs as Gson JSON.
 */
public class FilterModel {
    @SerializedName("name")
    String name;

    public FilterModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}

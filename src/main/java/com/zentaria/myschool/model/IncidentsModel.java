package com.zentaria.myschool.model;

import com.google.gson.annotations.SerializedName;

/**
 * An incident type a note can list (written from its callers). Cached in prefs as Gson JSON, so
 * the keys below must stay stable.
 */
public class IncidentsModel {
    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("selected")
    boolean selected;

    public IncidentsModel(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

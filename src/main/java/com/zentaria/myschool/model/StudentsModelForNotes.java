package com.zentaria.myschool.model;

import com.google.gson.annotations.SerializedName;

/**
 * A student that a note can involve (written from its callers). Kept in prefs and extras as Gson
 * JSON, so the keys below must stay stable.
 */
public class StudentsModelForNotes {
    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("selected")
    boolean selected;
    @SerializedName("class_id")
    String classId;
    @SerializedName("avatar_path")
    String avatarPath;

    public StudentsModelForNotes(String id, String name, boolean selected, String classId, String avatarPath) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.classId = classId;
        this.avatarPath = avatarPath;
    }

    /**
     * Never null, as the search filter lower-cases it.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Never null, as the search filter lower-cases it.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getClassId() {
        return classId;
    }

    public String getAvatarPath() {
        return avatarPath;
    }
}

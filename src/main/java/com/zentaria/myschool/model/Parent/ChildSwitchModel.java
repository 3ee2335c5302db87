/*
 * Describes one child entry in a selectable list: id, avatar, name and a selection flag.
 */
package com.zentaria.myschool.model.Parent;

public class ChildSwitchModel {
    String childAvatar;
    String childId;
    String childName;
    /**
     * Boxed Boolean, so it may hold null as well as true or false.
     */
    Boolean isSelected;

    public Boolean getSelected() {
        return isSelected;
    }

    public String getChildAvatar() {
        return childAvatar;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildAvatar(String childAvatar) {
        this.childAvatar = childAvatar;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    /**
     * Takes the child id first and the avatar second, while the fields are declared avatar first;
     * swapping the two string arguments still compiles.
     */
    public ChildSwitchModel(String childId, String childAvatar, String childName, Boolean isSelected) {
        this.childAvatar = childAvatar;
        this.childId = childId;
        this.childName = childName;
        this.isSelected = isSelected;
    }
}

package com.zentaria.myschool.model;

/**
 * One row of the SelectionList picker (written from its callers). Note the order: name, then id.
 */
public class SelectionListModel {
    String itemName;
    String itemId;

    public SelectionListModel(String itemName, String itemId) {
        this.itemName = itemName == null ? "" : itemName;
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemId() {
        return itemId;
    }
}

package com.zentaria.myschool.model.Notifications;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST notification/{sn}/getid (written from its callers); the keys are the server
 * contract.
 */
public class FetchUserIdModel {
    @SerializedName("UserId")
    String userId;
    @SerializedName("Role")
    String role;

    public FetchUserIdModel(String userId, String role) {
        this.userId = userId;
        this.role = role;
    }
}

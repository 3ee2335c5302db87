package com.zentaria.myschool.model.Notifications;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST notification/{sn}/saveToken (written from its caller); the keys are the server
 * contract.
 */
public class RegisterDevice {
    @SerializedName("UserId")
    String userId;
    @SerializedName("DeviceToken")
    String deviceToken;
    @SerializedName("Platform")
    String platform;
    @SerializedName("DeviceId")
    String deviceId;

    public RegisterDevice(String userId, String deviceToken, String platform, String deviceId) {
        this.userId = userId;
        this.deviceToken = deviceToken;
        this.platform = platform;
        this.deviceId = deviceId;
    }
}

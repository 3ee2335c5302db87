package com.zentaria.myschool.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT attendance/{sn}/updateCoordinates (written from its caller). The keys match the
 * login response's SchoolCoordinates.
 */
public class CoordinatesModel {
    @SerializedName("Latitude")
    String latitude;
    @SerializedName("Longitude")
    String longitude;

    public CoordinatesModel(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

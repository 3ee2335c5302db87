package com.zentaria.myschool.model.AttendanceModel;

import com.google.gson.annotations.SerializedName;

/**
 * An attendance location name from the login's attendanceSettings (written from its callers).
 * Cached in prefs as Gson JSON.
 */
public class LocationModel {
    @SerializedName("location_name")
    String locationName;

    public LocationModel(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }
}

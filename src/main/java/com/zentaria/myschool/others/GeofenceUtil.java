/*
 * Location checks: whether a device location lies within a geofence's radius, and whether location
 * providers and a Wi-Fi or mobile connection are on.
 */
package com.zentaria.myschool.others;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.location.Geofence;

public class GeofenceUtil {
    public boolean isLocationInsideGeofence(Location userLocation, Geofence geofence) {
        float[] results = new float[1];
        //get self attendance geofence lat and lng
        double schoolLatitude = geofence.getRequestId().equals("selfAttendanceGeofence")
                ? geofence.getLatitude() : 0.0;
        double schoolLongitude = geofence.getRequestId().equals("selfAttendanceGeofence") ?
                geofence.getLongitude() : 0.0;
        // distanceBetween writes the distance in meters into results[0].
        Location.distanceBetween(
                schoolLatitude,
                schoolLongitude,
                userLocation.getLatitude(),
                userLocation.getLongitude(),
                results);
        Log.d("school_longitude", schoolLongitude + "");
        Log.d("school_latitude", schoolLatitude + "");
        Log.d("distance_is", results[0] + "");
        // The boundary counts as inside; for example, a distance of 100 m with a radius of 100 m
        // returns true.
        return results[0] <= geofence.getRadius();
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Either provider is enough. The method also returns false when no LocationManager is
            // available.
            return gpsEnabled || networkEnabled;
        }
        return false;
    }

    public boolean isNetworkEnabled(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // Only Wi-Fi and mobile data are checked, so other transports such as Ethernet yield
            // false.
            NetworkInfo activeNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileDataInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return (activeNetworkInfo != null && activeNetworkInfo.isConnected()) ||
                    (mobileDataInfo != null && mobileDataInfo.isConnected());
        }
        return false;
    }
}

package com.zentaria.myschool.networkUtils;

/**
 * Stores constants and references required by the Networking part of the app
 */

public class Config {
    public static String SERVER_ADDRESS;
    public static String SERVER_URL;

    static
    {
        SERVER_ADDRESS = "https://app.schoolportal.example/";
        SERVER_URL = SERVER_ADDRESS + "api/";
    }
}

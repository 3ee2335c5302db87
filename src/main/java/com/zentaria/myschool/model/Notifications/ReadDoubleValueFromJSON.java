/*
 * Exposes one double read-only; no member here assigns it, so it starts at 0.0.
 */
package com.zentaria.myschool.model.Notifications;

public class ReadDoubleValueFromJSON {
    private double value;

    public double getValue()
    {
        return value;
    }
}

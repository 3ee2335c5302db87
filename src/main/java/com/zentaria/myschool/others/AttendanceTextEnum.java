/*
 * Attendance marks that print as their short codes through toString. getNext steps through the
 * constants in declaration order and wraps from CLEARPM back to ABSENT, so reordering the
 * constants changes that cycle.
 */
package com.zentaria.myschool.others;

public enum AttendanceTextEnum {
    ABSENT("A"),
    LATE("L"),
    EXCUSED("E"),
    SICK("S"),
    PRESENT("P"),
    CLEAR("C"),
    CLEARAM("AM"),
    CLEARPM("PM");

    private final String text;

    AttendanceTextEnum(String paramText) {
        text = paramText;
    }

    @Override
    public String toString() {
        return text;
    }

    public AttendanceTextEnum getNext() {
        int ordinal = ordinal();
        if (ordinal < (values().length-1)) {
            return values()[ordinal + 1];
        } else {
            return values()[0];
        }
    }
}

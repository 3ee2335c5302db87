// Stands in for PinLockView (not served here); written from the app's calls in StaffAttendancePinLockView.
package com.ob.pinlockviewapp;

public interface PinLockListener {
    /** All digits are in; whether they equal the PIN set with setPinCode. */
    void onPinComplete(boolean isPinValid);

    void onPinDelete();

    void onPinEmpty();

    void onPinEnter();
}

// Stands in for PinLockView (not served here); written from the app's calls in StaffAttendancePinLockView.
package com.ob.pinlockviewapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of dots over a keypad (1-9, 0, delete). Each digit fills a dot; when as many digits as
 * the PIN has are in, the listener hears whether they match and the entry starts over.
 */
public class PinLockView extends LinearLayout {
    private final StringBuilder entered = new StringBuilder();
    private final TextView dots;
    private static final int DEFAULT_LENGTH = 4;
    /** Until a PIN is set no entry is valid. */
    private String pinCode;
    private PinLockListener listener;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        dots = new TextView(context);
        dots.setTextSize(28);
        dots.setGravity(Gravity.CENTER);
        addView(dots);
        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
        for (String key : keys) {
            Button button = new Button(context);
            button.setText(key);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(v -> {
                if (key.length() == 1 && Character.isDigit(key.charAt(0))) enterDigit(key.charAt(0));
                else deleteDigit();
            });
            keypad.addView(button);
        }
        addView(keypad);
        showDots();
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode == null || pinCode.isEmpty() ? null : pinCode;
        entered.setLength(0);
        showDots();
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    private void enterDigit(char digit) {
        entered.append(digit);
        showDots();
        if (listener != null) listener.onPinEnter();
        if (entered.length() == pinLength()) {
            boolean valid = entered.toString().equals(pinCode);
            entered.setLength(0);
            showDots();
            if (listener != null) listener.onPinComplete(valid);
        }
    }

    private void deleteDigit() {
        if (entered.length() == 0) return;
        entered.setLength(entered.length() - 1);
        showDots();
        if (listener == null) return;
        listener.onPinDelete();
        if (entered.length() == 0) listener.onPinEmpty();
    }

    private int pinLength() {
        return pinCode != null ? pinCode.length() : DEFAULT_LENGTH;
    }

    private void showDots() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < pinLength(); i++) s.append(i < entered.length() ? '\u25CF' : '\u25CB');
        dots.setText(s);
    }
}

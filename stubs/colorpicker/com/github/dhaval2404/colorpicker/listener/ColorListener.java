// Stands in for ColorPicker (not served here); written from the app's call in ClassesListGradeBook.
package com.github.dhaval2404.colorpicker.listener;

public interface ColorListener {
    /** The chosen colour and the same as "#RRGGBB". */
    void onColorSelected(int color, String colorHex);
}

// Stands in for ColorPicker (not served here); written from the app's call in ClassesListGradeBook.
package com.github.dhaval2404.colorpicker.model;

/** Shape of the colour swatches. */
public enum ColorShape { CIRCLE }

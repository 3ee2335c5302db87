// Stands in for ColorPicker (not served here); written from the app's call in ClassesListGradeBook.
package com.github.dhaval2404.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;

import java.util.ArrayList;
import java.util.List;

/** A dialog of colour swatches; OK hands the selected one to the listener. */
public class MaterialColorPickerDialog {
    private static final int PER_ROW = 5;

    private MaterialColorPickerDialog() {
    }

    public static class Builder {
        private final Context context;
        private String title;
        private ColorShape shape = ColorShape.CIRCLE;
        private int selected = Color.BLACK;
        private int[] colors = new int[0];
        private ColorListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setColorShape(ColorShape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setDefaultColor(String hex) {
            selected = Color.parseColor(hex);
            return this;
        }

        /** The palette, as colour values (the app passes a resolved int array). */
        public Builder setColorRes(int[] colors) {
            // Entries are used as colour values as they are, whereas the library's setColorRes
            // takes colour resource ids and resolves each one against the context.
            this.colors = colors;
            return this;
        }

        public Builder setColorListener(ColorListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            float dp = context.getResources().getDisplayMetrics().density;
            LinearLayout grid = new LinearLayout(context);
            grid.setOrientation(LinearLayout.VERTICAL);
            grid.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), 0);
            List<View> swatches = new ArrayList<>();
            LinearLayout row = null;
            for (int i = 0; i < colors.length; i++) {
                if (i % PER_ROW == 0) {
                    row = new LinearLayout(context);
                    grid.addView(row);
                }
                int color = colors[i];
                View swatch = new View(context);
                swatch.setTag(color);
                swatch.setOnClickListener(v -> {
                    selected = color;
                    mark(swatches, dp);
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp));
                lp.setMargins((int) (6 * dp), (int) (6 * dp), (int) (6 * dp), (int) (6 * dp));
                row.addView(swatch, lp);
                swatches.add(swatch);
            }
            mark(swatches, dp);
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(grid)
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        if (listener != null) {
                            listener.onColorSelected(selected, String.format("#%06X", 0xFFFFFF & selected));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        /** Paints each swatch in its colour and rings the selected one. */
        private void mark(List<View> swatches, float dp) {
            for (View v : swatches) {
                int color = (Integer) v.getTag();
                GradientDrawable d = new GradientDrawable();
                d.setShape(shape == ColorShape.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
                d.setColor(color);
                if (color == selected) d.setStroke((int) (3 * dp), Color.DKGRAY);
                v.setBackground(d);
            }
        }
    }
}

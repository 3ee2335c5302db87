// Stands in for BottomDialogs (not served here); written from the app's calls in ClockInformation and
// TeacherDashboard: a dialog at the bottom with title, content and a positive button.
package com.github.javiersantos.bottomdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class BottomDialog extends Dialog {

    public interface ButtonCallback {
        void onClick(@NonNull BottomDialog dialog);
    }

    private BottomDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = b.context.getResources().getDisplayMetrics().density;
        int pad = (int) (24 * dp);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        TextView title = new TextView(b.context);
        title.setText(b.title);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);
        TextView content = new TextView(b.context);
        content.setText(b.content);
        content.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(content);
        if (b.positiveText != null) {
            Button positive = new Button(b.context);
            positive.setText(b.positiveText);
            if (b.positiveTextColor != 0) positive.setTextColor(b.context.getColor(b.positiveTextColor));
            if (b.positiveBackgroundColor != 0) positive.setBackgroundColor(b.context.getColor(b.positiveBackgroundColor));
            positive.setOnClickListener(v -> {
                if (b.onPositive != null) b.onPositive.onClick(this);
                dismiss();
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.END;
            root.addView(positive, lp);
        }
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText;
        private int positiveBackgroundColor, positiveTextColor;
        private ButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder setPositiveBackgroundColorResource(int colorRes) {
            positiveBackgroundColor = colorRes;
            return this;
        }

        public Builder setPositiveTextColorResource(int colorRes) {
            positiveTextColor = colorRes;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public BottomDialog show() {
            BottomDialog dialog = new BottomDialog(this);
            dialog.show();
            return dialog;
        }
    }
}

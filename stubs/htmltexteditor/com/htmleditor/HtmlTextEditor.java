// Stands in for HtmlTextEditor (not served here); written from the app's calls (CreateNewNote,
// EditNote, ViewNote): an editor that keeps its content as HTML, read by getText(), set by setText().
package com.htmleditor;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Wraps an EditText (its only child) showing the HTML rendered. setText keeps the given HTML as is;
 * typing replaces it with the typed text as HTML. Empty content reads "&lt;p&gt;&lt;br&gt;&lt;/p&gt;",
 * the value an empty rich-text editor gives and the app checks for.
 */
public class HtmlTextEditor extends FrameLayout {
    private static final String EMPTY = "<p><br></p>";
    private final EditText editText;
    private String html = EMPTY;
    private boolean setting;

    public HtmlTextEditor(Context context) {
        this(context, null);
    }

    public HtmlTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HtmlTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!setting) {
                    html = s.toString().trim().isEmpty() ? EMPTY : Html.toHtml(s).trim();
                }
            }
        });
    }

    public void setText(String html) {
        this.html = html == null || html.isEmpty() ? EMPTY : html;
        setting = true;
        editText.setText(Html.fromHtml(this.html));
        setting = false;
    }

    public String getText() {
        return html;
    }
}

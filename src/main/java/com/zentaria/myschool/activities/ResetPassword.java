/*
 * Shows the reset password screen with a toolbar and Up navigation. Its only custom text is a
 * two-part prompt built as HTML, with the "Resend" part underlined and drawn in a different color.
 */
package com.zentaria.myschool.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.zentaria.myschool.R;

public class ResetPassword extends AppCompatActivity {

  AppCompatTextView didntReceivedCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_password);

    Toolbar toolbar = findViewById(R.id.toolbar_reset_password);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getString(R.string.reset_password_screen_title));

    didntReceivedCode = findViewById(R.id.reset_password_screen_didnt_get_code_textView);
    // Html.fromHtml turns the font and u tags into styled text, giving a grey prompt followed by
    // an underlined colored "Resend".
    didntReceivedCode.setText(Html.fromHtml(getColoredSpanned("Didn't receive verification code? ", "#797979"
    ) + " " + getColoredSpanned("<u>Resend</u>", "#CD332F")));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Respond to the action bar's Up/Home button
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return false;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  /**
   * Wraps text in a font tag, so ("Hi", "#797979") gives <font color=#797979>Hi</font> for
   * Html.fromHtml to render.
   */
  private String getColoredSpanned(String text, String color) {
    return "<font color=" + color + ">" + text + "</font>";
  }
}

/*
 * Shows all notifications by placing a MessagesFragment in the screen's container and adding a
 * toolbar with Up navigation. It implements the mark-all-read callback: on success it shows a
 * snackbar and asks the fragment to load its notifications again.
 */
package com.zentaria.myschool.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.Student.ui.messages.MessagesFragment;
import com.zentaria.myschool.others.MarkAllNotificationsRead;
import com.google.android.material.snackbar.Snackbar;

public class NotificationsList extends AppCompatActivity implements MarkAllNotificationsRead.MarkAllNotificationsReadCallBack {

  ConstraintLayout parentLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notifications_list);

    Toolbar toolbar = findViewById(R.id.toolbar_notifications_list);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("All Notifications");

    // The fragment replaces whatever is in the container, so the activity holds only this one
    // message list.
    MessagesFragment messagesFragment = new MessagesFragment();
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.container_notifications_list, messagesFragment);
    fragmentTransaction.commit();

    parentLayout = findViewById(R.id.parent_layout);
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
  public boolean onCreateOptionsMenu(Menu menu) {
    // No menu resource is inflated here; the default menu handling is kept.
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  public void onSuccess() {
    // The fragment is looked up by container id at callback time, so the one currently shown is
    // refreshed.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_notifications_list);
    Snackbar.make(parentLayout, "Marked all notifications read successfully.", Snackbar.LENGTH_SHORT).show();
    if (fragment != null)
      ((MessagesFragment) fragment).getUserId("fetchNotifications");
  }

  @Override
  public void onFailed() {

  }
}

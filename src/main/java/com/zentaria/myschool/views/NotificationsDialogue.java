/*
 * Shows an alert with a caller-given title and message and two buttons whose clicks are forwarded
 * to the hosting activity. newInstance packs the values into the fragment arguments,
 * onCreateDialog reads them back to build the dialog, and the host must implement
 * NotificationsDialogueListener to receive the choice.
 */
package com.zentaria.myschool.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class NotificationsDialogue extends DialogFragment {

	/**
	 * The values travel in the arguments bundle, not in fields, so they survive the framework
	 * recreating the fragment; a fragment built any other way has null arguments and
	 * onCreateDialog fails.
	 */
	public static NotificationsDialogue newInstance(String title, String detail, String tag, boolean cancel) {
		NotificationsDialogue fragment = new NotificationsDialogue();

		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("detail", detail);
		args.putString("tag", tag);
		args.putBoolean("cancel", cancel);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// DialogFragment applies its own cancelable flag to the dialog, so the fragment flag is
		// set from the same argument the builder uses.
		setCancelable(getArguments().getBoolean("cancel"));
		// Use the Builder class for convenient dialog construction
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
		builder.setTitle(getArguments().getString("title"))
			   .setMessage(getArguments().getString("detail"))
			   .setPositiveButton("View Messages", (dialogInterface, index) -> {
			   		// The cast throws ClassCastException if the host activity does not implement
			   		// the listener interface.
			   		NotificationsDialogue.this.dismiss();
				((NotificationsDialogueListener)requireActivity())
						.onViewMessages();
		})
				.setNegativeButton("New Message", (dialogInterface, which) -> {
					NotificationsDialogue.this.dismiss();
					((NotificationsDialogueListener)requireActivity())
							.onSendNewNotification();
				}).setCancelable(getArguments().getBoolean("cancel"));

		// Create the AlertDialog object and return it
		return builder.create();
	}

	public interface NotificationsDialogueListener {
		void onViewMessages();
		void onSendNewNotification();
	}
}

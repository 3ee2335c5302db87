/*
 * Asks whether to record self-attendance or class attendance and reports the answer to the hosting
 * activity through SelfAttendanceSelectionDialogueListener. newInstance stores its arguments in
 * the fragment bundle; onCreateDialog builds a dialog with fixed wording and reads only the cancel
 * flag from that bundle. Each button dismisses the dialog before calling the matching listener
 * method.
 */
package com.zentaria.myschool.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class SelfAttendanceSelectionDialogue extends DialogFragment {

	/**
	 * The bundle survives fragment recreation; getArguments() is null unless the fragment was made
	 * here, and onCreateDialog would then fail when it reads the cancel flag.
	 */
	public static SelfAttendanceSelectionDialogue newInstance(String title, String detail, String tag, boolean cancel) {
		SelfAttendanceSelectionDialogue fragment = new SelfAttendanceSelectionDialogue();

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
		// Use the Builder class for convenient dialog construction
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
		builder.setTitle("Please Make a Selection")
			   .setMessage("Do you want to mark self-attendance or class attendance?")
			   .setPositiveButton("Self", (dialogInterface, index) -> {
			   		// Positive maps to onSelfSelected and negative to onClassSelected; the host
			   		// activity must implement the listener, or the cast throws when a button is
			   		// pressed.
			   		SelfAttendanceSelectionDialogue.this.dismiss();
				((SelfAttendanceSelectionDialogueListener)requireActivity())
						.onSelfSelected();
		})
				.setNegativeButton("Class", (dialogInterface, which) -> {
					SelfAttendanceSelectionDialogue.this.dismiss();
					((SelfAttendanceSelectionDialogueListener)requireActivity())
							.onClassSelected();
				}).setCancelable(getArguments().getBoolean("cancel"));

		// Create the AlertDialog object and return it
		return builder.create();
	}

	public interface SelfAttendanceSelectionDialogueListener {
		void onSelfSelected();
		void onClassSelected();
	}
}

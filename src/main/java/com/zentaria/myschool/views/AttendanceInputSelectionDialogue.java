/*
 * Shows a two-button Material dialog asking whether attendance input comes from a barcode scan or
 * manual entry, then reports the choice to the host activity. newInstance packs title, message,
 * tag and cancel flag into the fragment arguments, and onCreateDialog reads them back.
 */
package com.zentaria.myschool.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AttendanceInputSelectionDialogue extends DialogFragment {
    /**
     * The hosting activity must implement this. Each button casts requireActivity() to it, and a
     * host without it throws ClassCastException on click.
     */
    public interface AttendanceInputSelectionDialogueListener {
        void onBarcodeSelect();
        void onManualSelect();
    }

    /**
     * Arguments go in a Bundle rather than fields so they are restored when the fragment is
     * recreated.
     */
    public static AttendanceInputSelectionDialogue newInstance(String title, String detail, String tag, boolean isCancel) {
        AttendanceInputSelectionDialogue frag = new AttendanceInputSelectionDialogue();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("detail", detail);
        args.putString("tag", tag);
        args.putBoolean("cancel", isCancel);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Applies the flag to the fragment, which governs back presses and outside taps for the
        // dialog it shows.
        setCancelable(getArguments().getBoolean("cancel"));
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("detail"))
                .setPositiveButton("Barcode Scan", (dialog, which) -> {
                    dismiss();
                    AttendanceInputSelectionDialogue.AttendanceInputSelectionDialogueListener listener = (AttendanceInputSelectionDialogue.AttendanceInputSelectionDialogueListener) requireActivity();
                    listener.onBarcodeSelect();
                })
                .setNegativeButton("Manually", (dialog, which) -> {
                    dismiss();
                    AttendanceInputSelectionDialogue.AttendanceInputSelectionDialogueListener listener = (AttendanceInputSelectionDialogue.AttendanceInputSelectionDialogueListener) requireActivity();
                    listener.onManualSelect();
                })
                .setCancelable(getArguments().getBoolean("cancel"))
                .create();
    }
}

/*
 * Asks whether attendance is marked by barcode scan or the conventional way, then passes the
 * answer to the host activity. Unlike its sibling dialogs, it shows fixed title and message text
 * rather than text taken from the arguments.
 */
package com.zentaria.myschool.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AttendanceMethodSelection extends DialogFragment {

    /**
     * The host activity must implement this, otherwise the cast in each button handler fails with
     * ClassCastException.
     */
    public interface AttendanceMethodSelectionDialogueListener {
        void onBarcodeSelected();
        void onConventionalSelected();
    }

    /**
     * Uses the same argument keys as the other dialogs, stored in a Bundle so they survive
     * fragment recreation.
     */
    public static AttendanceMethodSelection newInstance(String title, String detail, String tag, boolean isCancel) {
        AttendanceMethodSelection frag = new AttendanceMethodSelection();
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
        setCancelable(getArguments().getBoolean("cancel"));
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Please Make A Selection.")
                .setMessage("How do you want to mark the attendance?")
                .setPositiveButton("Barcode Scan", (dialog, which) -> {
                    // The dialog is dismissed before the host is notified, so it is already
                    // closing when the listener runs, for example when that listener starts a
                    // scan.
                    dismiss();
                    AttendanceMethodSelection.AttendanceMethodSelectionDialogueListener listener = (AttendanceMethodSelection.AttendanceMethodSelectionDialogueListener) requireActivity();
                    listener.onBarcodeSelected();
                })
                .setNegativeButton("Conventional", (dialog, which) -> {
                    dismiss();
                    AttendanceMethodSelection.AttendanceMethodSelectionDialogueListener listener = (AttendanceMethodSelection.AttendanceMethodSelectionDialogueListener) requireActivity();
                    listener.onConventionalSelected();
                })
                .setCancelable(getArguments().getBoolean("cancel"))
                .create();
    }
}

/*
 * Confirms logout with a Yes/No dialog whose title and message come from the arguments, and
 * reports the answer to the host activity through LogoutDialogueListener.
 */
package com.zentaria.myschool.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class LogoutDialogue extends DialogFragment {
    /**
     * The host activity must implement this, or a button tap throws ClassCastException.
     */
    public interface LogoutDialogueListener {
        void onLogout();
        /**
         * Called only by the No button. When the dialog is cancelable, closing it by back press or
         * outside tap calls neither method.
         */
        void onCancel();
    }

    public static LogoutDialogue newInstance(String title, String detail, String tag, boolean isCancel) {
        LogoutDialogue frag = new LogoutDialogue();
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
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("detail"))
                .setPositiveButton("Yes", (dialog, which) -> {
                    // Dismiss comes first and the host is told afterwards. The activity is fetched
                    // after the dismiss, so requireActivity() relies on the fragment still being
                    // attached at that point.
                    dismiss();
                    LogoutDialogue.LogoutDialogueListener listener = (LogoutDialogue.LogoutDialogueListener) requireActivity();
                    listener.onLogout();
                })
                .setNegativeButton("No", (dialog, which) -> {
                    dismiss();
                    LogoutDialogue.LogoutDialogueListener listener = (LogoutDialogue.LogoutDialogueListener) requireActivity();
                    listener.onCancel();
                })
                .setCancelable(getArguments().getBoolean("cancel"))
                .create();
    }
}

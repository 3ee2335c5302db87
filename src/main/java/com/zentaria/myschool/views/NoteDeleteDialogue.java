/*
 * A confirmation dialog for deleting a note. After the dialog dismisses itself, Delete calls
 * onConfirmDelete and No calls onCancel on the host activity. Title, message and cancelability
 * come from the arguments set in newInstance.
 */
package com.zentaria.myschool.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class NoteDeleteDialogue extends DialogFragment {
    /**
     * Named NoteDialogueListener rather than after the class. The host activity must implement it,
     * or a button tap throws ClassCastException.
     */
    public interface NoteDialogueListener {
        void onConfirmDelete();
        void onCancel();
    }

    public static NoteDeleteDialogue newInstance(String title, String detail, String tag, boolean isCancel) {
        NoteDeleteDialogue frag = new NoteDeleteDialogue();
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
        // When the cancel flag is false, the two buttons are the only way to close the dialog.
        setCancelable(getArguments().getBoolean("cancel"));
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("detail"))
                .setPositiveButton("Delete", (dialog, which) -> {
                    // Deletion itself is left to the host, and this dialog only reports the
                    // choice.
                    dismiss();
                    NoteDeleteDialogue.NoteDialogueListener listener = (NoteDeleteDialogue.NoteDialogueListener) requireActivity();
                    listener.onConfirmDelete();
                })
                .setNegativeButton("No", (dialog, which) -> {
                    dismiss();
                    NoteDeleteDialogue.NoteDialogueListener listener = (NoteDeleteDialogue.NoteDialogueListener) requireActivity();
                    listener.onCancel();
                })
                .setCancelable(getArguments().getBoolean("cancel"))
                .create();
    }
}

/*
 * A Yes/No prompt whose title and message come from the arguments. After dismissing itself, it
 * calls onPositiveClicked for Yes and onCancel for No on the host activity.
 */
package com.zentaria.myschool.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class FingerprintSetupPopup extends DialogFragment {
    /**
     * Implemented by the host activity, not a target fragment, because the handlers cast
     * requireActivity() to it.
     */
    public interface FingerprintSetupPopupListener {
        void onPositiveClicked();
        /**
         * Only the No button calls this. When the dialog is cancelable, a back press or outside
         * tap closes it without calling either method.
         */
        void onCancel();
    }

    public static FingerprintSetupPopup newInstance(String title, String detail, String tag, boolean isCancel) {
        FingerprintSetupPopup frag = new FingerprintSetupPopup();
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
        // Set on the fragment as well as on the builder below. The fragment flag is what
        // DialogFragment applies to the dialog it shows.
        setCancelable(getArguments().getBoolean("cancel"));
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("detail"))
                .setPositiveButton("Yes", (dialog, which) -> {
                    dismiss();
                    FingerprintSetupPopup.FingerprintSetupPopupListener listener = (FingerprintSetupPopup.FingerprintSetupPopupListener) requireActivity();
                    listener.onPositiveClicked();
                })
                .setNegativeButton("No", (dialog, which) -> {
                    dismiss();
                    FingerprintSetupPopup.FingerprintSetupPopupListener listener = (FingerprintSetupPopup.FingerprintSetupPopupListener) requireActivity();
                    listener.onCancel();
                })
                .setCancelable(getArguments().getBoolean("cancel"))
                .create();
    }
}

/*
 * Shows a non-cancelable, untitled spinner dialog from the loading_spinner layout and hides it
 * again. One Dialog reference is kept and replaced on each show, so a dismiss closes only the
 * newest spinner.
 */
package com.zentaria.myschool.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.zentaria.myschool.R;

public class LoadingProgressDialogue {

    public Dialog dialog;

    public void showDialog(Activity activity){
        // Each show creates a new Dialog and replaces the reference. A previous one still showing
        // is dismissed first.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.loading_spinner);


        if (!dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * Needs a prior showDialog or showDialogContext call, since it reads the dialog field
     * directly. Calling it when nothing is showing does nothing.
     */
    public void dismissDialogue(Activity activity){
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void dismissDialogueContext(){
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Same steps as showDialog, but it takes any Context, as RegisterDeviceToken passes its own.
     */
    public void showDialogContext(Context context){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.loading_spinner);

        if (!dialog.isShowing()){
            dialog.show();
        }
    }
}

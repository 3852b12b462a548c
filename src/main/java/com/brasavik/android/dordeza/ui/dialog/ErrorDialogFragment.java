package com.brasavik.android.dordeza.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Dialog fragment that shows a given error dialog.
 */

public class ErrorDialogFragment extends DialogFragment {
	
    // Global field to contain the error dialog
    private Dialog mDialog = null;
 
    /**
     * Set the dialog to display.
     *
     * @param dialog An error dialog
     */
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }
 
    /*
     * This method must return a Dialog to the DialogFragment.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns whatever setDialog stored; mDialog starts as null, so setDialog must be called
        // before the fragment is shown.
        return mDialog;
    }
}

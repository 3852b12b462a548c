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
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the system recreates has no dialog, so it shows none.
        if (mDialog == null)
            setShowsDialog(false);
    }

    /*
     * This method must return a Dialog to the DialogFragment.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns whatever setDialog stored; it is called only when there is one.
        return mDialog;
    }
}

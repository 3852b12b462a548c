package com.brasavik.android.dordeza.ui.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialogs.
 */
public class SupportDialogFragment extends DialogFragment {

}

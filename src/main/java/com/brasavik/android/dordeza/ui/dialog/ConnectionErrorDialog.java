/*
 * A one-button dialog that reports a connection error. It reuses the shared information dialog
 * layout, sets a fixed message from resources and hides the e-mail field and cancel button,
 * leaving the title, message and OK button. The title arrives through the fragment arguments set
 * in newInstance, and OK only dismisses.
 */
package com.brasavik.android.dordeza.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordeza.app.android.R;

/**
 * Dialog shown when a connection error occurs.
 */

public class ConnectionErrorDialog extends SupportDialogFragment {
	
    private EditText editText;

    /**
     * Returns a new ConnectionErrorDialog instance.
     *
     * @param title text for the title
     */
    public static ConnectionErrorDialog newInstance(String title) {
        // The title goes into the arguments bundle rather than a constructor, because the
        // framework recreates fragments through the no-argument constructor and restores their
        // arguments.
        ConnectionErrorDialog i = new ConnectionErrorDialog();
        Bundle args = new Bundle();
        args.putString("title",title);
        i.setArguments(args);
        return i;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // STYLE_NO_TITLE removes the system title bar, so the title shown is the layout's own
        // dialog_title view.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogTheme);        
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.information_dialog_layout, container);
        TextView mTextView = (TextView) view.findViewById(R.id.dialog_title);
        TextView mTextLabel = (TextView) view.findViewById(R.id.dialog_message);
        mTextLabel.setText(getResources().getString(R.string.connection_error_message));
        editText =  (EditText) view.findViewById(R.id.emailEditText);
        // GONE removes the field from the layout, so it takes no space in this dialog.
        editText.setVisibility(View.GONE);
        Button okButton = (Button) view.findViewById(R.id.dialgo_ok_btn);
        Button cancelButton = (Button) view.findViewById(R.id.dialog_cancel_btn);
        cancelButton.setVisibility(View.GONE);
       
        // A dialog built directly with its constructor has no arguments, and the title view then
        // keeps the layout's own text.
        if(getArguments()!= null){
	    	String title = getArguments().getString("title");
	    	mTextView.setText(title);
        }
        
        // Nothing is reported back to the host; pressing OK only closes the dialog.
        okButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	dismiss();
            }
        });
        return view;
    }
}

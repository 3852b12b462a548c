/*
 * A one-button dialog confirming that a request was sent. It reuses the shared information dialog
 * layout, sets a fixed message from resources and hides the e-mail field and cancel button. The
 * title comes from the fragment arguments set in newInstance, and OK only dismisses.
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
 * Dialog confirming that a request was sent.
 */

public class InformationSent extends SupportDialogFragment {
	
    private EditText editText;

    /**
     * Returns a new InformationSent instance.
     *
     * @param title text for the title
     */
    public static InformationSent newInstance(String title) {
        InformationSent i = new InformationSent();
        Bundle args = new Bundle();
        args.putString("title",title);
        i.setArguments(args);
        // The title travels in the arguments bundle, which the framework restores when it
        // recreates the fragment.
        return i;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // STYLE_NO_TITLE removes the system title bar, leaving the layout's own title view.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogTheme);        
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.information_dialog_layout, container);
        TextView mTextView = (TextView) view.findViewById(R.id.dialog_title);
        TextView mTextLabel = (TextView) view.findViewById(R.id.dialog_message);
        mTextLabel.setText(getResources().getString(R.string.solicitud_sent_message));
        editText =  (EditText) view.findViewById(R.id.emailEditText);
        // GONE hides the e-mail field and frees its space, because this dialog needs no input.
        editText.setVisibility(View.GONE);
        Button okButton = (Button) view.findViewById(R.id.dialgo_ok_btn);
        Button cancelButton = (Button) view.findViewById(R.id.dialog_cancel_btn);
        // Cancel is hidden as well, so OK is the only way offered to close the dialog.
        cancelButton.setVisibility(View.GONE);
       
        // Without arguments the title view keeps the layout's own text.
        if(getArguments()!= null){
	    	String title = getArguments().getString("title");
	    	mTextView.setText(title);
        }
        
        okButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	dismiss();
            }
        });
        return view;
    }
}

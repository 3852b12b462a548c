/*
 * Asks for an e-mail address in the shared information dialog layout, with a title taken from the
 * fragment arguments. OK accepts any non-empty text, shows a long toast and closes; empty input
 * keeps the dialog open and shows an error on the field. Cancel closes it without reading the
 * field. The typed text is only checked for emptiness and is not passed on anywhere here.
 */
package com.brasavik.android.dordeza.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dordeza.app.android.R;

/**
 * Dialog that asks for an e-mail address to receive access information.
 */

public class InformationDialog extends SupportDialogFragment {
	
    /**
     * Kept as a field so the OK listener can read the text when it is pressed, after onCreateView
     * has returned.
     */
    private EditText editText; 


    /**
     * Returns a new InformationDialog instance.
     *
     * @param title text for the title
     */
    public static InformationDialog newInstance(String title) {
        InformationDialog i = new InformationDialog();
        Bundle args = new Bundle();
        args.putString("title",title);
        i.setArguments(args);
        return i;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // STYLE_NO_TITLE removes the system title bar, so the title shown is the layout's
        // dialog_title view.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogTheme);        
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.information_dialog_layout, container);
        TextView mTextView = (TextView) view.findViewById(R.id.dialog_title);
        editText =  (EditText) view.findViewById(R.id.emailEditText);

        Button okButton = (Button) view.findViewById(R.id.dialgo_ok_btn);
        Button cancelButton = (Button) view.findViewById(R.id.dialog_cancel_btn);
       
        // Without arguments the title view keeps the layout's own text.
        if(getArguments()!= null){
	    	String title = getArguments().getString("title");
	    	mTextView.setText(title);
        }
        
        okButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	// Only emptiness is checked: "a" or a single space passes, since TextUtils.isEmpty
            	// is false for any text of length one or more.
            	if(!TextUtils.isEmpty(editText.getText().toString())){
            		Toast.makeText(getActivity(), "Recibiras un correo con la informacion para poder acceder.", Toast.LENGTH_LONG).show();
            		dismiss();
            	}
            	else{
            		// setError marks the field with the message and the dialog stays open, so the
            		// user can type an address and press OK again.
            		editText.setError("Correo electronico requerido");
            	}
            }        
        });
        // Cancel closes the dialog whatever the field holds.
        cancelButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dismiss();
			}
        });
     return view;
    }
}

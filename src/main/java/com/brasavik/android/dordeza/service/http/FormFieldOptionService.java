/*
 * Contract for fetching form field options, reporting the outcome as a boolean.
 */
package com.brasavik.android.dordeza.service.http;

public interface FormFieldOptionService {
	
	public boolean getFormFieldOptions();

}

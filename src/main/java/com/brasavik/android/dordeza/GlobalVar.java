package com.brasavik.android.dordeza;

import android.os.Environment;

public interface GlobalVar {
	/**
	 * Local path for stored data
	 */
	String						APPROOTNAME 						= "dordeza";
	/**
	 * The directory name is taken from APPROOTNAME, so the two values must change together.
	 */
	String 						STORAGE_DIR 						= "/data/" + APPROOTNAME + "/";
	/**
	 * This is evaluated once, when the interface is first loaded.
	 */
	String 						MEDIAPATH 							= Environment.getExternalStorageDirectory().getAbsolutePath();
	
	/**
	 * Title & Content Labels of dialogs
	 */
	String 						TITLE_TEXT 							= "title";
	String 						CONTENT_TEXT 						= "content";
	
	/**
	 * Types of dialogs
	 */
	String 						DIALOG_TYPE 						= "dialogType";
	int 						FILTER_NAME 						= 0;
	
	/**
	 * Request & Result codes
	 */
	int 						FILTER_RESULT_CODE 					= 1001;
	int 						PICK_IMAGE 							= 10020;
	int 						TAKE_PHOTO 							= 10021;
	
	/**
	 * HTTP headers
	 */
	String 						HTTP_HEADER_XX_MENU_VERSION 		= "XX_MENU_VERSION";
	String 						HTTP_HEADER_XX_CATALOG_VERSION 		= "XX_CATALOG_VERSION";
	
	/**
	 * Intent Extra content keys
	 */
	String						WEB_URL 							= "page_url";
	/**
	 * View type
	 */
	String 						VIEW_TYPE 							= "VIEW_TYPE";
	String 						LOGIN_VIEW_TYPE 					= "LOGIN_VIEW_TYPE";

	/**
	 * POI Types & Keys
	 */
	String 						POI_TYPE 							= "point_of_interest_type";
	String 						PROVIDER 							= "provider";
	String 						OFFICE 								= "office";
	String 						HISTORY 							= "history";
	/**
	 * These are the values stored under POI_TYPE to tell the detail screen whether it gets an
	 * Office or a Provider extra.
	 */
	int 						PROVIDER_POI 						= 0;
	int 						OFFICE_POI 							= 1;
	/**
	 * Login types
	 */
	int 						LOGIN_AT_LAUNCH 					= 0;
	int 						LOGIN_ASK 							= 1;
	
	/**
	 * Location
	 */
	// MILLISECONDS PER SECOND
	int 						MILLISECONDS_PER_SECOND 			= 1000;
	// UPDATE INTERVAL IN SECONDS
	int 						UPDATE_INTERVAL_IN_SECONDS 			= 5;
	// UPDATE INTERVAL IN MILLISECONDS
	long 						UPDATE_INTERVAL 					= MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
	// FASTEST INTERVAL IN SECONDS
	int 						FASTEST_INTERVAL_IN_SECONDS 		= 1;
	// FASTEST INTERVAL IN MILLISECONDS
	long 						FASTEST_INTERVAL 					= MILLISECONDS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS;
	
	int 						CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
}

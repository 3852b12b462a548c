/*
 * Base support-library fragment that gives subclasses shared-preference, location-request and
 * update-flag fields, all left unset here, plus GlobalVar constants and an empty refreshView hook
 * for subclasses to override.
 */
package com.brasavik.android.dordeza.ui.fragment.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.gms.location.LocationRequest;
import com.brasavik.android.dordeza.GlobalVar;

public class BaseFragment extends Fragment implements GlobalVar {

    protected SharedPreferences mPrefs;
    protected SharedPreferences.Editor mEditor;
    
    /**
     * Subclasses must create and configure this request themselves, because nothing here assigns
     * it.
     */
    protected LocationRequest mLocationRequest;
    protected boolean mUpdatesRequested;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloads what the fragment shows.
     */
    public void refreshView() {
    }

}

/*
 * Static accessors for values kept in one private SharedPreferences file: first-launch and sign-in
 * flags, user id and name, and any string by key. Each setter commits synchronously before it
 * returns. The defaults are true for first launch, false for signed in, and an empty string for
 * strings, and clearLocalInfo writes those same values back.
 */
package com.brasavik.android.dordeza.util;

import android.content.Context;

public class LocalInfo {
    /**
     * Saved data is keyed by these string values, so changing any value leaves entries already
     * stored under the old key unread.
     */
    public static final String EL_SOL_PREF_NAME  = "FARMACIAS_EL_SOL";

    public static final String FIRST_LAUNCH = "FIRST_LAUNCH";
    public static final String IS_USER_AUTHENTICATED = "IS_USER_AUTHENTICATEDS";
    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String LAST_ADDRESS = "LAST_ADDRESS";
    
    public static void setFirstLaunch (Context ctx, boolean value) {
        // commit writes to disk on the calling thread; its success result is ignored.
        ctx.getSharedPreferences(EL_SOL_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(FIRST_LAUNCH, value).commit();
    }
    public static boolean isFirstLaunch (Context ctx) {
        return ctx.getSharedPreferences(EL_SOL_PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(FIRST_LAUNCH, true);
    }
    
    public static void setUserAuthenticated (Context ctx, boolean value) {
        ctx.getSharedPreferences(EL_SOL_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(IS_USER_AUTHENTICATED, value).commit();
    }
    public static boolean isUserAuthenticated (Context ctx) {
        return ctx.getSharedPreferences(EL_SOL_PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(IS_USER_AUTHENTICATED, false);
    }
    
    /**
     * After this, reads look like a fresh install. It makes four separate commits, not one atomic
     * edit, and LAST_ADDRESS and keys written through setStringValue are kept.
     */
    public static void clearLocalInfo (Context ctx) {
        setFirstLaunch(ctx, true);
        setUserAuthenticated(ctx, false);
        setUserID(ctx, "");
        setUserName(ctx, "");

    }
    
    public static void setUserID(Context ctx, String value) {
        ctx.getSharedPreferences(EL_SOL_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(USER_ID, value).commit();
    }
    public static String getUserID(Context ctx) {
        return ctx.getSharedPreferences(EL_SOL_PREF_NAME, Context.MODE_PRIVATE)
                .getString(USER_ID, "");
    }
    
    public static void setUserName(Context ctx, String value) {
        ctx.getSharedPreferences(EL_SOL_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(USER_NAME, value).commit();
    }
    public static String getUserName(Context ctx) {
        return ctx.getSharedPreferences(EL_SOL_PREF_NAME, Context.MODE_PRIVATE)
                .getString(USER_NAME, "");
    }
    
    /**
     * Shares the file with the named keys above, so passing one of those keys overwrites it; a
     * missing key reads back as an empty string, the same as a stored one.
     */
    public static void setStringValue(Context ctx, String key, String value) {
        ctx.getSharedPreferences(EL_SOL_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }
    public static String getStringValue(Context ctx, String key) {
        return ctx.getSharedPreferences(EL_SOL_PREF_NAME, Context.MODE_PRIVATE)
                .getString(key, "");
    }

   
}

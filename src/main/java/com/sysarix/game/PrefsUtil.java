package com.sysarix.game;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil
{
    public static String prefsName =  "SysarixGame";

    public static boolean getBoolPref(Context context, String key)
    {
        return getBoolPref(context, key, false);
    }

    /**
     * Reads from the private "SysarixGame" preferences file. A missing key returns defaultValue.
     */
    public static boolean getBoolPref(Context context, String key, boolean defaultValue)
    {
        SharedPreferences shp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return shp.getBoolean(key, defaultValue);
    } // End of getBoolPref()


} // End of PrefsUtil

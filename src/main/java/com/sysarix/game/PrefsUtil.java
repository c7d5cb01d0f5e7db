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
     * Reads from the "SysarixGame" preferences file; mode 0 is MODE_PRIVATE. A missing key returns
     * defaultValue.
     */
    public static boolean getBoolPref(Context context, String key, boolean defaultValue)
    {
        SharedPreferences shp = context.getSharedPreferences(prefsName, 0);
        boolean res = shp.getBoolean(key, defaultValue);

        return res;
    } // End of getBoolPref()


} // End of PrefsUtil

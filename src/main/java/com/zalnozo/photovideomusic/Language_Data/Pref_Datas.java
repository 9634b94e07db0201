/*
 * Reads and writes the saved language code in the "Pref_Datas" preferences file. getLanguage gives
 * null until setLanguage has stored a code.
 */
package com.zalnozo.photovideomusic.Language_Data;

import android.content.Context;

public class Pref_Datas {

    public static String getLanguage(Context context) {
        return context.getSharedPreferences("Pref_Datas", Context.MODE_PRIVATE).getString("language", null);
    }

    public static void setLanguage(Context context, String code) {
        context.getSharedPreferences("Pref_Datas", Context.MODE_PRIVATE).edit().putString("language", code).apply();
    }
}

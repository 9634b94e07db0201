/*
 * Holds the twelve selectable languages as parallel name and code arrays and builds list entries
 * from them. changeLocal applies a chosen code both as the process-wide default locale and to the
 * given context's resource configuration.
 */
package com.zalnozo.photovideomusic.Language_Data;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Constants_Datas {

    static String[] names = {"English", "Mandarin", "Hindi", "Spanish", "Arabic", "Japanese", "French", "Russian",
            "Portuguese", "Urdu", "German", "Bengali"};
    static String[] codes = {"en", "zh", "hi", "es", "ar", "ja", "fr", "ru", "pt", "ur", "de", "bn"};

    public static List<Model_Languages> getAllLanguageList(Context context) {
        List<Model_Languages> list = new ArrayList<>();
        // Index i pairs names[i] with codes[i], so both arrays must keep the same length and
        // order; the list follows that order, e.g. entry 5 is Japanese with "ja".
        for (int i = 0; i < codes.length; i++) {
            list.add(new Model_Languages(names[i], codes[i]));
        }
        return list;
    }

    public static void changeLocal(Context context, String code) {
        // The default is set first, so the Locale.getDefault() read below returns the new code.
        Locale.setDefault(new Locale(code));
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(Locale.getDefault());
        context.getResources().updateConfiguration(configuration, null);
    }
}

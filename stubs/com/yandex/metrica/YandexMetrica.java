// Stand-in for YandexMetrica: logs each event.
package com.yandex.metrica;

import android.util.Log;

public class YandexMetrica {

    public static void reportEvent(String name) {
        Log.i("YandexMetrica", name);
    }
}

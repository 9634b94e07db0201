/*
 * Shows a list of languages with flag icons, lets the user pick one, then applies and saves that
 * locale and moves on to the home screen or the permission screen after an interstitial ad.
 * onCreate first reapplies any saved language, then builds the list; tapping a row stores its
 * index in the static getpos, and the select button passes that index to language_translate.
 * Pressing back either just closes the screen, when it was opened with the "check" extra, or
 * follows the same home-or-permission routing. Lifecycle callbacks report events to Firebase
 * Analytics and AppMetrica.
 */
package com.zalnozo.photovideomusic.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.zalnozo.photovideomusic.Ads.ads.Pack5Interstitial;
import com.zalnozo.photovideomusic.Ads.ads.Pack5NativeSmall;
import com.zalnozo.photovideomusic.Application.MainApplication;
import com.zalnozo.photovideomusic.Language_Data.Constants_Datas;
import com.zalnozo.photovideomusic.Language_Data.Model_Languages;
import com.zalnozo.photovideomusic.Language_Data.Pref_Datas;
import com.zalnozo.photovideomusic.R;
import com.zalnozo.photovideomusic.adapters.Language_Adapter;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

public class Language_Activity extends AppCompatActivity {

    RecyclerView lan_recycleview;
    private boolean checkExtra;
    TextView select;

    /**
     * Twelve drawables, handed to the adapter together with the language list.
     */
    int[]flag ={R.drawable.ic_english, R.drawable.mandarin, R.drawable.hindi, R.drawable.spanish, R.drawable.arabic,
                R.drawable.japanese, R.drawable.french, R.drawable.russian, R.drawable.portuguese, R.drawable.urdu,
                R.drawable.german, R.drawable.bengali};

    /**
     * Static, so it outlives this activity. Each row click clears it before myToggleSelection adds
     * the new index, so after any click it holds exactly one entry.
     */
    public static List<Integer> selectedPos = new ArrayList<>();
    Language_Adapter language_adapter;
    /**
     * Static int, so it starts at 0 and keeps the last tapped row across instances. Pressing
     * select without tapping a row applies index 0, or whatever index a previous instance left
     * here.
     */
    public static int getpos;
    /**
     * Static, and reassigned on every onCreate, so the editor used in language_translate always
     * belongs to the newest instance.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    /**
     * Set to true when select is pressed; nothing in this class reads it.
     */
    public static boolean FROM_SETTING = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        prefs = getSharedPreferences("sharedPrefName", MODE_PRIVATE);
        editor = prefs.edit();

        MainApplication.mFirebaseAnalytics.logEvent("Language_Activity_Oncreate",new Bundle());
        YandexMetrica.reportEvent("Language_Activity_Oncreate");

        // A null result means no language has been saved yet, so the current locale is left as it
        // is.
        String str = Pref_Datas.getLanguage(this);
        if (str != null) {
            Constants_Datas.changeLocal(Language_Activity.this, str);
            Log.e("tttt++", "onCreateView:...4444 ");
        }

        // Defaults to false when the extra is absent; onBackPressed uses it to choose between
        // simply closing and routing onward.
        checkExtra = getIntent().getBooleanExtra("check",false);
        Log.e("yp", "Language_Activity: "+ checkExtra );
        lan_recycleview = findViewById(R.id.lan_recycle);
        select = findViewById(R.id.select);

        FrameLayout mFlNativeAd = findViewById(R.id.flNativeSmallPlaceholder);
        NativeAdLayout mFlNativeFB = findViewById(R.id.flNativeFBSmall);
        Pack5NativeSmall.showNativeAdsSmallMain(mFlNativeAd,mFlNativeFB,this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Language_Activity.this, LinearLayoutManager.VERTICAL, false);
        lan_recycleview.setLayoutManager(linearLayoutManager);

        List<Model_Languages> languageList = Constants_Datas.getAllLanguageList(Language_Activity.this);


        language_adapter = new Language_Adapter(this, languageList, flag);
        lan_recycleview.setAdapter(language_adapter);

        language_adapter.setOnItemClickListener(new Language_Adapter.OnClick() {
            @Override
            public void onClick(int i) {
                getpos = i;
                // Clearing first keeps selectedPos to a single index, even though
                // myToggleSelection only ever appends.
                selectedPos.clear();
                language_adapter.setCheckbutton(i, true);
                myToggleSelection(i);
            }
        });

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getPrefManager().setFirstInstallApp(false);
                FROM_SETTING = true;
                language_translate(languageList, getpos);
            }
        });

    }

    public void language_translate(List<Model_Languages> list, int i) {

        // The locale is changed before the Toast, so the "language set" message is read from
        // resources in the newly chosen language.
        Constants_Datas.changeLocal(this, list.get(i).lang_Codes);
        Log.e("tttt++", "language_translate:....5555 ");
        getpos = i;
        // Sets the "lockedState" flag in the "sharedPrefName" file, and Pref_Datas stores the code
        // so the next onCreate can reapply it.
        editor.putBoolean("lockedState", true);
        editor.apply();
        Pref_Datas.setLanguage(this, list.get(i).lang_Codes);

        Toast.makeText(this, getResources().getString(R.string.language_set), Toast.LENGTH_SHORT).show();

        // Any running home screen is finished, so the only one left is the one started below,
        // which is created after the locale change.
        if (HomeActivity.mainActivity != null) {
            HomeActivity.mainActivity.finish();
        }


        if (permissionAlreadyGranted()) {
            Intent intent = new Intent(Language_Activity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Navigation runs in the callback, after the ad step. Only this branch finishes the
            // language screen; the permission branch leaves it on the back stack.
            Pack5Interstitial.showFullInterstitialAdsMain(this, true, () -> {
                startActivity(intent);
                finish();
            });
        }
        else {
            Pack5Interstitial.showFullInterstitialAdsMain(this, true, () -> startActivity(new Intent(this, Permission_Activity.class)));
        }
    }

    public void myToggleSelection(int i) {
        language_adapter.toggleSelection(i);
        selectedPos.add(i);
        Log.e("cli--", "onItemClick: " + selectedPos);
        Log.e("cli--", "onItemClick----size: " + selectedPos.size());
    }


    @Override
    public void onBackPressed() {
        Log.e("yp", "onBackPressed " + checkExtra );
        // When "check" is false, this screen is not finished, so the screen it starts sits on top
        // of it. The analytics events below are sent in both cases.
        if (checkExtra) {
            finish();
        }else {
            if (permissionAlreadyGranted()) {
                Pack5Interstitial.showFullInterstitialAdsMain(this, true, () -> startActivity(new Intent(this, HomeActivity.class)));
            }
            else {
                Pack5Interstitial.showFullInterstitialAdsMain(this, true, () -> startActivity(new Intent(this, Permission_Activity.class)));
            }
        }
        MainApplication.mFirebaseAnalytics.logEvent("Setting_Activity_onBackPressed",new Bundle());
        YandexMetrica.reportEvent("Setting_Activity_onBackPressed");
    }





    /**
     * On API 33 (TIRAMISU) and above, both media read permissions must be granted; below that,
     * both external-storage read and write permissions must be. If either is missing, the result
     * is false, and callers send the user to Permission_Activity.
     */
    public boolean permissionAlreadyGranted() {
        Log.e("vvvv...per", "permissionAlreadyGranted ::   ");
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int vidread = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
            int imgread = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            granted = vidread == PackageManager.PERMISSION_GRANTED && imgread == PackageManager.PERMISSION_GRANTED;
        } else {
            int rs = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int ws = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            granted = rs == PackageManager.PERMISSION_GRANTED && ws == PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle callback sends the same event name to both analytics services after
        // calling super.
        MainApplication.mFirebaseAnalytics.logEvent("Language_Activity_onPause",new Bundle());
        YandexMetrica.reportEvent("Language_Activity_onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.mFirebaseAnalytics.logEvent("Language_Activity_onResume",new Bundle());
        YandexMetrica.reportEvent("Language_Activity_onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainApplication.mFirebaseAnalytics.logEvent("Language_Activity_onStop",new Bundle());
        YandexMetrica.reportEvent("Language_Activity_onStop");
    }
}

/*
 * Home screen that stores each newly created instance in the static mainActivity field, replacing
 * any earlier one.
 */
package com.zalnozo.photovideomusic.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HomeActivity extends AppCompatActivity {

    public static HomeActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
    }
}

/*
 * Asks for media read access on start. Once every requested permission is held, it opens the home
 * screen and finishes itself. If any permission is still denied, it stays open.
 */
package com.zalnozo.photovideomusic.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Permission_Activity extends AppCompatActivity {

    // As Language_Activity.permissionAlreadyGranted checks.
    String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses request code 1; the result handler below does not check the code.
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reads the live permission state instead of grantResults, so the arrays passed in do not
        // decide the outcome. One denied permission is enough to return early and keep this
        // screen.
        for (String permission : this.permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}

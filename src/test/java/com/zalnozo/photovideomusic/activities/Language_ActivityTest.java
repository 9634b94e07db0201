/*
 * Robolectric tests that drive Language_Activity through its start lifecycle, language rows and
 * analytics reports. They also cover selecting a language with and without media permissions,
 * applying a saved language, back handling, and Permission_Activity's grant flow. The helpers
 * build activities, grant permissions through the application shadow, read laid-out rows, read the
 * next started component, and collect the event names logged under the two analytics tags.
 */
package com.zalnozo.photovideomusic.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckedTextView;

import com.zalnozo.photovideomusic.Language_Data.Pref_Datas;
import com.zalnozo.photovideomusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // all rows laid out
public class Language_ActivityTest {

    /**
     * Matches the pair Permission_Activity requests on API 33 and later, which the last test
     * asserts.
     */
    String[] media = {"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};

    Language_Activity activity;

    Language_Activity open(Intent intent) {
        // setup() runs create, start, resume and makes the window visible; the built activity is
        // also kept in the activity field for row().
        return activity = Robolectric.buildActivity(Language_Activity.class, intent).setup().get();
    }

    void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(media);
    }

    CheckedTextView row(int i) {
        // Idles the main looper first so pending adapter and layout work has produced child views
        // before one is read.
        ShadowLooper.idleMainLooper();
        return (CheckedTextView) activity.lan_recycleview.getChildAt(i);
    }

    String next(Activity activity) {
        // Consumes the queued intent; it throws when nothing was started, because
        // getNextStartedActivity then gives null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * Keeps the text before the first space of each log line, so, for every tag, the names joined
     * in order with trailing spaces must equal events exactly.
     */
    void assertReported(String events) {
        for (String tag : new String[]{"FirebaseAnalytics", "YandexMetrica"}) {
            String reported = "";
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                reported += item.msg.split(" ")[0] + " ";
            }
            assertEquals(events, reported);
        }
    }

    @Test
    public void startShowsLanguagesAndReports() {
        // Pause and stop are driven as well, so four lifecycle events must be logged.
        activity = Robolectric.buildActivity(Language_Activity.class).setup().pause().stop().get();
        String names = "";
        for (int i = 0; i < activity.lan_recycleview.getChildCount(); i++) {
            names += row(i).getText() + " ";
            // Each row's left drawable must come from the flag id at the same index.
            assertEquals(activity.flag[i], shadowOf(row(i).getCompoundDrawables()[0]).getCreatedFromResId());
        }
        assertEquals("English Mandarin Hindi Spanish Arabic Japanese French Russian Portuguese Urdu German Bengali ", names);
        assertFalse(activity.findViewById(R.id.flNativeSmallPlaceholder).isShown() || activity.findViewById(R.id.flNativeFBSmall).isShown());
        assertReported("Language_Activity_Oncreate Language_Activity_onResume Language_Activity_onPause Language_Activity_onStop ");
    }

    @Test
    public void selectAppliesThePickedLanguageAndOpensHome() {
        grant();
        // A live HomeActivity is built first, so mainActivity holds an instance whose finishing is
        // asserted below.
        Robolectric.buildActivity(HomeActivity.class).setup();
        open(null);
        // Tapping row 2 then row 5 must leave only row 5 checked, so a later tap replaces the
        // earlier mark.
        row(2).performClick();
        row(5).performClick();
        for (int i = 0; i < 12; i++) {
            assertEquals(i == 5, row(i).isChecked());
        }
        activity.select.performClick();
        // Row 5 is Japanese, hence locale "ja" in both the configuration and the saved preference.
        assertEquals(new Locale("ja"), activity.getResources().getConfiguration().locale);
        assertEquals("ja", Pref_Datas.getLanguage(activity));
        // Select must also store lockedState in the activity's static prefs and
        // FirstInstallApp=false through PrefManager.
        assertTrue(Language_Activity.prefs.getBoolean("lockedState", false));
        assertFalse(activity.getSharedPreferences("PrefManager", 0).getBoolean("FirstInstallApp", true));
        assertEquals("Language set", ShadowToast.getTextOfLatestToast());
        assertTrue(HomeActivity.mainActivity.isFinishing() && activity.isFinishing());
        assertEquals(".activities.HomeActivity", next(activity));
    }

    @Test
    public void selectWithoutPermissionsOpensPermissionScreenAndStays() {
        // With no grant, select must open the permission screen and keep the language screen open.
        open(null);
        activity.select.performClick();
        assertEquals(".activities.Permission_Activity", next(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void savedLanguageIsAppliedOnOpen() {
        // Saved before the activity is built, so onCreate finds a code to apply as the default
        // locale.
        Pref_Datas.setLanguage(RuntimeEnvironment.getApplication(), "ur");
        open(null);
        assertEquals(new Locale("ur"), Locale.getDefault());
    }

    @Test
    public void backClosesWithCheckExtraElseOpensTheNextScreen() {
        // Two instances: back on the one opened with check=true must just finish it. Back on the
        // plain one opens Permission_Activity without the media grants and HomeActivity with them.
        Activity checked = open(new Intent().putExtra("check", true));
        open(null);
        // Clears the logs from both creations, so only the three back presses are counted.
        ShadowLog.clear();
        checked.onBackPressed();
        assertTrue(checked.isFinishing());
        activity.onBackPressed();
        assertEquals(".activities.Permission_Activity", next(activity));
        grant();
        activity.onBackPressed();
        assertEquals(".activities.HomeActivity", next(activity));
        assertReported("Setting_Activity_onBackPressed ".repeat(3));
    }

    @Test
    public void permissionScreenOpensHomeOnceGranted() {
        Activity screen = Robolectric.buildActivity(Permission_Activity.class).setup().get();
        assertArrayEquals(media, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // Denied results keep the screen open, since the activity checks the live permission
        // state.
        screen.onRequestPermissionsResult(1, media, new int[]{-1, -1});
        assertFalse(screen.isFinishing());
        grant();
        // Finishing depends on the grant made above; these result values are not read.
        screen.onRequestPermissionsResult(1, media, new int[]{0, 0});
        assertTrue(screen.isFinishing());
        assertEquals(".activities.HomeActivity", next(screen));
    }
}

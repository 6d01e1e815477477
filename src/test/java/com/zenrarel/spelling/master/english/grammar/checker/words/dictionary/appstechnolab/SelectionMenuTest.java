/*
 * Tests the selection menu reached from the main screen: each tile opening its activity while the
 * shared "SELECTION" counter alternates, a timed full-screen promotion that rotates and skips
 * installed apps, and the path taken when storage permission is denied. openMenu clicks
 * ivStartApps on a main activity and launches whatever that starts, and tap clicks a menu view and
 * checks both the started class and the counter. Constants.Index and Constants.packageNameImages
 * are static state read by the app; the promotion tests set Index to -1 so rotation starts from a
 * known point. Promotion images are checked by pixel, using a colour derived from each entry's
 * name.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.security.MessageDigest;
import java.time.Duration;

/**
 * Native graphics mode makes Robolectric render real bitmap pixels, which
 * fullScreenPromotionRotates reads with getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectionMenuTest {

    /**
     * Each call opens a fresh menu from the same main activity, which is how the promotion tests
     * reach the next rotation entry.
     */
    private Activity openMenu(Activity main) throws Exception {
        main.findViewById(R.id.ivStartApps).performClick();
        return Host.launch(Host.nextStarted(main, 5000));
    }

    /**
     * The screen name is joined into "<package>.activity.<screen>Activity", so "SpellingChecker"
     * must start SpellingCheckerActivity; the counter is read from SharedPrefrencesData after the
     * click.
     */
    private Intent tap(Activity menu, int id, String screen, int counter) {
        menu.findViewById(id).performClick();
        Intent started = Host.nextStarted(menu, 2000);
        assertEquals(menu.getPackageName() + ".activity." + screen + "Activity", started.getComponent().getClassName());
        assertEquals(counter, SharedPrefrencesData.getInteger("SELECTION"));
        return started;
    }

    /** Each tile opens its screen on both the plain and the interstitial tap (counter 2, then 1); the app-hub icon too. */
    @Test
    public void tilesOpenTheirScreens() throws Exception {
        Host.grantStorage();
        Activity menu = openMenu(Host.startToMain());
        // tiles and screens pair up by index, so both arrays must stay the same length and order.
        int[] tiles = {R.id.rlSpellingChk, R.id.rlWordToSpeak, R.id.rlSpeakToWord, R.id.rlLanguage, R.id.rlOffline};
        String[] screens = {"SpellingChecker", "WordToSpeak", "SpeakToWord", "LanguageTranslator", "OfflineDictionary"};
        // The counter carries across taps, so each tile's first tap must read 2 and its second 1,
        // and the app-hub tap after the loop reads 1.
        for (int i = 0; i < tiles.length; i++) {
            tap(menu, tiles[i], screens[i], 2);
            tap(menu, tiles[i], screens[i], 1);
        }
        tap(menu, R.id.ivAppHub, "AppHub", 1);
        // With ISFIRST_TIME set to "No" and a database chosen, the Offline tile goes to
        // OfflineTranslate instead of the list and passes the chosen name on.
        SharedPrefrencesData.SetLngl(Constants.ISFIRST_TIME, "No");
        SharedPrefrencesData.SetLngl(Constants.IS_DATABASED_SELECT, "French");
        assertEquals("French", tap(menu, R.id.rlOffline, "OfflineTranslate", 2).getStringExtra(Constants.DATA_NAME));
    }

    /** With storage granted the promotion shows after 1 s, opens its URL, and the next menu start shows the next entry. */
    @Test
    public void fullScreenPromotionRotates() throws Exception {
        Host.grantStorage();
        Activity main = Host.startToMain();
        Constants.Index = -1;
        String[] names = {"notes", "weather"};
        // With the choreographer paused, only the explicit looper idling below advances the main
        // thread.
        ShadowChoreographer.setPaused(true);
        for (String name : names) {
            Activity menu = openMenu(main);
            Dialog before = ShadowDialog.getLatestDialog();
            // Idling 999 ms must leave the latest dialog unchanged, and one more millisecond must
            // show the promotion, pinning the delay at exactly 1000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
            assertSame(before, ShadowDialog.getLatestDialog());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Dialog promo = ShadowDialog.getLatestDialog();
            assertNotSame(before, promo);
            assertTrue(promo.isShowing());
            ImageView image = promo.findViewById(R.id.ivFullImageDisplay);
            // The pixel at (5, 5) must match colour("promo_" + name), so each rotation step shows
            // its own image.
            assertEquals(colour("promo_" + name), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));
            // The download text must open an ACTION_VIEW intent to the store page for that entry's
            // package.
            promo.findViewById(R.id.tvDownloadThisSteps).performClick();
            Intent open = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.promo." + name, open.getDataString());
            // Back must set RESULT_OK and finish the menu before the loop opens a new one for the
            // next entry.
            menu.onBackPressed();
            assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
            assertTrue(menu.isFinishing());
        }
    }

    /** Promotions whose apps are installed by the time the menu opens are dropped, adjacent ones too. */
    @Test
    public void installedPromotionsAreSkipped() throws Exception {
        Host.grantStorage();
        Activity main = Host.startToMain();
        // Both packages are installed before the menu opens; after the 1000 ms delay only one
        // entry is left, and its link is the scanner entry.
        Host.install("com.example.promo.notes");
        Host.install("com.example.promo.weather");
        Constants.Index = -1;
        ShadowChoreographer.setPaused(true);
        Activity menu = openMenu(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, Constants.packageNameImages.size());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDownloadThisSteps).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.promo.scanner", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    /** Denied storage: no promotion, the settings dialog opens the app's settings, and the translator tile asks again. */
    @Test
    public void deniedStorageLeadsToSettings() throws Exception {
        Activity main = Host.startToMain();
        // Emptying requestedPermissions in the app's package info precedes opening the menu; the
        // permission names the menu then asks for are read back and fed into the denied result.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).requestedPermissions = new String[0];
        Activity menu = openMenu(main);
        Dialog before = ShadowDialog.getLatestDialog();
        String[] asked = shadowOf(menu).getLastRequestedPermission().requestedPermissions;
        // Discards the activity started so far, so the next read sees only what the settings
        // button starts.
        shadowOf(menu).getNextStartedActivity();
        // Request code 1 with both permissions denied; after idling 1500 ms the settings alert
        // must be new, and no shown dialog may contain the promotion's download view.
        menu.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(before, settings);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.tvDownloadThisSteps));
        }
        assertEquals("Need Permissions", shadowOf(settings).getTitle().toString());
        // The positive button must open this app's details page in system settings, addressed as
        // "package:" plus the package name.
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        assertEquals("package:" + menu.getPackageName(), open.getDataString());
        // After denial the translator tile starts nothing within 100 ms and shows a new alert
        // dialog instead.
        menu.findViewById(R.id.rlLanguage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertNotSame(settings, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * Takes the first three bytes of the MD5 digest of the UTF-8 name as red, green and blue;
     * masking with 255 turns a signed byte such as -1 into 255.
     */
    private static int colour(String name) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(name.getBytes("UTF-8"));
        return Color.rgb(d[0] & 255, d[1] & 255, d[2] & 255);
    }
}

/*
 * Robolectric tests of SplashScreenActivity. On success it loads the server reply into the static
 * lists and fields of Constants and into SharedPrefrencesData, then starts MainActivity. On a
 * failure it shows an alert and starts nothing. The splash also schedules a timed alarm that opens
 * ShowAdJobActivity. Which reply the splash gets depends on Constants.BASE_URL, so each case sets
 * that static first and only then launches the activity. The alerts are read back through
 * ShadowAlertDialog, and the activities started through the shadow's queue of started intents.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.MainActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.ShowAdJobActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.SplashScreenActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.cronjob.AdJobOpen;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.HomeExitModel;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.PackageNameImageClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * This Application serves for building intents, reading string resources and getting system
     * services in all tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Job 1: the splash stores the reply, leaves installed apps out and opens MainActivity. */
    @Test
    public void splashFillsListsAndOpensMain() throws Exception {
        // The weather package is installed before the splash runs, so its promotion must be
        // dropped. packageNameImages then holds 2 entries, and none of them ends in "weather".
        Host.install("com.example.promo.weather");

        assertTrue(Host.startToMain() instanceof MainActivity);

        // The urls helper keeps the list order, so this also asserts the order of the home
        // entries.
        assertEquals("[com.example.promo.notes, com.example.promo.calculator, com.example.promo.flashlight]", urls(Constants.HomeArrayList));
        assertEquals(3, Constants.ExitArrayList.size());
        assertEquals(3, Constants.ArrayDeveloper.size());
        assertEquals(2, Constants.packageNameImages.size());
        for (PackageNameImageClass promotion : Constants.packageNameImages) {
            assertFalse(promotion.getFullUrl().endsWith("weather"));
            // Each promotion that is kept must have a non-empty saved offline image.
            assertTrue(promotion.getSaveImageOffline().length() > 0);
        }
        assertEquals(3, Constants.AppCenterArrayList.size());
        assertTrue(SharedPrefrencesData.getBoolenValue(Constants.IS_RAT_DIALOG));
        // The version code is stored and compared as the String "2", not as a number.
        assertEquals("2", SharedPrefrencesData.getStringName(Constants.App_VERSION_CODE));
        assertEquals(1, Constants.atl_int_of_tr_AccountType);
        assertEquals(3, Constants.atl_int_ltrn_AccountType);
    }

    /** Job 1: a failure reply shows the server's message; an unreachable server the generic alert; no network its alert. */
    @Test
    public void failedRepliesShowTheirAlerts() throws Exception {
        // Adding "missing/" makes the splash request /missing/splash. The server's failure text
        // for that path is what the alert must show.
        String base = Host.startServer();
        Constants.BASE_URL = base + "missing/";
        SplashScreenActivity splash = Host.launch(new Intent(app, SplashScreenActivity.class));
        assertTrue(Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 15000));
        assertEquals("Not found: /missing/splash", Host.message(ShadowAlertDialog.getLatestAlertDialog()));
        // No queued intent means the splash did not go on to MainActivity.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The await below compares the message text rather than checking for null, because the
        // "Not found" alert from the first launch is still the latest dialog until the new one
        // appears.
        Constants.BASE_URL = Host.unreachableUrl();
        splash = Host.launch(new Intent(app, SplashScreenActivity.class));
        String generic = app.getString(R.string.something_went_wrong_try_agains);
        assertTrue(Host.await(() -> generic.equals(Host.message(ShadowAlertDialog.getLatestAlertDialog())), 15000));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing the positive button of the generic alert must finish the splash.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(100);
        assertTrue(splash.isFinishing());
        Host.startServer();

        // With the active network set to null, the splash sees no connection and shows the
        // no_internet alert.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        splash = Host.launch(new Intent(app, SplashScreenActivity.class));
        Host.settle(1000);
        assertEquals(app.getString(R.string.no_internet), Host.message(ShadowAlertDialog.getLatestAlertDialog()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(100);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Job 1: links shorter than the store prefix still reach home and its dialog; an ad entry with no numeric account type shows the generic alert. */
    @Test
    public void shortLinksPassAndUnreadableAdEntryAlerts() throws Exception {
        // The real reply is fetched once over plain HTTP, so the next two cases can serve edited
        // copies of it.
        String reply = new String(new URL(Host.startServer() + "splash?key=k").openStream().readAllBytes(), StandardCharsets.UTF_8);
        Constants.BASE_URL = serve(reply.replace(Constants.PLAYSTORE_URL, "market://"));
        SplashScreenActivity splash = Host.launch(new Intent(app, SplashScreenActivity.class));
        MainActivity main = Host.launch(Host.nextStarted(splash, 30000));
        Dialog promotion = ShadowDialog.getLatestDialog();
        assertTrue(promotion.isShowing());
        // This takes an intent already in MainActivity's queue, so the getNextStartedActivity call
        // after the click returns the intent from the download button.
        shadowOf(main).getNextStartedActivity();
        promotion.findViewById(R.id.tvDownload).performClick();
        assertEquals("market://com.example.promo.notes", shadowOf(main).getNextStartedActivity().getDataString());

        // replaceFirst changes only the first "account_type": "2" entry to "x". That one entry,
        // which does not parse as a number, is enough to bring up the generic alert and keep the
        // splash from starting an activity.
        Constants.BASE_URL = serve(reply.replaceFirst("\"account_type\": \"2\"", "\"account_type\": \"x\""));
        splash = Host.launch(new Intent(app, SplashScreenActivity.class));
        assertTrue(Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 15000));
        assertEquals(app.getString(R.string.something_went_wrong_try_agains), Host.message(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * The length passed on is the UTF-8 byte count, which differs from the String length once the
     * reply holds non-ASCII text.
     */
    private static String serve(String reply) throws Exception {
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        return Host.serve(body, body.length);
    }

    /** Job 16: the splash schedules the ad screen after ad_dialog_time, which opens translucent; switched off, nothing. */
    @Test
    public void timedAdJobFollowsTheStoredSetting() throws Exception {
        Host.startToMain();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm is expected 30 minutes ahead: 30 * 60 * 1000 = 1,800,000 ms. The 60,000 ms
        // tolerance absorbs any clock movement between scheduling and this read.
        assertEquals(SystemClock.elapsedRealtime() + 30 * 60 * 1000, alarm.getTriggerAtMs(), 60 * 1000);
        // The alarm does not fire under the test, so the intent saved in its PendingIntent is
        // launched directly.
        ShowAdJobActivity ad = Host.launch(shadowOf(alarm.operation).getSavedIntent());
        assertTrue(ad.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent}).getBoolean(0, false));

        // The queue is cleared so that any alarm found below could only come from this timeForAd
        // call.
        alarms.getScheduledAlarms().clear();
        SharedPrefrencesData.setBoolenValue(Constants.IS_ADS_DIALOG, false);
        AdJobOpen.timeForAd();
        assertNull(alarms.getNextScheduledAlarm());
    }

    /**
     * Joins the getAppUrl values with List.toString, which gives the form "[a, b, c]".
     */
    private static String urls(ArrayList<HomeExitModel> list) {
        ArrayList<String> urls = new ArrayList<>();
        for (HomeExitModel model : list) {
            urls.add(model.getAppUrl());
        }
        return urls.toString();
    }
}

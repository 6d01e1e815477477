package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.cronjob;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.SpellingMasterApplication;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.ShowAdJobActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;

/**
 * Schedules the timed ad screen from the stored ad dialog settings.
 */
public class AdJobOpen {

    /**
     * When the stored is_ad_dialog is on, starts ShowAdJobActivity after ad_dialog_time minutes
     * through the AlarmManager; when it is off, nothing is scheduled. A time that is not a number
     * counts as 0 minutes.
     */
    public static void timeForAd() {
        if (!SharedPrefrencesData.getBoolenValue(Constants.IS_ADS_DIALOG)) {
            return;
        }
        long minutes;
        try {
            minutes = Long.parseLong(SharedPrefrencesData.getStringName(Constants.ADS_DIALOG_TIME).trim());
        } catch (NumberFormatException e) {
            minutes = 0;
        }
        Context context = SpellingMasterApplication.getInstance();
        Intent intent = new Intent(context, ShowAdJobActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + minutes * 60 * 1000, pendingIntent);
    }
}

/*
 * Static helpers shared by the screens. The network check can show the no-connection alert through
 * showAlertWithFinis, which showAlert also uses with finishing off. The other two helpers test for
 * blank text and hide the soft keyboard.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;

/**
 * Network check, empty-text check, alerts and keyboard helper shared by the screens.
 */
public class Utills {

    /**
     * True while a network is connected. Otherwise, when showAlert is set, the no-connection alert
     * shows, and its OK finishes the activity when isFinish is set.
     */
    public static boolean isNetworkAvailable(Activity activity, boolean showAlert, boolean isFinish) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network counts as offline, the same as a network that
        // exists but is not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        if (showAlert) {
            // The alert is only shown; this method still returns false right away, without waiting
            // for OK.
            showAlertWithFinis(activity, activity.getString(R.string.app_name), activity.getString(R.string.no_internet), isFinish);
        }
        return false;
    }

    public static boolean isEmpty(String text) {
        // Null, "" and whitespace-only text such as "  \t" all count as empty.
        return text == null || text.trim().length() == 0;
    }

    public static void showAlert(Activity activity, String title, String message) {
        showAlertWithFinis(activity, title, message, false);
    }

    /**
     * Shows a non-cancelable alert whose OK finishes the activity when isFinish is set.
     */
    public static void showAlertWithFinis(final Activity activity, String title, String message, final boolean isFinish) {
        // Nothing is shown for a null or finishing activity, since a dialog cannot be shown on a
        // window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (isFinish) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }

    public static void hideKeyBoard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when either the service or the view is missing. Flag 0 hides the keyboard
        // with no extra conditions.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

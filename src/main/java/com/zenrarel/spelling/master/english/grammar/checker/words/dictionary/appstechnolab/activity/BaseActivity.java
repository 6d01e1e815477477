/*
 * Gives subclasses one progress dialog at a time. ShowProgressDialog first hides any dialog still
 * open, then shows a new one. hideProgressDialog dismisses the dialog if it is showing and clears
 * the field, so extra hides do nothing.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Base screen with one shared progress dialog.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog = null;

    public void ShowProgressDialog(Activity activity, String message) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        // Not cancelable, so the back key does not close it; only hideProgressDialog does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}

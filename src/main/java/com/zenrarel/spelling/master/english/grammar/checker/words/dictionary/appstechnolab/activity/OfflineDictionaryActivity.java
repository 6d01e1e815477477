/*
 * Shows the list of downloadable offline dictionaries and either opens one that is already on the
 * device or downloads it and then opens it. At start the activity reads the names already recorded
 * in the local database, then asks the server for the list; callBackDictionaries marks each entry
 * as downloaded and selected against those names and the stored selection before handing the list
 * to the adapter. A tap comes back through DicClickValue, which checks the storage permissions and
 * then looks in the app folder on external storage for a file with that name. If one is found it
 * goes straight to OfflineTranslateActivity; otherwise DatabaseDownloadTask saves the file,
 * records the name, and then goes there. The two fields DataBaseedName and DataBasedServerUlr
 * carry the tapped entry from the click to the background task and its callbacks, so they must be
 * set before the task is started.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidads.adsdemo.AllBannerAds;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter.OfflineDictonaryAdapter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.api.ApiClient;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.api.ResponseCallback;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.DatabaseHelper;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Utills;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.OfflineDictonary;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.OfflineDictonaryList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Implements the adapter's ClickDicto interface so the adapter can report taps to DicClickValue
 * once RegisterInterface has been called with this activity.
 */
public class OfflineDictionaryActivity extends BaseActivity implements OfflineDictonaryAdapter.ClickDicto{
    private Activity activity;
    private RecyclerView rvOfflineDictonary;
    private TextView tvEmpty;
    private ImageButton ibtnBack;
    private OfflineDictonaryAdapter offlineDictonaryAdapter;
    private ArrayList<OfflineDictonaryList> offlineDictonaryLists;
    private DatabaseHelper mydb;
    /**
     * Names returned by mydb.getAllLanguages() in onCreate; the list callback compares each server
     * entry against these, ignoring case, to set its downloaded flag.
     */
    private ArrayList<String> DownloadLanguage;
    private DatabaseDownloadTask mDatabaseDownloadTask = null; // file download task
    private ProgressDialog mProgressDialogDwnload = null; // file download progress dialog
    /**
     * Set by DicClickValue from the tapped entry and read later by the background download.
     */
    private String DataBasedServerUlr = "";
    /**
     * Tapped dictionary name, used as the file base name, the database record, the stored
     * selection and the extra passed to OfflineTranslateActivity.
     */
    private String DataBaseedName = "";
    /**
     * Per-entry scratch flag in the list callback; it is reset for each entry before the inner
     * search.
     */
    private boolean isDownlaod = false;
    /**
     * Set by the folder scan in DicClickValue when a file whose name without extension matches
     * DataBaseedName is found.
     */
    private boolean isFound = false;
    private LinearLayout llBanner;


    /**
     * Handles the server reply for the dictionary list: a model object fills and annotates
     * offlineDictonaryLists, while any other object leads to an error alert.
     */
    ResponseCallback callBackDictionaries = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object o) {
            if (o instanceof OfflineDictonary) {
                OfflineDictonary model = (OfflineDictonary) o;
                // The list is cleared first so that a repeated reply replaces the entries instead
                // of appending duplicates.
                offlineDictonaryLists.clear();
                if (model.getData().size() > 0) {
                    offlineDictonaryLists.addAll(model.getData());
                }
                if (offlineDictonaryLists.size() > 0) {
                    // An empty stored value means no dictionary is selected yet, so every entry
                    // gets selected=false below.
                    String sslLang = SharedPrefrencesData.getLng(Constants.IS_DATABASED_SELECT);
                    for (int j = 0; j < offlineDictonaryLists.size(); j++) {

                        String langName = offlineDictonaryLists.get(j).getLanguage();
                        isDownlaod = false;
                        // Linear search per entry, so the cost is entries times downloaded names;
                        // it stops at the first case-insensitive match.
                        if (DownloadLanguage.size() > 0) {
                            for (int k = 0; k < DownloadLanguage.size(); k++) {
                                if (DownloadLanguage.get(k).equalsIgnoreCase(langName)) {
                                    isDownlaod = true;
                                    break;
                                }
                            }
                        }
                        if (isDownlaod) {
                            offlineDictonaryLists.get(j).setDownlaod(true);
                        } else {
                            offlineDictonaryLists.get(j).setDownlaod(false);
                        }
                        // Only the entry whose language equals the stored name, ignoring case, is
                        // marked selected; with the stored value "english", an entry "English" is
                        // selected and all others are not.
                        if (sslLang.equalsIgnoreCase("")) {
                            offlineDictonaryLists.get(j).setSelectedDataBased(false);
                        } else {
                            if (langName.equalsIgnoreCase(sslLang)) {
                                offlineDictonaryLists.get(j).setSelectedDataBased(true);
                            } else {
                                offlineDictonaryLists.get(j).setSelectedDataBased(false);
                            }
                        }
                    }

                    rvOfflineDictonary.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    // A fresh adapter is built and registered on every successful reply, so click
                    // callbacks always reach this activity.
                    offlineDictonaryAdapter = new OfflineDictonaryAdapter(activity, offlineDictonaryLists);
                    offlineDictonaryAdapter.RegisterInterface(OfflineDictionaryActivity.this);
                    rvOfflineDictonary.setAdapter(offlineDictonaryAdapter);
                } else {
                    // An empty server list hides the recycler and shows the empty text instead.
                    rvOfflineDictonary.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                // A reply that is not an OfflineDictonary is handled through showAlertWithFinis
                // with the generic error text.
                Utills.showAlertWithFinis(activity, getString(R.string.app_name),
                        getString(R.string.something_went_wrong_try_agains), true);
            }
        }

        @Override
        public void ResponseFailCallBack(Object o) {
            // A failure that still carries a model shows the server's own response message through
            // a plain alert.
            if (o instanceof OfflineDictonary) {
                OfflineDictonary model = (OfflineDictonary) o;
                Utills.showAlert(activity, getString(R.string.app_name), model.getResponseMsg());
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name),
                        getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };

    /**
     * Only the back button is wired to this listener; taps on any other id are ignored.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ibtnBack) {
                onBackPressed();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: DownloadLanguage and the views must exist before the list reply
        // arrives, because the callback reads both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_dictionary);
        activity = OfflineDictionaryActivity.this;
        // create database
        mydb = new DatabaseHelper(activity);
        offlineDictonaryLists = new ArrayList<>();
        DownloadLanguage = new ArrayList<>();
        // The empty list created on the line before is replaced by the database result.
        DownloadLanguage = mydb.getAllLanguages();
        Log.e("DownloadLanguage", "" + DownloadLanguage.size());
        ibtnBack = findViewById(R.id.ibtnBack);
        rvOfflineDictonary = findViewById(R.id.rvOfflineDictonary);
        tvEmpty = findViewById(R.id.tvEmpty);
        llBanner = findViewById(R.id.llBanner);
        ibtnBack.setOnClickListener(OnClick);
        rvOfflineDictonary.setLayoutManager(new LinearLayoutManager(activity));
        rvOfflineDictonary.setItemAnimator(new DefaultItemAnimator());
        // Rows are fixed-size, so adapter changes do not trigger a relayout of the recycler
        // itself.
        rvOfflineDictonary.setHasFixedSize(true);
        // The list is requested only when a network is available; otherwise the screen stays
        // without a list.
        if (Utills.isNetworkAvailable(activity, true, true)) {
            GetAllDectonary();
        }
    }


    private void GetAllDectonary() {
        // Starts the request for the list of downloadable dictionaries; the reply arrives in
        // callBackDictionaries.
        ApiClient apiClient = new ApiClient(null, getString(R.string.lbl_MoreApps));
        apiClient.getDatabaseList(callBackDictionaries);
    }

/// on click databased for call downloaded.
    @Override
    public void DicClickValue(String dName, String sUrl) {
        // Stores the tapped name and URL, then opens the file if it is already present or starts
        // DatabaseDownloadTask, asking for permission through settings when storage access is
        // missing.
        DataBasedServerUlr = sUrl;
        DataBaseedName = dName;
        // The toast shows only when both values are empty; if only one is empty the flow
        // continues.
        if (DataBasedServerUlr.equalsIgnoreCase("") && DataBaseedName.equalsIgnoreCase("")) {
            Constants.ShowCustomToast(activity, getString(R.string.something_went_wrong_try_agains));
        } else {
            // Both the read and the write storage permissions must be granted before the folder is
            // touched.
            if (Checkpermiassion()) {
                // Same folder that doInBackground writes into, so a finished download is found
                // here on the next tap.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/Android/data/com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab/DataBased");
                if (file.exists()) {
                    File[] list_file = file.listFiles();
                    String DownloadFilePath = "";
                    if (list_file != null && list_file.length > 0) {
                        for (int k = 0; k < list_file.length; k++) {
                            // Reset per file so the flag reflects only the current name; the loop
                            // breaks on the first match.
                            isFound = false;
                            DownloadFilePath = list_file[k].getPath();
                            String fileName = list_file[k].getName();
                            // Strips the text from the last dot on, e.g. "english.sqlite" gives
                            // "english" and "a.b.sqlite" gives "a.b", to compare with the
                            // ".sqlite" name the download writes.
                            String ext_Name = fileName.substring(0, fileName.lastIndexOf('.'));
                            if (DataBaseedName.equalsIgnoreCase("" + ext_Name)) {
                                isFound = true;
                                break;
                            }
                        }
                    }

                    if (isFound) {
                        Log.e("DownloadFilePath", DownloadFilePath);
                        // The navigation runs inside the callback given to displayInterstitial, so
                        // it happens only when that callback is invoked.
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_db_list_AccountType, Constants.atl_int_db_list, Constants.atl_int_db_list_AccountNo,new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String result) {
                                Log.e("is Suc==>", result);
                                // Stores the chosen name as the selected dictionary, which the
                                // list callback reads to mark the selected entry.
                                SharedPrefrencesData.SetLngl(Constants.IS_DATABASED_SELECT, DataBaseedName);
                                Intent intent = new Intent(activity, OfflineTranslateActivity.class);
                                intent.putExtra(Constants.DATA_NAME, DataBaseedName);
                                // Clear-top together with finish() below leaves this list screen
                                // off the back stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        }, true);
                    } else {
                        // The folder exists but holds no file of that name, so the dictionary is
                        // downloaded.
                        mDatabaseDownloadTask = new DatabaseDownloadTask();
                        mDatabaseDownloadTask.execute();
                    }
                } else {
                    // No folder yet; doInBackground creates it before writing.
                    mDatabaseDownloadTask = new DatabaseDownloadTask();
                    mDatabaseDownloadTask.execute();
                }

            } else {
                // The settings dialog is posted with a 100 ms delay instead of being built
                // directly inside the click callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSettingsDialog();
                    }
                }, 100);
            }
        }

    }

    private void showSettingsDialog() {
        // The dialog cannot be dismissed by back or outside taps, so only its two buttons close
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setCancelable(false);
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    // navigating user to app settings
    private void openSettings() {
        // Opens this app's details page in system settings, where the user can grant storage
        // access; the URI is built from the package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    private static boolean isInsideFolder(File folder, File target) throws IOException {
        // The trailing separator stops a sibling folder such as "DataBasedX" from passing as
        // inside "DataBased"; canonical paths resolve "..", so a name like "../x" resolves outside
        // and returns false.
        String base = folder.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }

    private boolean Checkpermiassion() {
        // Check whether both read and write storage permissions are granted
        PackageManager pm = activity.getPackageManager();
        int writePermission = pm.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getPackageName());
        int readPermission = pm.checkPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, activity.getPackageName());
        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A download still pending or running is cancelled so it does not keep working after the
        // activity is gone.
        if ((mDatabaseDownloadTask != null) && (mDatabaseDownloadTask.getStatus() != AsyncTask.Status.FINISHED)) {
            mDatabaseDownloadTask.cancel(true);
        }
        hideProgressDialog();
        // The download dialog is dismissed and cleared here as well, since onPostExecute may not
        // run after a cancel.
        if (mProgressDialogDwnload != null) {
            mProgressDialogDwnload.dismiss();
            mProgressDialogDwnload = null;
        }
    }

//AsyncTask Responsible for downloading  Data from Server  and showing progress to user
    private class DatabaseDownloadTask extends AsyncTask<Context, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            // A determinate 0 to 100 bar that cannot be cancelled, so it stays up until
            // onPostExecute or onDestroy dismisses it.
            mProgressDialogDwnload = new ProgressDialog(activity);
            mProgressDialogDwnload.setTitle(getString(R.string.app_name));
            mProgressDialogDwnload.setMessage("Please wait while downloading...");
            mProgressDialogDwnload.setIndeterminate(false);
            mProgressDialogDwnload.setMax(100);
            mProgressDialogDwnload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialogDwnload.setCancelable(false);
            mProgressDialogDwnload.show();
            // Keeps the screen awake so the device does not sleep during the download; cleared
            // in onPostExecute.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        @Override
        protected Boolean doInBackground(Context... params) {
            // Returns true after a complete write, false on any exception or an out-of-folder
            // path, and null for a non-200 reply.
            try {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/Android/data/com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab/DataBased/");
                if (!file.exists()) {
                    // Creates the folder and any missing parents.
                    file.mkdirs();
                }
                // The file name is the dictionary name plus ".sqlite", which is what the scan in
                // DicClickValue strips back off.
                File outFile = new File(file + "/" + DataBaseedName + ".sqlite");
                // Refuses to write when the built path resolves outside the folder, e.g. a name
                // containing "../".
                if (!isInsideFolder(file, outFile)) {
                    return false;
                }
                HttpParams mhttpParams = new BasicHttpParams();
                // Both the connect timeout and the socket read timeout are 5000 ms, so a read
                // stalled for longer throws and falls into the catch.
                HttpConnectionParams.setConnectionTimeout(mhttpParams, 5000);
                HttpConnectionParams.setSoTimeout(mhttpParams, 5000);
                DefaultHttpClient httpClient = new DefaultHttpClient(mhttpParams);
                HttpGet get = new HttpGet(DataBasedServerUlr);
                HttpResponse response = null;
                InputStream in = null;
                FileOutputStream fos = null;
                try {
                    response = httpClient.execute(get);
                    if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                        // Returns before any file is created; onPostExecute treats null like false
                        // and shows the error toast.
                        return null;
                    }
                    // The reported length is -1 when the server gives none, which the progress
                    // check relies on.
                    long lenghtOfFile = response.getEntity().getContentLength();
                    in = response.getEntity().getContent();
                    fos = new FileOutputStream(outFile);
                    // Copies in 256-byte chunks; count can be smaller than the buffer, so only
                    // count bytes are written each time.
                    byte data[] = new byte[256];
                    int count;
                    long total = 0;
                    while ((count = in.read(data)) != -1) {
                        fos.write(data, 0, count);
                        total += count;
                        // Percent is bytes so far times 100 over the reported length, e.g. 512 of
                        // 2048 bytes gives 25, matching the dialog maximum of 100. A reply without
                        // a length (-1) publishes none.
                        if (lenghtOfFile > 0) {
                            publishProgress((int) ((total * 100) / lenghtOfFile));
                        }
                    }
                    // Flushes and closes the output before the input; any exception here still
                    // goes to the cleanup catch below.
                    fos.flush();
                    fos.close();
                    in.close();
                } catch (Exception e) {
                    // Closes both streams on any failure, ignoring errors from the close itself,
                    // and deletes the partial file so that no later tap opens it as downloaded.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignore) { // ignore

                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignore) { // ignore

                        }
                    }
                    outFile.delete();
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Progress is dropped if the dialog was already dismissed or cleared, for example by
            // onDestroy.
            if (mProgressDialogDwnload != null && mProgressDialogDwnload.isShowing()) {
                mProgressDialogDwnload.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Clears the keep-screen-on flag set in onPreExecute whatever the result.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (mProgressDialogDwnload != null) {
                mProgressDialogDwnload.dismiss();
                mProgressDialogDwnload = null;
            }
            Log.e("Is Download==>", "" + result);
            // Boolean.TRUE.equals treats both false and null as failure.
            if (Boolean.TRUE.equals(result)) {
                // The selection and the ISFIRST_TIME value "No" are stored only when
                // insertLanguage reports true; the success dialog is shown either way.
                if (mydb.insertLanguage(DataBaseedName) == true) {
                    SharedPrefrencesData.SetLngl(Constants.IS_DATABASED_SELECT, DataBaseedName);
                    SharedPrefrencesData.SetLngl(Constants.ISFIRST_TIME, "No");
                }
                // The success dialog's OK button shows the interstitial and, in its callback,
                // opens OfflineTranslateActivity with the downloaded name and finishes this
                // screen.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                builder1.setTitle(getString(R.string.app_name));
                builder1.setMessage(R.string.suc);
                builder1.setCancelable(false);
                builder1.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_db_list_AccountType, Constants.atl_int_db_list, Constants.atl_int_db_list_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String result) {
                                Intent intent = new Intent(activity, OfflineTranslateActivity.class);
                                intent.putExtra(Constants.DATA_NAME, DataBaseedName);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        }, true);
                    }
                });
                builder1.setCancelable(false);
                builder1.show();
            } else {
                Constants.ShowCustomToast(activity, getString(R.string.something_went_wrong_try_agains));
            }
        }
    }
    @Override
    protected void onResume() {
        // Runs on every resume, so the banner is requested again each time and the interstitial
        // call uses the same three constants as both displayInterstitial calls.
        super.onResume();
        /// load banner and interstitial ads
        LoadBannersAd();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_db_list_AccountType, Constants.atl_int_db_list, Constants.atl_int_db_list_AccountNo, true);
    }
    private void LoadBannersAd() {
        // On success the banner container is emptied and given the returned view; on failure it is
        // only emptied; a close does nothing.
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_banner_dlst_AccountType, Constants.atl_banner_dlst_AdsSize, Constants.atl_banner_dlst, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                // Guards the container in case the callback arrives when llBanner is not set.
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(view);
                }

            }

            @Override
            public void callbackCallFail(String result) {
                Log.e("Error banner", result);
                if (llBanner != null) {
                    llBanner.removeAllViews();
                }

            }

            @Override
            public void callbackCallClose() {

            }

        }, Constants.atl_banner_dlst_AdsNo);
    }
}

/*
 * Loads remote app settings after a short splash delay, then opens the main screen once a launch
 * interstitial has been handled. After 750 ms, if the network check passes, one API request goes
 * out, and its success callback does most of the work. It writes dialog and update settings to
 * shared preferences and fills static lists in Constants with promoted apps, skipping apps already
 * installed. It also copies ad ids, account numbers, account types and sizes into Constants,
 * matched by key and ad type. It then preloads the launch interstitial and starts BytearrayAsynk,
 * which downloads the promoted package images as Base64 strings; when that finishes, the
 * interstitial is shown, and its callback starts MainActivity and finishes this activity.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidads.adsdemo.AllInterstitialNewAd;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.api.ApiClient;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.api.ResponseCallback;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Utills;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.cronjob.AdJobOpen;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.AdsDataModelClass;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.AppsAdListDataResponse;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.PackageNameImageClass;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.util.IOUtils;
import com.google.gson.Gson;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SplashScreenActivity extends Activity {

    LinearLayout llLayout;
    TextView tvLoading;
    private Activity activity;
    /**
     * Delay in milliseconds before the network check and the API request. The field is static and
     * not final, so any code that changes it affects every later splash.
     */
    private static int SPLASH_TIME_OUT = 750;

    /**
     * Ad entries from the latest response, cleared before each fill; the ad loop in the success
     * callback reads them by index.
     */
    public ArrayList<AdsDataModelClass> ArrayAds = new ArrayList<>();
    ArrayList<String> stringsArrayList = new ArrayList<>();
    /**
     * Package entries copied from the response. The install filter walks this list and copies Play
     * Store entries into Constants.packageNameImages.
     */
    public ArrayList<PackageNameImageClass> ArrayPackageData = new ArrayList<>();

    /**
     * Holds the image download task so that onDestroy can cancel it; it stays null until the ad
     * list has been processed.
     */
    private AsyncTask mMyTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The Handler is created in onCreate, so it is bound to the main thread's looper and the
        // Runnable runs there after the delay. If the network check fails, this class starts no
        // request and does not navigate anywhere.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Utills.isNetworkAvailable(activity, true, true)) {
                    GetAppsAdsApi();
                }

            }
        }, SPLASH_TIME_OUT);


    }


    private void GetAppsAdsApi() {
        // Only the response callback and the request argument come from here; the argument is the
        // value that ApiClient.decrypttion returns for a fixed string. Results arrive through
        // callBackAppAds.
        new ApiClient(null, getString(R.string.lbl_MoreApps)).getSplashAppAds(callBackAppAds, ApiClient.decrypttion("r38UhgtYzX2ouhycTbSmFA5khHjFuU08Sf1n2Vd4phUgQpOp57Np/PQvUHSH4yr93ArTx2mKw1o2xtM9lGvr3DCiIRnIhW44kn5yPx6s41XCSEVPjD/ZWQIPP6hXA6W2"));

    }

    /**
     * Created when the activity instance is constructed, before onCreate, so it already exists
     * when GetAppsAdsApi passes it on. Success and failure each end by navigating onward or by
     * showing an alert.
     */
    ResponseCallback callBackAppAds = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object response) {
            // Any other response type goes to the generic alert at the bottom of this method.
            if (response instanceof AppsAdListDataResponse) {
                try {
                    AppsAdListDataResponse cat_data_response = (AppsAdListDataResponse) response;
                    PackageManager pm = getPackageManager();
                    // Queried once and reused by all three install filters below (home, exit and
                    // package data). Each filter compares an entry's package name with packageName
                    // by exact, case-sensitive equality.
                    List<PackageInfo> packages = pm.getInstalledPackages(0);
                    SharedPrefrencesData.setBoolenValue(Constants.IS_ADS_DIALOG, cat_data_response.getData().getIsAdDialog());
                    SharedPrefrencesData.SetStringName(Constants.ADS_DIALOG_TIME, cat_data_response.getData().getAdDialogTime());
                    SharedPrefrencesData.SetStringName(Constants.RATE_TEXT_MESSAGE, cat_data_response.getData().getRate_text());
                    SharedPrefrencesData.setBoolenValue(Constants.IS_USER_DIALOG, cat_data_response.getData().getIsUserDialog());

                    SharedPrefrencesData.setBoolenValue(Constants.IS_RAT_DIALOG, cat_data_response.getData().getIsRateDialog());
                    SharedPrefrencesData.setBoolenValue(Constants.IS_USER_DIALOG, cat_data_response.getData().getIsUserDialog());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_TEXT, cat_data_response.getData().getUserDialogText());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_URL, cat_data_response.getData().getUserDialogUrl());
                    SharedPrefrencesData.SetStringName(Constants.IS_PLAY_STORE, cat_data_response.getData().getIs_play_store());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_BTN, cat_data_response.getData().getUsrDialogBtn());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_IMG, cat_data_response.getData().getUser_dialog_img());
                    SharedPrefrencesData.SetStringName(Constants.App_VERSION_CODE, cat_data_response.getData().getApp_version_code());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_UPDATE_TEXT, cat_data_response.getData().getUserdialogupdatetext());
                    SharedPrefrencesData.SetStringName(Constants.GOOGLE_ID, cat_data_response.getData().getGoogleid());
                    // The id is read back from preferences rather than taken from the response, so
                    // the stored value is the one used for initialization. Mobile Ads is
                    // initialized only when that id is not empty.
                    String googleid = SharedPrefrencesData.getStringName(Constants.GOOGLE_ID);
                    if (!Utills.isEmpty(googleid)) {
                        Log.e("adis2--->", googleid);
                        MobileAds.initialize(activity, googleid);
                    }

                    // Both lists are cleared before they are refilled, so a second response
                    // replaces the earlier entries instead of adding to them.
                    Constants.HomeArrayList.clear();
                    Constants.ExitArrayList.clear();
                    if (cat_data_response.getData().getHome() != null) {
                        if (cat_data_response.getData().getHome().size() > 0) {

                            // Keeps only the home entries whose app URL is not an installed
                            // package. Example: with entries A (installed) and B (not installed),
                            // only B is added to HomeArrayList. A null app URL throws at the
                            // equals call, and the outer catch takes over.
                            for (int iii = 0; iii < cat_data_response.getData().getHome().size(); iii++) {
                                String apphome = cat_data_response.getData().getHome().get(iii).getAppUrl();

                                boolean appInstalledOrNot = false;
                                for (int i = 0; i < packages.size(); i++) {
                                    if (apphome.equals(packages.get(i).packageName)) {
                                        appInstalledOrNot = true;
                                        break;
                                    }
                                }

                                if (appInstalledOrNot == false) {
                                    Constants.HomeArrayList.add(cat_data_response.getData().getHome().get(iii));
                                }

                            }

                        }
                    }

                    // Same filter as for the home list, applied to the exit entries, which go into
                    // ExitArrayList.
                    if (cat_data_response.getData().getExit() != null) {
                        if (cat_data_response.getData().getExit().size() > 0) {

                            for (int iii = 0; iii < cat_data_response.getData().getExit().size(); iii++) {
                                String apphome = cat_data_response.getData().getExit().get(iii).getAppUrl();

                                boolean appInstalledOrNot = false;
                                for (int i = 0; i < packages.size(); i++) {
                                    if (apphome.equals(packages.get(i).packageName)) {
                                        appInstalledOrNot = true;
                                        break;
                                    }
                                }

                                if (appInstalledOrNot == false) {
                                    Constants.ExitArrayList.add(cat_data_response.getData().getExit().get(iii));
                                }
                            }

                        }
                    }
                    // Unlike the two lists above, these two are copied in full with no install
                    // filter.
                    Constants.HomeApphubArrayList.clear();
                    Constants.AppCenterArrayList.clear();
                    if (cat_data_response.getHome() != null) {
                        if (cat_data_response.getHome().size() > 0) {
                            Constants.HomeApphubArrayList.addAll(cat_data_response.getHome());
                            Log.e("AppHome", "" + Constants.HomeArrayList.size());

                        }
                    }

                    if (cat_data_response.getAppCenter() != null) {
                        if (cat_data_response.getAppCenter().size() > 0) {
                            Constants.AppCenterArrayList.addAll(cat_data_response.getAppCenter());
                        }
                    }

                    ArrayAds.clear();
                    // getAdid and getDev_data are dereferenced without a null check. A null list
                    // throws here and leaves the settings already written in place.
                    if (cat_data_response.getAdid().size() > 0) {
                        ArrayAds.addAll(cat_data_response.getAdid());
                    }

                    Constants.ArrayDeveloper.clear();
                    if (cat_data_response.getDev_data().size() > 0) {
                        Constants.ArrayDeveloper.addAll(cat_data_response.getDev_data());
                    }

                    // Cleared here and rebuilt below from ArrayPackageData; BytearrayAsynk later
                    // reads and trims this list.
                    Constants.packageNameImages.clear();

                    // The native object is stored as Gson JSON. When it is absent, the literal
                    // text "null" is stored, not an empty value.
                    if (cat_data_response.getNativeAdd() != null) {
                        SharedPrefrencesData.SetStringName("NATIVOBJ", new Gson().toJson(cat_data_response.getNativeAdd()));
                    } else {
                        SharedPrefrencesData.SetStringName("NATIVOBJ", "null");
                    }


                    // ArrayPackageData is not cleared before this addAll, so its earlier entries
                    // remain alongside the new ones.
                    if(cat_data_response.getPackageData().size()>0) {
                        ArrayPackageData.addAll(cat_data_response.getPackageData());
                    }



                    // Only entries whose isPlayStore flag is "1" (compared ignoring case) can
                    // reach packageNameImages; every other entry is skipped. A null flag throws
                    // and ends in the outer catch.
                    if (ArrayPackageData.size() > 0) {
                        for (int pp = 0; pp < ArrayPackageData.size(); pp++) {
                            String keyPck = ArrayPackageData.get(pp).getIsPlayStore();
                            String fullurl = ArrayPackageData.get(pp).getFullUrl();
                            if (keyPck.equalsIgnoreCase("1")) {

                                // the package name follows the fixed-length store URL prefix; a
                                // shorter URL names no package
                                String urlPck = fullurl.substring(Math.min(46, fullurl.length()));

                                boolean appInstalledOrNot = false;
                                for (int j = 0; j < packages.size(); j++) {
                                    if (urlPck.equals(packages.get(j).packageName)) {
                                        appInstalledOrNot = true;
                                        break;
                                    }
                                }

                                // An entry whose extracted package name is not installed is kept
                                // for the image download.
                                if (appInstalledOrNot == false) {
                                    Constants.packageNameImages.add(ArrayPackageData.get(pp));
                                }
                            }

                        }
                    }

                    // An empty ad list skips preloading and navigation and shows the finishing
                    // alert instead; the preference and list updates above have already been made.
                    if (ArrayAds.size() > 0) {
                        for (int i = 0; i < ArrayAds.size(); i++) {
                            String adKey = ArrayAds.get(i).getKey();
                            String addtype = ArrayAds.get(i).getAddType();
                            // parseInt throws on a null or non-numeric account type or ad size.
                            // The outer catch then ends processing with the generic alert, and
                            // entries handled before this one keep the values they set.
                            int acctype = Integer.parseInt(ArrayAds.get(i).getAccountType());
                            String adsid = ArrayAds.get(i).getId();
                            String adsno = ArrayAds.get(i).getAccountNo();
                            int adsSiz = Integer.parseInt(ArrayAds.get(i).getAddSize());

                            // There are three separate chains (interstitial, banner and native),
                            // so one entry can match at most one branch in each. Keys are compared
                            // ignoring case. If two entries share a key, the later one overwrites
                            // the earlier. Example: two atl_int_home entries with ids X then Y
                            // leave Constants.atl_int_home equal to Y.
                            if (adKey.equalsIgnoreCase("atl_int_job_ADS_ID") && addtype.equalsIgnoreCase("Interstitial")) {
                                // This is the only ad saved to shared preferences; the other ad
                                // values are kept only in static Constants fields.
                                SharedPrefrencesData.setInteger(Constants.atl_int_job_AccountType_Pre, acctype);
                                SharedPrefrencesData.SetStringName(Constants.atl_int_job_ADS_ID, adsid);
                                SharedPrefrencesData.SetStringName(Constants.atl_int_job_AccountNo, adsno);
                            } else if (adKey.equalsIgnoreCase("atl_int_lnch_app") && addtype.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_lnch_app = adsid;
                                Constants.atl_int_lnch_app_AccountNo = adsno;
                                Constants.atl_int_lnch_app_AccountType = acctype;


                            } else if (adKey.equalsIgnoreCase("atl_int_home") && addtype.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_home = adsid;
                                Constants.atl_int_home_AccountNo = adsno;
                                Constants.atl_int_home_AccountType = acctype;


                            } else if (adKey.equalsIgnoreCase("atl_int_slc") && addtype.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_slc = adsid;
                                Constants.atl_int_slc_AccountNo = adsno;
                                Constants.atl_int_slc_AccountType = acctype;

                            } else if (adKey.equalsIgnoreCase("atl_int_spchk") && addtype.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_spchk = adsid;
                                Constants.atl_int_spchk_AccountNo = adsno;
                                Constants.atl_int_spchk_AccountType = acctype;


                            } else if (adKey.equalsIgnoreCase("atl_int_gift") && addtype.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_gift = adsid;
                                Constants.atl_int_gift_AccountNo = adsno;
                                Constants.atl_int_gift_AccountType = acctype;


                            } else if (adKey.equalsIgnoreCase("atl_int_of_tr") && addtype.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_of_tr = adsid;
                                Constants.atl_int_of_tr_AccountNo = adsno;
                                Constants.atl_int_of_tr_AccountType = acctype;

                            } else if (adKey.equalsIgnoreCase("atl_int_ltrn") && addtype.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_ltrn = adsid;
                                Constants.atl_int_ltrn_AccountNo = adsno;
                                Constants.atl_int_ltrn_AccountType = acctype;

                            } else if (adKey.equalsIgnoreCase("atl_int_db_list") && addtype.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_db_list = adsid;
                                Constants.atl_int_db_list_AccountNo = adsno;
                                Constants.atl_int_db_list_AccountType = acctype;

                            } else if (adKey.equalsIgnoreCase("atl_int_slng") && addtype.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_slng = adsid;
                                Constants.atl_int_slng_AccountNo = adsno;
                                Constants.atl_int_slng_AccountType = acctype;
                            }

                            // Banner branches also store the parsed ad size. The size is parsed
                            // for every entry, so a bad size on a native or interstitial entry
                            // also aborts the loop.
                            if (adKey.equalsIgnoreCase("atl_banner_trend_app_home") && addtype.equalsIgnoreCase("Banner")) {
                                Constants.atl_banner_trend_app_home = adsid;
                                Constants.atl_banner_trend_app_home_AdsNo = adsno;
                                Constants.atl_banner_trend_app_home_AccountType = acctype;
                                Constants.atl_banner_trend_app_home_AdsSize = adsSiz;

                            } else if (adKey.equalsIgnoreCase("atl_banner_main") && addtype.equalsIgnoreCase("Banner")) {
                                Constants.atl_banner_main = adsid;
                                Constants.atl_banner_main_AdsNo = adsno;
                                Constants.atl_banner_main_AccountType = acctype;
                                Constants.atl_banner_main_AdsSize = adsSiz;
                            } else if (adKey.equalsIgnoreCase("atl_banner_slc") && addtype.equalsIgnoreCase("Banner")) {
                                Constants.atl_banner_slc = adsid;
                                Constants.atl_banner_slc_AdsNo = adsno;
                                Constants.atl_banner_slc_AccountType = acctype;
                                Constants.atl_banner_slc_AdsSize = adsSiz;

                            } else if (adKey.equalsIgnoreCase("atl_banner_dlst") && addtype.equalsIgnoreCase("Banner")) {
                                Constants.atl_banner_dlst = adsid;
                                Constants.atl_banner_dlst_AdsNo = adsno;
                                Constants.atl_banner_dlst_AccountType = acctype;
                                Constants.atl_banner_dlst_AdsSize = adsSiz;

                            } else if (adKey.equalsIgnoreCase("atl_banner_of_trns") && addtype.equalsIgnoreCase("Banner")) {
                                Constants.atl_banner_of_trns = adsid;
                                Constants.atl_banner_of_trns_AdsNo = adsno;
                                Constants.atl_banner_of_trns_AccountType = acctype;
                                Constants.atl_banner_of_trns_AdsSize = adsSiz;

                            } else if (adKey.equalsIgnoreCase("atl_banner_of_trns_dtl") && addtype.equalsIgnoreCase("Banner")) {
                                Constants.atl_banner_of_trns_dtl = adsid;
                                Constants.atl_banner_of_trns_dtl_AdsNo = adsno;
                                Constants.atl_banner_of_trns_dtl_AccountType = acctype;
                                Constants.atl_banner_of_trns_dtl_AdsSize = adsSiz;

                            } else if (adKey.equalsIgnoreCase("atl_banner_spchk") && addtype.equalsIgnoreCase("Banner")) {
                                Constants.atl_banner_spchk = adsid;
                                Constants.atl_banner_spchk_AdsNo = adsno;
                                Constants.atl_banner_spchk_AccountType = acctype;
                                Constants.atl_banner_spchk_AdsSize = adsSiz;

                            } else if (adKey.equalsIgnoreCase("atl_banner_sl_lng") && addtype.equalsIgnoreCase("Banner")) {
                                Constants.atl_banner_sl_lng = adsid;
                                Constants.atl_banner_sl_lng_AdsNo = adsno;
                                Constants.atl_banner_sl_lng_AccountType = acctype;
                                Constants.atl_banner_sl_lng_AdsSize = adsSiz;

                            }

                            // Native branches store an id, an account number and an account type,
                            // with no size.
                            if (adKey.equalsIgnoreCase("atl_native_exit") && addtype.equalsIgnoreCase("Native")) {
                                Constants.atl_native_exit = adsid;
                                Constants.atl_native_exit_AccountNo = adsno;
                                Constants.atl_native_exit_AccountType = acctype;


                            } else if (adKey.equalsIgnoreCase("atl_native_wts") && addtype.equalsIgnoreCase("Native")) {
                                Constants.atl_native_wts = adsid;
                                Constants.atl_native_wts_AccountNo = adsno;
                                Constants.atl_native_wts_AccountType = acctype;


                            } else if (adKey.equalsIgnoreCase("atl_native_stw") && addtype.equalsIgnoreCase("Native")) {
                                Constants.atl_native_stw = adsid;
                                Constants.atl_native_stw_AccountNo = adsno;
                                Constants.atl_native_stw_AccountType = acctype;


                            } else if (adKey.equalsIgnoreCase("atl_native_spchk") && addtype.equalsIgnoreCase("Native")) {
                                Constants.atl_native_spchk = adsid;
                                Constants.atl_native_spchk_AccountNo = adsno;
                                Constants.atl_native_spchk_AccountType = acctype;


                            }


                        }

                        // Preloads the launch interstitial with the values set by the loop. If no
                        // atl_int_lnch_app entry matched, the fields keep whatever values they
                        // held before.
                        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_lnch_app_AccountType, Constants.atl_int_lnch_app, Constants.atl_int_lnch_app_AccountNo, true);

                        // AsyncTask execution has to be started on the main thread, and this
                        // callback's thread is not fixed by the shown code, so the start is posted
                        // to the UI thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // THREAD_POOL_EXECUTOR runs the task in parallel with other
                                // AsyncTasks instead of in the default serial queue. The handle is
                                // stored so onDestroy can cancel it.
                                mMyTask = new BytearrayAsynk().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        });


                    } else {
                        Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                    }


                    // Runs after the ad handling whether or not the ad list was empty, but it is
                    // skipped when an exception reaches the catch.
                    AdJobOpen.timeForAd();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from a null field, a number parse or a string operation above
                    // ends here, and processing stops with the finishing alert.
                    Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                }
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }

        @Override
        public void ResponseFailCallBack(Object response) {
            // A typed failure shows the server message with showAlert, which is not the finishing
            // variant, so the activity stays open and does not navigate. Any other failure shows
            // the finishing alert.
            if (response instanceof AppsAdListDataResponse) {
                AppsAdListDataResponse cat_data_response = (AppsAdListDataResponse) response;
                Utills.showAlert(activity, getString(R.string.app_name), cat_data_response.getResponseMsg());
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };

    /**
     * Downloads the whole body at a URL and returns it Base64-encoded on one line (NO_WRAP). It
     * returns null if the download itself throws, and "" if waiting on the result fails. It blocks
     * its caller until the download ends, which is why only the background task calls it.
     */
    public static String getByteArrayDataFromURL(final String url) {
        // Each call creates its own single-thread executor, so downloads run one after another,
        // each waited on by the caller; shutdown lets its thread end once the download is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<String> future = executor.submit(new Callable<String>() {
            public String call() {
                try {
                    // The entire response is read into memory before encoding, so the memory used
                    // grows with the image size.
                    return Base64.encodeToString(IOUtils.toByteArray(new URL(url).openConnection().getInputStream()), Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();

                    return null;
                }
            }
        });
        executor.shutdown();
        try {
            // get blocks until the Callable returns. An interrupt, such as one from cancel(true)
            // in onDestroy, or an execution failure lands in the catch and gives "".
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Only a RUNNING task is cancelled; a pending or finished task is left alone. When the
            // task is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so
            // MainActivity is not started.
            if (mMyTask != null && mMyTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                mMyTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the image downloads off the main thread and then moves on to the interstitial and
     * MainActivity. Its String result is always null and is not used.
     */
    private class BytearrayAsynk extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            Log.e("ByterArrayCompeted", "Start");
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("ByterArrayCompeted", "yes");
            super.onPostExecute(result);
            // Navigation to MainActivity happens only inside this callback. If the ad helper never
            // calls back, the splash screen stays open.
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_lnch_app_AccountType, Constants.atl_int_lnch_app, Constants.atl_int_lnch_app_AccountNo, new AllInterstitialNewAd.MyCallback() {
                @Override
                public void callbackCall(String isSuc) {
                    Log.e("is Suc==>", isSuc);
                    // finish removes the splash screen, so going back from MainActivity does not
                    // return to it.
                    startActivity(new Intent(activity, MainActivity.class));
                    finish();
                }
            }, true);

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            Log.e("ByterArrayCompeted--->", "Wait " + values);
        }

        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Walks the shared promoted-package list, downloading images for entries that have a
            // usable URL and removing those that do not. The list is read and changed from this
            // background thread.
            if (Constants.packageNameImages.size() > 0) {
                for (int p = 0; p < Constants.packageNameImages.size(); p++) {

                    if (Constants.packageNameImages.size() > 0) {

                        String imgurl = Constants.packageNameImages.get(p).getImg();
                        if (imgurl == null || imgurl.equals("") || imgurl.equals("null")) {
                            // null, an empty string and the literal text "null" are all treated as
                            // having no image; the last of these matches how missing values are
                            // stored elsewhere in this class.
                            imgurl = "";
                        }
                        if (!imgurl.equalsIgnoreCase("")) {
                            // A null result means the download failed, and that entry keeps no
                            // offline image. An empty result from an interrupted wait is not null,
                            // so it is stored.
                            String byteData = getByteArrayDataFromURL(Constants.packageNameImages.get(p).getImg());
                            if (byteData != null) {
                                Log.e("bytedata--->", byteData);
                                Constants.packageNameImages.get(p).setSaveImageOffline(byteData);
                            }
                        } else {
                            Constants.packageNameImages.remove(p);
                            // Steps the index back after a removal, because the following entries
                            // shift down by one. Example: with [X (no image), Y], p=0 removes X, p
                            // becomes -1, the loop raises it to 0, and Y is handled there.
                            p--;
                        }
                    }
                }
            }
            return null;
        }
    }


}

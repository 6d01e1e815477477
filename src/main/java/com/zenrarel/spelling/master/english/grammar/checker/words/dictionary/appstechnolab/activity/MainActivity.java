/*
 * Runs the home screen. It lists promoted apps from Constants.HomeArrayList in a three-column
 * grid, wires buttons to start SelectionMenuActivity, rate, share and browse developer pages, and
 * can show an update-or-link dialog driven by values from SharedPrefrencesData. Back presses lead
 * to a two-step exit: the first shows a full-screen popup of trending apps with a banner, and the
 * second shows a non-cancelable exit dialog with a native ad. Returning from SelectionMenuActivity
 * with RESULT_OK can open a smiley rating popup. The popups and dialogs are kept in fields that
 * click handlers set to null after dismissing them, and onBackPressed and onDestroy read those
 * fields to decide what is showing.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidads.adsdemo.AllBannerAds;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.androidads.adsdemo.AllNativeAdsNew;
import com.appnext.nativeads.NativeAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter.CompanyAppAdAdapter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter.TrandingAppAdapter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.view.CustomBoldTextView;
import com.facebook.ads.NativeAdLayout;
import com.hsalf.smilerating.SmileRating;

import java.util.List;

/**
 * Also receives taps from CompanyAppAdAdapter through click(String), after onCreate registers this
 * activity with RegisterInterface.
 */
public class MainActivity extends AppCompatActivity implements CompanyAppAdAdapter.ClickItem {

    private LinearLayout llBanner;
    private ImageView ivMoreApps;
    private RecyclerView rcvMoreAppList;
    private ImageView ivStartApps;
    private ImageView ivRateThisApp;
    private ImageView ivShareThisApps;
    /**
     * Holds this activity itself and is set in onCreate before initView. The layout managers,
     * adapters, dialogs and ad calls all take it as their context, so it must be set before any of
     * them run.
     */
    private Activity activity = null;
    /**
     * Trending-apps popup from the first back press. While it is non-null and showing, the next
     * back press opens the exit dialog instead of this popup.
     */
    private PopupWindow PowTrandingApps = null;

    private String userImage;
    private String str_AppUrl;
    /**
     * Log tag for the smiley rating choices.
     */
    private static final String TAG = "FaceBook Advertising ";
    /**
     * Request code for SelectionMenuActivity; onActivityResult only acts on results that carry
     * this code.
     */
    private int IS_BACK_REQUEST_CODE = 1000;

    private CompanyAppAdAdapter companyAppAdAdapter;


    /**
     * The update-or-link dialog. Its close and download handlers set this field to null after
     * dismissing it.
     */
    private Dialog UserDialogHomeLink = null;

    /**
     * Exit dialog with the native ad; while it shows, onBackPressed returns without doing
     * anything.
     */
    private Dialog ExitAppsAdDialog = null;

    /**
     * Smiley rating popup; while it shows and the activity is not finishing, back presses are
     * ignored.
     */
    private PopupWindow PowRateDialog = null;

    /**
     * These three texts start empty. CallUserDialogUpdateOrDownload fills them, with resource
     * fallbacks, before its Runnables pass them to the dialog.
     */
    private String UserDialogUpdateTextFinal = "";
    private String UserDialogTextFinal = "";
    private String UserDialogBtn = "";
    /**
     * Set to true when the package scan finds an installed app whose name matches the trimmed
     * stored URL, which keeps the link dialog from opening.
     */
    private boolean isFound = false;
    private CustomBoldTextView textNoappAvilable;
    private LinearLayout llDialog;

    /**
     * Sets the fullscreen flag before setContentView, and stores the activity reference before
     * initView, which needs it for the grid layout manager. It then shows either the home app grid
     * or the no-apps text, depending on whether Constants.HomeArrayList has items; a null list
     * counts as empty. The user dialog flow starts only when the IS_USER_DIALOG preference is
     * true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        activity = MainActivity.this;


        initView();

        if (Constants.HomeArrayList != null && Constants.HomeArrayList.size() > 0) {
            rcvMoreAppList.setVisibility(View.VISIBLE);
            textNoappAvilable.setVisibility(View.GONE);
            companyAppAdAdapter = new CompanyAppAdAdapter(activity, Constants.HomeArrayList);
            rcvMoreAppList.setAdapter(companyAppAdAdapter);
            // Registers this activity as the adapter's tap listener, so a tap on a grid item
            // arrives at click(String).
            companyAppAdAdapter.RegisterInterface(this);
            textNoappAvilable.setVisibility(View.GONE);
            rcvMoreAppList.setVisibility(View.VISIBLE);
        } else {
            textNoappAvilable.setVisibility(View.VISIBLE);
            rcvMoreAppList.setVisibility(View.GONE);
        }


        if (SharedPrefrencesData.getBoolenValue(Constants.IS_USER_DIALOG)) {
            // Called here from onCreate on the main thread, so runOnUiThread runs the Runnable
            // straight away rather than queueing it, and the dialog logic runs during onCreate.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CallUserDialogUpdateOrDownload();
                }
            });
        }

    }


    //Alert dialog create to update or playstore link
    private void CallUserDialogUpdateOrDownload() {
        // Picks one of three outcomes from the stored preferences. A version mismatch shows the
        // update dialog pointing at this app's own store page. Otherwise, when IS_PLAY_STORE is
        // "0", the link dialog opens for any non-empty stored URL. Otherwise, the link dialog
        // opens only if the app named by the stored URL is not installed. Empty stored texts are
        // first replaced by string resources, so the dialog never gets an empty description or
        // button label from these fields.
        String notification_version_code = SharedPrefrencesData.getStringName(Constants.App_VERSION_CODE);
        // This build's version code as a string, compared with the stored one as exact text. A
        // stored value of "2" counts as up to date, while any other value, such as "3" or "10",
        // leads to the update dialog.
        String version_code = String.valueOf(2);
        UserDialogTextFinal = SharedPrefrencesData.getStringName(Constants.USER_DIALOG_TEXT);
        UserDialogUpdateTextFinal = SharedPrefrencesData.getStringName(Constants.USER_DIALOG_UPDATE_TEXT);

        final String ImageUserDialgo = SharedPrefrencesData.getStringName(Constants.USER_DIALOG_IMG);
        String isPlayStore = SharedPrefrencesData.getStringName(Constants.IS_PLAY_STORE);
        final String PlayStoreeUrl = SharedPrefrencesData.getStringName(Constants.USER_DIALOG_URL);
        UserDialogBtn = SharedPrefrencesData.getStringName(Constants.USER_DIALOG_BTN);

        if (UserDialogUpdateTextFinal.equalsIgnoreCase("")) {
            UserDialogUpdateTextFinal = getString(R.string.An_update);
        }


        if (UserDialogTextFinal.equalsIgnoreCase("")) {
            UserDialogTextFinal = getString(R.string.app_name);

        }


        if (UserDialogBtn.equalsIgnoreCase("")) {
            UserDialogBtn = getString(R.string.download);
        }

        if (!TextUtils.equals(notification_version_code, version_code)) {
            // stored version code differs from this build's, so an update is offered
            Log.e("chkUpdates--->", "new updated avilable");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The update dialog gets no image URL, so no image is loaded, and its button
                    // shows the update string rather than the stored button text.
                    ShowPlayStoreLinkOrUrlUserDialog("IsUpdate", UserDialogUpdateTextFinal, "", getString(R.string.update), Constants.PLAYSTORE_URL + getPackageName());
                }
            });
        } else {
            // Compared as exact text, so only the string "0" takes this branch; any other stored
            // value, including "1", goes to the installed-package check.
            if (isPlayStore.equals("0")) {
                Log.e("chkUpdates--->", "Is Open Youtube or Link");
                // Without a stored URL, nothing is shown in this branch.
                if (!PlayStoreeUrl.equalsIgnoreCase("")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowPlayStoreLinkOrUrlUserDialog("IsNotUpdate", UserDialogTextFinal, ImageUserDialgo, UserDialogBtn, PlayStoreeUrl);
                        }
                    });
                }

            } else {
                if (!PlayStoreeUrl.equalsIgnoreCase("")) {
                    PackageManager pm = getPackageManager();
                    // Flag 0 asks only for the basic package entries; the loop reads nothing from
                    // each entry except packageName.
                    List<PackageInfo> packages = pm.getInstalledPackages(0);

                    Log.e("chkUpdates--->", "is upto date");
                    // Drops the first 46 characters of the stored URL and compares the rest with
                    // installed package names. A URL shorter than 46 characters leaves nothing to
                    // compare, so no package matches.
                    String storeUrl =PlayStoreeUrl.substring(Math.min(46, PlayStoreeUrl.length()));

                    // Linear scan that stops at the first installed package whose name equals
                    // storeUrl exactly, case included.
                    for (int pi = 0; pi < packages.size(); pi++) {
                        PackageInfo packageInfo = packages.get(pi);
                        if (storeUrl.equals(packageInfo.packageName)) {
                            isFound = true;
                            break;
                        }
                    }
                    // The link dialog opens only when no installed package matched, and it uses
                    // the full stored URL rather than the trimmed name.
                    if (!isFound) {
                        Log.e("chkUpdates--->", "is not install app");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShowPlayStoreLinkOrUrlUserDialog("IsNotUpdate", UserDialogTextFinal, ImageUserDialgo, UserDialogBtn, PlayStoreeUrl);
                            }
                        });
                    }


                }
            }

        }

    }

    //Binds views and button click listeners
    private void initView() {
        // Looks up the views, gives the app grid three columns and attaches the four button
        // listeners. setHasFixedSize tells RecyclerView that adapter changes do not alter the
        // grid's own size.
        ivStartApps = findViewById(R.id.ivStartApps);
        ivRateThisApp = findViewById(R.id.ivRateThisApp);
        ivMoreApps = findViewById(R.id.ivMoreApps);
        ivShareThisApps = findViewById(R.id.ivShareThisApps);
        llBanner = findViewById(R.id.llBanner);
        rcvMoreAppList = findViewById(R.id.rvMoreAppList);
        textNoappAvilable = findViewById(R.id.tvNoappAvilable);
        rcvMoreAppList.setLayoutManager(new GridLayoutManager(activity, 3));
        rcvMoreAppList.setItemAnimator(new DefaultItemAnimator());
        rcvMoreAppList.setHasFixedSize(true);


        ivStartApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SelectionMenuActivity.class);
                // Started for a result so that onActivityResult can offer the rating popup when
                // SelectionMenuActivity returns RESULT_OK.
                startActivityForResult(intent, IS_BACK_REQUEST_CODE);
            }
        });

        ivRateThisApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens this app's store page from Constants.PLAYSTORE_URL plus the package
                    // name. If no app can handle the view intent, the exception is printed and
                    // nothing else happens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //Share Button
        ivShareThisApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share sheet is built only inside the interstitial callback, so sharing waits
                // for the ad library to call back; if it never calls back, no share sheet appears.
                // The callback's string is only logged.
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_home_AccountType, Constants.atl_int_home, Constants.atl_int_home_AccountNo, new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String callback) {
                        Log.e("is Suc==>", callback);
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");

                        // The share text is the message resource, a blank line, then
                        // Constants.ShareAppsSortLink.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.message_to_share) + "\n\n" + Constants.ShareAppsSortLink);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject_awesome_app_share_link));

                        // createChooser always shows the app picker instead of going straight to a
                        // default share target.
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.lbl_share_app)));
                    }
                }, true);

            }
        });

        ivMoreApps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Rotates through Constants.ArrayDeveloper, one developer per tap, and wraps
                // around. With three entries and IndexMore at -1, taps pick entries 0, 1 and 2;
                // the tap that picks entry 2 resets IndexMore to -1, so the next tap picks entry 0
                // again. With an empty list, DEVELOPER_NAME keeps its previous value.
                if (Constants.ArrayDeveloper.size() > 0) {
                    Constants.IndexMore = Constants.IndexMore + 1;
                    if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                        Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();

                        if (Constants.IndexMore >= Constants.ArrayDeveloper.size() - 1) {
                            Constants.IndexMore = -1;
                        }

                    } else {
                        // Reached when IndexMore is already at or past the list end, for example
                        // after the list shrank; the rotation restarts from entry 0.
                        Constants.IndexMore = -1;

                        Constants.IndexMore = Constants.IndexMore + 1;
                        if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                            Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                        }
                    }
                }

                // The literal "developer_name" is replaced by the string resource of that name
                // before the developer page URL is built.
                if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                    Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                }

                try {
                    // Opens Constants.PLAYSTORE_DEVELOPER_URL followed by the chosen developer
                    // name; a failure to start is printed and ignored.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //Dialog showing an image, a text and a button that opens the given link
    private void ShowPlayStoreLinkOrUrlUserDialog(String isPlayStoreLink, String UserText, String UserImageUrl, String userDialogBtn, final String ClickUrl) {

        // isPlayStoreLink appears only in this log line, so the dialog looks and behaves the same
        // for "IsUpdate" and "IsNotUpdate". The dialog fills the screen with no title and no
        // window background. It keeps the layout's own text when UserText or userDialogBtn is null
        // or empty, and it loads the image only for a non-empty URL. Any exception while building
        // the dialog is printed, and the dialog is not shown.
        Log.e("Chkk===>", isPlayStoreLink + "\n User Texts ==>" + UserText + "\n UserImageUrl  ==>" + UserImageUrl + "\n userDialogBtn  ==>" + userDialogBtn + "\n ClickUrl ==>" + ClickUrl);

        try {

            // Each call creates a new Dialog and overwrites the field, so the field always refers
            // to the latest one.
            UserDialogHomeLink = new Dialog(activity, R.style.DialogTheme);
            UserDialogHomeLink.requestWindowFeature(Window.FEATURE_NO_TITLE);
            UserDialogHomeLink.getWindow().setBackgroundDrawable(null);

            UserDialogHomeLink.setContentView(R.layout.dialog_user_home_screen);
            UserDialogHomeLink.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            final ImageView ivUserImage = UserDialogHomeLink.findViewById(R.id.ivUserImage);
            TextView tvDescription = UserDialogHomeLink.findViewById(R.id.tvDescription);
            TextView tvDownload = UserDialogHomeLink.findViewById(R.id.tvDownload);
            RelativeLayout rlClose = UserDialogHomeLink.findViewById(R.id.rlClose);


            rlClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the field rather than a local reference; after dismissal the field is
                    // set to null, so a second tap finds nothing to dismiss.
                    if (UserDialogHomeLink != null && UserDialogHomeLink.isShowing()) {
                        UserDialogHomeLink.dismiss();
                        UserDialogHomeLink = null;
                    }
                }
            });


            if (UserText != null && !UserText.equalsIgnoreCase("")) {
                tvDescription.setText(UserText);
            }

            if (userDialogBtn != null && !userDialogBtn.equalsIgnoreCase("")) {
                tvDownload.setText(userDialogBtn);
            }


            if (UserImageUrl != null && !UserImageUrl.equalsIgnoreCase("")) {
                // Glide loads the image as a Bitmap asynchronously and sets it on the view in
                // onResourceReady, so the dialog can appear first and the image fill in later.
                Glide.with(activity).load(UserImageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        ivUserImage.setImageBitmap(resource);
                    }
                });
            }


            tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The link opens only if the dialog was still showing at tap time, and the
                    // dialog is dismissed before the link opens.
                    if (UserDialogHomeLink != null && UserDialogHomeLink.isShowing()) {
                        UserDialogHomeLink.dismiss();
                        UserDialogHomeLink = null;

                        redirectStore(ClickUrl);
                    }
                }
            });


            UserDialogHomeLink.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL with a view intent in a new task. When no app can handle it, the
     * ActivityNotFoundException is printed and the user stays on this screen.
     */
    private void redirectStore(String updateUrl) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }


    /**
     * Adapter callback for a grid tap. The URL is stored in str_AppUrl first because
     * funcMoveAppFromPlayStoreAdapter reads it from that field rather than taking a parameter.
     */
    @Override
    public void click(String strAppUrl) {
        str_AppUrl = strAppUrl;
        funcMoveAppFromPlayStoreAdapter();
    }

    /**
     * Opens whichever URL click stored last; an ActivityNotFoundException is printed and ignored.
     */
    private void funcMoveAppFromPlayStoreAdapter() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str_AppUrl)));
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    //Load Ads when Activity resume
    @Override
    protected void onResume() {
        // On each resume, this calls the ad library's AllInterstitialNewAd with the home
        // interstitial settings and reloads the main banner, so both run again when the user comes
        // back from another screen.
        super.onResume();

        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_home_AccountType, Constants.atl_int_home, Constants.atl_int_home_AccountNo, true);

        LoadBannersAd();

    }

    //Show Banner Ads
    private void LoadBannersAd() {
        // A successful load replaces whatever llBanner held with the new ad view. A failure logs
        // and empties llBanner, so an old banner does not stay after a failed reload. The close
        // callback does nothing.
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_banner_main_AccountType, Constants.atl_banner_main_AdsSize, Constants.atl_banner_main, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View VAdd) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(VAdd);
                }
            }

            @Override
            public void callbackCallFail(String callBackFail) {
                Log.e("Error banner", callBackFail);
                if (llBanner != null) {
                    llBanner.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {

            }
        }, Constants.atl_banner_main_AdsNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the banner view from the layout, and closes any popup or dialog still showing,
        // when the activity is destroyed.
        if (llBanner != null)
            llBanner.removeAllViews();
        // Fields that click handlers have already set to null are skipped by the null check, as
        // are popups that are no longer showing.
        for (PopupWindow popup : new PopupWindow[]{PowTrandingApps, PowRateDialog}) {
            if (popup != null && popup.isShowing()) popup.dismiss();
        }
        for (Dialog dialog : new Dialog[]{UserDialogHomeLink, ExitAppsAdDialog}) {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }

    /**
     * Back presses form a sequence. With no trending popup showing, a press opens it; the next
     * press, while it shows, opens the exit dialog; presses are ignored while the exit dialog
     * shows, or while the rating popup shows and the activity is not finishing. This works because
     * the trending popup is not focusable, so the key still reaches the activity.
     */
    @Override
    public void onBackPressed() {
        if (activity != null && !activity.isFinishing() && PowRateDialog != null && PowRateDialog.isShowing()) {
            return;
        } else if (PowTrandingApps != null && PowTrandingApps.isShowing()) {
            if (ExitAppsAdDialog != null && ExitAppsAdDialog.isShowing()) {
                return;

            } else {
                ShowBackPressOnOpenAdsDialog();
            }
        } else {
            ShowBackPressTrandingAppsShowBackPressDialog();
        }
    }


    /**
     * Builds a new exit dialog on each call. It is full screen with no title and cannot be
     * cancelled by back or an outside touch, so only its buttons close it. The native ad call gets
     * containers found inside the llMainSelection view, and the dialog is shown after that call is
     * made. Exceptions are printed, and the dialog is not shown.
     */
    private void ShowBackPressOnOpenAdsDialog() {

        try {

            ExitAppsAdDialog = new Dialog(activity, R.style.DialogTheme);
            ExitAppsAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ExitAppsAdDialog.getWindow().setBackgroundDrawable(null);
            ExitAppsAdDialog.setContentView(R.layout.dial_exit_ads_open);
            ExitAppsAdDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ExitAppsAdDialog.setCancelable(false);
            ExitAppsAdDialog.setCanceledOnTouchOutside(false);

            final ImageView btnYes = ExitAppsAdDialog.findViewById(R.id.btnYes);
            final ImageView btnRateApps = ExitAppsAdDialog.findViewById(R.id.btnRateApps);
            final ImageView btnNo = ExitAppsAdDialog.findViewById(R.id.btnNo);
            final View llMainTranding = ExitAppsAdDialog.findViewById(R.id.llMainSelection);

            NativeAdLayout native_ad_container = llMainTranding.findViewById(R.id.native_ad_container);
            FrameLayout fl_adplaceholder = llMainTranding.findViewById(R.id.fl_adplaceholder);
            NativeAdView appNextNativeAd = llMainTranding.findViewById(R.id.appNextNativAds);


            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Yes sends the user to the home screen and finishes this activity, then
                    // dismisses the dialog, and the trending popup with it, if the dialog is still
                    // showing.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                    finish();

                    if (ExitAppsAdDialog != null && ExitAppsAdDialog.isShowing()) {
                        ExitAppsAdDialog.dismiss();
                        ExitAppsAdDialog = null;

                        if (PowTrandingApps != null && PowTrandingApps.isShowing()) {
                            PowTrandingApps.dismiss();
                            PowTrandingApps = null;
                        }
                    }
                }
            });

            btnRateApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the store page for the package name written out here, not for
                        // getPackageName().
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL + "com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab")));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // No closes the exit dialog and the trending popup together, so the next back
                    // press starts the sequence again by showing the trending popup.
                    if (ExitAppsAdDialog != null && ExitAppsAdDialog.isShowing()) {
                        ExitAppsAdDialog.dismiss();
                        ExitAppsAdDialog = null;

                        if (PowTrandingApps != null && PowTrandingApps.isShowing()) {
                            PowTrandingApps.dismiss();
                            PowTrandingApps = null;
                        }
                    }
                }
            });


            // Passes three ad containers from the dialog layout to the native ad call. The
            // callbacks here only log, so this dialog does no extra work on success, failure or
            // close.
            AllNativeAdsNew.getInstance().AllNatviAds(activity, Constants.atl_native_exit_AccountType, Constants.atl_native_exit, new AllNativeAdsNew.MyCallback() {
                @Override
                public void callbackCallSuccess(String callback) {
                    Log.e("Demo Ads Lib==>", "" + callback);
                }

                @Override
                public void callbackCallFail(String callback) {
                    Log.e("Demo Ads Lib==>", "" + callback);
                }

                @Override
                public void callbackCallClose() {
                    Log.e("Demo Ads lib ==>", "Close fb Yes");
                }
            }, Constants.atl_native_exit_AccountNo, native_ad_container, fl_adplaceholder, appNextNativeAd);


            ExitAppsAdDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //Showing trending Apps
    private void ShowBackPressTrandingAppsShowBackPressDialog() {
        // Inflates the trending-apps layout into a full-screen popup shown at the centre of the
        // screen. The popup is neither focusable nor outside-touchable, so back presses still
        // reach onBackPressed. The grid is filled from Constants.ExitArrayList after the popup is
        // shown, with the no-apps text for a null or empty list, and a separate banner is loaded
        // into the popup's own llBannertrnd container.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.dialog_back_press_tranding, findViewById(R.id.llopenAdsDialog));
        PowTrandingApps = new PopupWindow();
        PowTrandingApps.setContentView(popupView);
        PowTrandingApps.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        PowTrandingApps.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        PowTrandingApps.setFocusable(false);
        PowTrandingApps.setOutsideTouchable(false);
        PowTrandingApps.setAnimationStyle(R.style.Pop_animations);
        PowTrandingApps.showAtLocation(popupView, Gravity.CENTER, 0, 0);


        RecyclerView rvMoreApps = popupView.findViewById(R.id.revMoreAppListExit);
        TextView txtNoApps = popupView.findViewById(R.id.txtNoappAvilableExit);
        final LinearLayout llBannertrnd = popupView.findViewById(R.id.llBannertrnd);


        // Same three-column grid setup as the home list.
        rvMoreApps.setLayoutManager(new GridLayoutManager(activity, 3));
        rvMoreApps.setItemAnimator(new DefaultItemAnimator());
        rvMoreApps.setHasFixedSize(true);

        if (Constants.ExitArrayList != null && Constants.ExitArrayList.size() > 0) {
            TrandingAppAdapter transAdapter = new TrandingAppAdapter(activity, Constants.ExitArrayList);
            rvMoreApps.setAdapter(transAdapter);

            txtNoApps.setVisibility(View.GONE);
            rvMoreApps.setVisibility(View.VISIBLE);
        } else {
            txtNoApps.setVisibility(View.VISIBLE);
            rvMoreApps.setVisibility(View.GONE);
        }

        // Banner success replaces the contents of the popup's banner container, and failure clears
        // it; the close callback does nothing.
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_banner_trend_app_home_AccountType, Constants.atl_banner_trend_app_home_AdsSize, Constants.atl_banner_trend_app_home, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View VAdd) {
                if (llBannertrnd != null) {
                    llBannertrnd.removeAllViews();
                    llBannertrnd.addView(VAdd);
                }
            }

            @Override
            public void callbackCallFail(String callBackFail) {
                if (llBannertrnd != null) {
                    llBannertrnd.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {

            }
        }, Constants.atl_banner_trend_app_home_AdsNo);


    }


    /**
     * Only a RESULT_OK from the SelectionMenuActivity request, with the IS_RAT_DIALOG preference
     * true, leads to the rating popup. It is posted 250 ms later on a Handler created on the main
     * thread; other request codes and results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == IS_BACK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                boolean rate = SharedPrefrencesData.getBoolenValue(Constants.IS_RAT_DIALOG);
                if (rate) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ShowSmilyRateDialogOnBackPressFromList();
                        }
                    }, 250);
                }
            }
        }
    }


    /**
     * Shows the smiley rating popup full screen, inflating with attachToRoot false so ll_view
     * supplies only layout parameters. Smiley 0 or 1 shows a thank-you toast and leaves the popup
     * open; 2, 3 or 4 dismisses it and opens this app's store page. The message comes from the
     * RATE_TEXT_MESSAGE preference unless that text is empty or equals the developer_name string,
     * in which case the dialog_rate_message resource is used. Any exception is printed.
     */
    private void ShowSmilyRateDialogOnBackPressFromList() {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_rate_app_home_screen, findViewById(R.id.ll_view), false);
            PowRateDialog = new PopupWindow();
            PowRateDialog.setContentView(view);
            PowRateDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            PowRateDialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            PowRateDialog.setFocusable(false);
            PowRateDialog.setOutsideTouchable(false);
            PowRateDialog.setAnimationStyle(R.style.Pop_animations);
            PowRateDialog.showAtLocation(view, Gravity.CENTER, 0, 0);

            final TextView txtNo = view.findViewById(R.id.txtNo);
            final TextView txtYes = view.findViewById(R.id.txtYes);
            final TextView txtRateMessage = view.findViewById(R.id.txtRateMessage);
            SmileRating ratingView = view.findViewById(R.id.ratingView);
            // Loads the typeface from the asset path in Constants.ralewayRegular; if the asset is
            // missing, createFromAsset throws and the outer catch prints the exception.
            ratingView.setTypeface(Typeface.createFromAsset(getAssets(), Constants.ralewayRegular));
            ratingView.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
                @SuppressLint("LongLogTag")
                @Override
                public void onSmileySelected(int smiley, boolean reselected) {
                    // smiley index: 0 terrible, 1 bad, 2 okay, 3 good, 4 great
                    switch (smiley) {
                        case 1:
                            Log.i(TAG, "BAD");
                            Constants.ShowCustomToast(activity, getString(R.string.thnx_review));
                            break;
                        case 3:
                            Log.i(TAG, "GOOD");


                            // Dismisses and nulls the popup before opening the store page; if the
                            // field is already null, nothing happens.
                            if (PowRateDialog != null && PowRateDialog.isShowing()) {
                                PowRateDialog.dismiss();
                                PowRateDialog = null;
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL + "com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab")));
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            break;
                        case 4:
                            Log.i(TAG, "Great");
                            if (PowRateDialog != null && PowRateDialog.isShowing()) {
                                PowRateDialog.dismiss();
                                PowRateDialog = null;
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL + "com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab")));
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            break;
                        case 2:
                            Log.i(TAG, "Okay");
                            if (PowRateDialog != null && PowRateDialog.isShowing()) {
                                PowRateDialog.dismiss();
                                PowRateDialog = null;
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL + "com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab")));
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 0:
                            Log.i(TAG, "TERRIBLE");
                            Constants.ShowCustomToast(activity, getString(R.string.thnx_review));
                            break;
                    }
                }
            });

            String RateTextMessage = SharedPrefrencesData.getStringName(Constants.RATE_TEXT_MESSAGE);
            // Falls back to the default message when the stored text is empty or matches the
            // developer_name string, ignoring case.
            if (RateTextMessage.equalsIgnoreCase(getString(R.string.developer_name)) || RateTextMessage.equalsIgnoreCase("")) {
                txtRateMessage.setText(getString(R.string.dialog_rate_message));
            } else {
                txtRateMessage.setText(RateTextMessage);
            }

            txtNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No only dismisses the popup and clears the field.
                    if (PowRateDialog != null && PowRateDialog.isShowing()) {
                        PowRateDialog.dismiss();
                        PowRateDialog = null;
                    }
                }
            });

            txtYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Yes dismisses the popup and then opens the next developer page. It rotates
                    // through Constants.ArrayDeveloper exactly as the More Apps button does and
                    // shares the same IndexMore, so taps on either one advance a single common
                    // position.
                    if (PowRateDialog != null && PowRateDialog.isShowing()) {
                        PowRateDialog.dismiss();
                        PowRateDialog = null;

                        if (Constants.ArrayDeveloper.size() > 0) {
                            Constants.IndexMore = Constants.IndexMore + 1;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();

                                if (Constants.IndexMore >= Constants.ArrayDeveloper.size() - 1) {
                                    Constants.IndexMore = -1;
                                }

                            } else {
                                Constants.IndexMore = -1;

                                Constants.IndexMore = Constants.IndexMore + 1;
                                if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                    Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                                }
                            }
                        }

                        if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                            Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                        }

                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                        } catch (ActivityNotFoundException exception) {
                            exception.printStackTrace();
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

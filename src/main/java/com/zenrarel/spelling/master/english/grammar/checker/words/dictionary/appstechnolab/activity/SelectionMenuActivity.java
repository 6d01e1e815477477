/*
 * Shows a menu that leads to the spelling check, word-to-speech, speech-to-word, translator,
 * offline dictionary and app hub screens, with ads shown around the navigation. On creation it
 * asks for external storage read and write permission where runtime permissions apply. Once both
 * are held, it waits one second and shows a full-screen promo dialog taken from the shared
 * Constants.packageNameImages list, after dropping entries whose app is already installed and
 * moving the shared Constants.Index cursor. All five feature taps share one counter stored under
 * "SELECTION", so some taps go through an interstitial before the screen opens. The translator and
 * offline options also need both storage permissions, or a settings prompt appears.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidads.adsdemo.AllBannerAds;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;

import java.util.List;

public class SelectionMenuActivity extends AppCompatActivity {

    /**
     * Request code that links the storage request made in onCreate to its answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 1;
    private Activity activity;
    private ImageButton ibtnBack;
    private RelativeLayout rlSpellingChk, rlWordToSpeak, rlSpeakToWord, rlLanguage, rlOffline;
    private ImageView ivAppHub;
    private PopupWindow pwBackDialog = null;
    private LinearLayout llBanner;
    /**
     * Holds the promo dialog that is showing, so onDestroy can close it; each call of
     * OpenUserDialogPlayStoreLinkOrUrl replaces it.
     */
    private Dialog DialogFullscreen = null;
    /**
     * Ad counter that every feature tap reloads from the "SELECTION" preference and saves back, so
     * this starting value of 1 is overwritten before any check reads it.
     */
    private int ShowAds = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_menu);

        // Kept so the listeners and ad callbacks below can pass this activity as the context.
        activity = this;

        ibtnBack = findViewById(R.id.ibtnBack);
        rlSpellingChk = findViewById(R.id.rlSpellingChk);
        rlWordToSpeak = findViewById(R.id.rlWordToSpeak);
        rlSpeakToWord = findViewById(R.id.rlSpeakToWord);
        rlLanguage = findViewById(R.id.rlLanguage);
        rlOffline = findViewById(R.id.rlOffline);
        ivAppHub = findViewById(R.id.ivAppHub);
        llBanner = findViewById(R.id.llBanner);

        // One shared listener switches on the view id for all seven views.
        ibtnBack.setOnClickListener(OnClick);
        rlSpellingChk.setOnClickListener(OnClick);
        rlWordToSpeak.setOnClickListener(OnClick);
        rlSpeakToWord.setOnClickListener(OnClick);
        rlLanguage.setOnClickListener(OnClick);
        rlOffline.setOnClickListener(OnClick);
        ivAppHub.setOnClickListener(OnClick);

        // Runtime permission requests exist only from API 23; on older versions the permissions
        // are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permissionCheckre = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionCheckwr = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // If either permission is missing, both are requested together, and the answer arrives
            // later in onRequestPermissionsResult.
            if (permissionCheckre != PackageManager.PERMISSION_GRANTED || permissionCheckwr != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            }
        }


        // When both permissions are already held, the promo is scheduled now; otherwise only a
        // granted result in onRequestPermissionsResult schedules it.
        if (Checkpermiassion()) {

            CallFullScrennDialog();

            Log.e("Permission Enable==>", "Yes");
        }

    }

    /**
     * Asks the PackageManager by permission string and returns true only when both write and read
     * are granted; it gates the promo, the translator and the offline screens.
     */
    private boolean Checkpermiassion() {

        PackageManager pm = activity.getPackageManager();
        int writePermission = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", activity.getPackageName());
        int readPermission = pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", activity.getPackageName());

        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED;
    }


    /*------------------------------------------Call Full_Scrren_Dialog----------------------------------------------------------*/

    private void CallFullScrennDialog() {

        // A Handler built on the main thread runs the runnable on the UI thread after 1000 ms,
        // where a dialog may be shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The list lives in Constants, so removals made here persist for later calls and
                // other screens.
                if (Constants.packageNameImages.size() > 0) {

                    PackageManager pckManager = getPackageManager();
                    // The installed package list is fetched once and matched against each entry.
                    List<PackageInfo> pckgAppList = pckManager.getInstalledPackages(0);

                    // Drop entries whose Play Store app is already installed
                    for (int i = 0; i < Constants.packageNameImages.size(); i++) {

                        String isPlayStore = Constants.packageNameImages.get(i).getIsPlayStore();

                        String PackageUrl = Constants.packageNameImages.get(i).getFullUrl();

                        // Only entries flagged "1" are checked against installed packages; all
                        // other entries stay in the list.
                        if (isPlayStore.equalsIgnoreCase("1")) {

                            // For Play Store entries, the package name is everything after the
                            // first 46 characters of the URL. A URL shorter than 46 characters
                            // names no package.
                            String AppsName = PackageUrl.substring(Math.min(46, PackageUrl.length()));

                            for (int j = 0; j < pckgAppList.size(); j++) {

                                boolean isInstalled = AppsName.equals(pckgAppList.get(j).packageName);

                                if (isInstalled) {

                                    // Stops scanning installed packages at the first match for
                                    // this entry, and steps back so the entry that shifted into
                                    // index i is checked next.
                                    Constants.packageNameImages.remove(i);
                                    i--;

                                    break;
                                }
                            }
                        }
                    }

                    // Removals may have emptied the list, in which case nothing is shown.
                    if (Constants.packageNameImages.size() > 0) {

                        // Constants.Index is a rotating cursor kept between calls, where -1 means
                        // before the first entry. With 3 entries and Index -1: it becomes 0 and
                        // entry 0 shows; next call 1; next call 2, and since 2 >= 3-1 it is reset
                        // to -1, so the call after that shows entry 0 again.
                        Constants.Index = Constants.Index + 1;

                        if (Constants.Index < Constants.packageNameImages.size()) {

                            if (activity != null && !activity.isFinishing()) {

                                OpenUserDialogPlayStoreLinkOrUrl(Constants.packageNameImages.get(Constants.Index).getSaveImageOffline(), Constants.packageNameImages.get(Constants.Index).getFullUrl(), Constants.packageNameImages.get(Constants.Index).getDownload());

                            }

                            // Resetting after the last entry makes the next increment land on
                            // index 0.
                            if (Constants.Index >= Constants.packageNameImages.size() - 1) {
                                Constants.Index = -1;
                            }

                        } else {

                            // Reached when removals shrank the list below the cursor. For example,
                            // Index 4 with 2 entries left becomes 5, which is not below 2, so the
                            // cursor restarts at 0 and entry 0 shows.
                            Constants.Index = -1;
                            Constants.Index = Constants.Index + 1;

                            if (activity != null && !activity.isFinishing()) {
                                OpenUserDialogPlayStoreLinkOrUrl(Constants.packageNameImages.get(Constants.Index).getSaveImageOffline(), Constants.packageNameImages.get(Constants.Index).getFullUrl(), Constants.packageNameImages.get(Constants.Index).getDownload());
                            }
                        }


                    }

                } else {
                    Log.e("packageNameImages", "No Display");
                }

            }
        }, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked, which is READ_EXTERNAL_STORAGE in the order requested
        // in onCreate.
        if (requestCode == REQUEST_PERMISSION) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial,
            // and the settings prompt follows.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                CallFullScrennDialog();

            } else {

                // The settings prompt is posted to run 100 ms later on the main thread instead of
                // being shown inside this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSettingsDialog();
                    }
                }, 100);

            }
        }
    }

    // showing the dialog setting permission

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // Not cancelable, so only one of the two buttons closes it.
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
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Opens this app's system details page, where permissions can be switched on; coming back
        // does not rerun the permission check here.
        startActivityForResult(intent, 1);
    }

    /**
     * Builds and shows a full-screen dialog with the entry's image, its download text and two tap
     * targets that open PackageNameUrl. ImagesSource is a Base64 image, and Dowmload replaces the
     * layout's own text only when it is not empty. Any exception during setup is caught and
     * printed, and the dialog is then not shown.
     */
    private void OpenUserDialogPlayStoreLinkOrUrl(String ImagesSource, final String PackageNameUrl, String Dowmload) {

        try {

            // A new dialog each call overwrites the field, so onDestroy only sees the latest one.
            DialogFullscreen = new Dialog(activity, R.style.DialogTheme);
            DialogFullscreen.getWindow().setBackgroundDrawable(null);
            DialogFullscreen.setContentView(R.layout.dialog_full_screen_add);
            DialogFullscreen.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            DialogFullscreen.getWindow().getAttributes().windowAnimations = R.style.Pop_animations;

            final ImageButton ibtnClose = DialogFullscreen.findViewById(R.id.ibtnClose);
            final TextView tvDownloadThisSteps = DialogFullscreen.findViewById(R.id.tvDownloadThisSteps);
            final ImageView ivFullImageDisplay = DialogFullscreen.findViewById(R.id.ivFullImageDisplay);
            final RelativeLayout rlTouchRedirect = DialogFullscreen.findViewById(R.id.rlTouchRedirect);

            if (ImagesSource != null && !ImagesSource.equalsIgnoreCase("")) {
                // Invalid Base64 throws, which skips the dialog through the catch; bytes that
                // don't decode as an image give a null bitmap and leave the view empty.
                byte[] decodeValue = Base64.decode(ImagesSource, Base64.DEFAULT);
                ivFullImageDisplay.setImageBitmap(BitmapFactory.decodeByteArray(decodeValue, 0, decodeValue.length));
            }

            if (Dowmload != null && !Dowmload.equalsIgnoreCase("")) {
                tvDownloadThisSteps.setText(Dowmload);
            }

            // The shake runs once on the download text when the dialog is built.
            Animation shakeanim = AnimationUtils.loadAnimation(this, R.anim.shakeanim);
            tvDownloadThisSteps.startAnimation(shakeanim);

            tvDownloadThisSteps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    func_OpenRedirectPlayStoreStore(PackageNameUrl);

                }
            });

            // The text and this larger touch area open the same URL.
            rlTouchRedirect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    func_OpenRedirectPlayStoreStore(PackageNameUrl);

                }
            });


            ibtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DialogFullscreen.dismiss();

                }
            });

            // Besides the close button, the back key also dismisses it, since a Dialog is
            // cancelable by default.
            DialogFullscreen.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*
     * Call Method For Call Link or PlayStore
     * */

    private void func_OpenRedirectPlayStoreStore(String playStoreUrl) {

        try {

            // The URL goes to whichever app handles ACTION_VIEW for its scheme; when none does,
            // the ActivityNotFoundException is printed and nothing opens.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
            // NEW_TASK starts the target in its own task apart from this activity's stack.
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(webIntent);

        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.rlSpellingChk:
                    // Counter example: a stored 1 becomes 2, which opens the screen directly and
                    // stores 2; the next tap makes 3, shows the interstitial and stores 1. From
                    // then on, every second feature tap shows an ad.
                    ShowAds = SharedPrefrencesData.getInteger("SELECTION");
                    ShowAds = ShowAds + 1;
                    if (ShowAds == 3) {
                        ShowAds = 1;
                        // The screen opens only from this callback; its status string is only
                        // logged, so the screen opens whatever value it carries.
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_AccountType, Constants.atl_int_slc, Constants.atl_int_slc_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String is_Success) {

                                Log.e("is Suc==>", is_Success);
                                Intent intent = new Intent(activity, SpellingCheckerActivity.class);
                                startActivity(intent);

                            }
                        }, true);

                    } else {
                        Intent intent = new Intent(activity, SpellingCheckerActivity.class);
                        startActivity(intent);
                    }

                    // Saved on both paths, before the ad callback has necessarily run.
                    SharedPrefrencesData.setInteger("SELECTION", ShowAds);
                    break;
                // Same counter as the spelling check, and the preference is shared, so a tap on
                // one option counts toward the ad on another.
                case R.id.rlWordToSpeak:

                    ShowAds = SharedPrefrencesData.getInteger("SELECTION");
                    ShowAds = ShowAds + 1;
                    if (ShowAds == 3) {
                        ShowAds = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_AccountType, Constants.atl_int_slc, Constants.atl_int_slc_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String is_Success) {

                                Log.e("is Suc==>", is_Success);
                                Intent intent = new Intent(activity, WordToSpeakActivity.class);
                                startActivity(intent);

                            }
                        }, true);

                    } else {
                        Intent intent = new Intent(activity, WordToSpeakActivity.class);
                        startActivity(intent);
                    }


                    SharedPrefrencesData.setInteger("SELECTION", ShowAds);
                    break;
                case R.id.rlSpeakToWord:

                    ShowAds = SharedPrefrencesData.getInteger("SELECTION");
                    ShowAds = ShowAds + 1;
                    if (ShowAds == 3) {
                        ShowAds = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_AccountType, Constants.atl_int_slc, Constants.atl_int_slc_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String is_Success) {

                                Log.e("is Suc==>", is_Success);
                                Intent intent = new Intent(activity, SpeakToWordActivity.class);
                                startActivity(intent);

                            }
                        }, true);

                    } else {
                        Intent intent = new Intent(activity, SpeakToWordActivity.class);
                        startActivity(intent);
                    }


                    SharedPrefrencesData.setInteger("SELECTION", ShowAds);

                    break;
                // The tap counts toward the ad even when permissions are missing and the
                // translator does not open.
                case R.id.rlLanguage:
                    ShowAds = SharedPrefrencesData.getInteger("SELECTION");
                    ShowAds = ShowAds + 1;
                    if (ShowAds == 3) {
                        ShowAds = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_AccountType, Constants.atl_int_slc, Constants.atl_int_slc_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String is_Success) {
                                Log.e("is Suc==>", is_Success);

                                // Permission is checked after the ad, not before, so on the ad
                                // path the ad shows even when the screen then cannot open.
                                if (Checkpermiassion()) {

                                    Intent intent = new Intent(activity, LanguageTranslatorActivity.class);
                                    startActivity(intent);
                                    Log.e("Permission Enable==>", "Yes");

                                } else {

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showSettingsDialog();
                                        }
                                    }, 100);
                                }

                            }

                        }, true);
                    } else {
                        // Same permission gate as the ad path, without the interstitial.
                        if (Checkpermiassion()) {

                            Intent intent = new Intent(activity, LanguageTranslatorActivity.class);
                            startActivity(intent);
                            Log.e("Permission Enable==>", "Yes");

                        } else {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showSettingsDialog();
                                }
                            }, 100);
                        }

                    }

                    SharedPrefrencesData.setInteger("SELECTION", ShowAds);


                    break;
                case R.id.rlOffline:

                    ShowAds = SharedPrefrencesData.getInteger("SELECTION");
                    ShowAds = ShowAds + 1;
                    if (ShowAds == 3) {
                        ShowAds = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_AccountType, Constants.atl_int_slc, Constants.atl_int_slc_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String is_Success) {
                                Log.e("is Suc==>", is_Success);

                                if (Checkpermiassion()) {

                                    // An empty ISFIRST_TIME value opens the dictionary screen.
                                    // Otherwise the name stored under IS_DATABASED_SELECT goes to
                                    // the translate screen as DATA_NAME, and an empty name shows
                                    // an error toast instead.
                                    if (SharedPrefrencesData.getLng(Constants.ISFIRST_TIME).equalsIgnoreCase("")) {

                                        Intent intentTest = new Intent(activity, OfflineDictionaryActivity.class);
                                        startActivity(intentTest);

                                    } else {

                                        String dataName = SharedPrefrencesData.getLng(Constants.IS_DATABASED_SELECT);

                                        if (dataName.equalsIgnoreCase("")) {

                                            Constants.ShowCustomToast(activity, getString(R.string.something_went_wrong_try_agains));

                                        } else {

                                            Intent intent = new Intent(activity, OfflineTranslateActivity.class);
                                            intent.putExtra(Constants.DATA_NAME, dataName);
                                            startActivity(intent);
                                        }
                                    }

                                } else {

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showSettingsDialog();
                                        }
                                    }, 100);

                                }

                            }
                        }, true);
                    } else {
                        // Same three outcomes as the ad path, without the interstitial.
                        if (Checkpermiassion()) {

                            if (SharedPrefrencesData.getLng(Constants.ISFIRST_TIME).equalsIgnoreCase("")) {

                                Intent intentTest = new Intent(activity, OfflineDictionaryActivity.class);
                                startActivity(intentTest);

                            } else {

                                String dataName = SharedPrefrencesData.getLng(Constants.IS_DATABASED_SELECT);

                                if (dataName.equalsIgnoreCase("")) {

                                    Constants.ShowCustomToast(activity, getString(R.string.something_went_wrong_try_agains));

                                } else {

                                    Intent intent = new Intent(activity, OfflineTranslateActivity.class);
                                    intent.putExtra(Constants.DATA_NAME, dataName);
                                    startActivity(intent);
                                }
                            }

                        } else {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showSettingsDialog();
                                }
                            }, 100);

                        }


                    }
                    // Saved even when the permission prompt or the error toast appeared instead of
                    // a screen.
                    SharedPrefrencesData.setInteger("SELECTION", ShowAds);


                    break;
                // The app hub bypasses both the ad counter and the permission check.
                case R.id.ivAppHub:
                    Intent intentApp = new Intent(activity, AppHubActivity.class);
                    startActivity(intentApp);

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Calls the ad helper on every resume with the same three selection ids that
        // displayInterstitial uses.
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_AccountType, Constants.atl_int_slc, Constants.atl_int_slc_AccountNo, true);

        LoadBannersAd();

    }

    private void LoadBannersAd() {

        // On success the new banner replaces whatever llBanner held, so repeated resumes don't
        // stack banners; on failure the container is emptied.
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_banner_slc_AccountType, Constants.atl_banner_slc_AdsSize, Constants.atl_banner_slc, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String callBackFail) {
                Log.e("Error banner", callBackFail);
                if (llBanner != null)
                    llBanner.removeAllViews();
            }

            @Override
            public void callbackCallClose() {

            }
        }, Constants.atl_banner_slc_AdsNo);

    }

    /**
     * Back, including the ibtnBack button, always goes through displayInterstitial, and the
     * activity finishes with RESULT_OK only from its callback.
     */
    @Override
    public void onBackPressed() {

        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_AccountType, Constants.atl_int_slc, Constants.atl_int_slc_AccountNo, new AllInterstitialNewAd.MyCallback() {
            @Override
            public void callbackCall(String is_Success) {
                Log.e("is Suc==>", is_Success);
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }, true);

    }

    @Override
    protected void onDestroy() {
        // Empties the banner container and closes a promo dialog that is still visible, so neither
        // outlives this activity's window.
        super.onDestroy();
        if (llBanner != null)
            llBanner.removeAllViews();
        if (DialogFullscreen != null && DialogFullscreen.isShowing()) {
            DialogFullscreen.dismiss();
            DialogFullscreen = null;
        }

    }
}

/*
 * Holds app-wide static values: font asset paths, store and API addresses, string key names,
 * shared lists that other classes fill and read, and per-placement ad settings. It also provides
 * three UI helpers: a custom toast, a text share chooser and text-to-speech. The speech helpers
 * share one static TextToSpeech engine. initSpeech must run before speaking, and releasSpeech
 * stops the engine and shuts it down. The initialised flag is written from the engine's
 * asynchronous init callback.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.AppCenter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.DevloModel;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.Home;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.HomeExitModel;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.PackageNameImageClass;

import java.util.ArrayList;
import java.util.Locale;

public class Constants {

    /**
     * Written only by the init callback in initSpeech: true when the requested language was
     * accepted, false when its data is missing or it is unsupported. It is false until the first
     * successful callback.
     */
    private static boolean initialiseret;

    public static String ralewayBold = "fonts/raleway_bold.ttf";
    public static String ralewayRegular = "fonts/raleway_regular.ttf";
    /**
     * These lists are mutable statics, so every reader and writer shares the same instance, and
     * nothing here fills or clears them.
     */
    public static ArrayList<HomeExitModel> HomeArrayList = new ArrayList<HomeExitModel>();
    public static ArrayList<HomeExitModel> ExitArrayList = new ArrayList<HomeExitModel>();
    public static ArrayList<Home> HomeApphubArrayList = new ArrayList<Home>();
    public static ArrayList<AppCenter> AppCenterArrayList = new ArrayList<AppCenter>();
    /**
     * Ends in id=, so a package name is appended directly, as in PLAYSTORE_URL +
     * "com.example.app".
     */
    public static String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * A market-scheme search by publisher; the publisher name is appended after pub:.
     */
    public static String PLAYSTORE_DEVELOPER_URL = "market://search?q=pub:";
    /**
     * Base address of the app's API; each request path is appended, e.g. BASE_URL + "splash".
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";
    /**
     * Address of the translate service; the query string is appended after it.
     */
    public static String TRANSLATE_URL = "https://translate.googleapis.com/translate_a/single";
    public static String IS_BACK_LIST = "isBackList";
    public static String IS_FIRSTIME = "IS_FIRSTIME";
    public static String App_VERSION_CODE = "app_version_code";
    public static String USER_DIALOG_UPDATE_TEXT = "user_dialog_update_text";
    public static String GOOGLE_ID = "google_id";
    public static String ShareAppsSortLink = "https://short.example/share-app";
    public static ArrayList<DevloModel> ArrayDeveloper = new ArrayList<>();
    /**
     * Both indexes start at -1, which lies below any list position, so the start value cannot be
     * mistaken for a chosen entry.
     */
    public static int IndexMore = -1;

    public static int Count = 0;
    public static String TOLNG = "TOLNG";
    public static String TOLNG_CODE = "TOLNG_CODE";
    public static String TOLNG_ICON = "TOLNG_ICON";
    public static String FROMLNG = "FROMLNG";
    public static String FROMLNG_CODE = "FROMLNG_CODE";
    public static String FROMLNG_ICON = "FROMLNG_ICON";
    public static String CHECK_FROM = "CHECK_FROM";
    public static String IS_DATABASED_SELECT = "IS_DATABASED_SELECT";
    public static String ISFIRST_TIME = "ISFIRST_TIME";
    public static String DATA_NAME = "DATA_NAME";
    public static String TITLE = "TITLE";
    public static String TITLE_DEC = "TITLE_DEC";
    public static ArrayList<PackageNameImageClass> packageNameImages = new ArrayList<PackageNameImageClass>();




    public static int Index = -1;
    public static String DEVELOPER_NAME = "developer_name";
    public static String IS_ADS_DIALOG = "is_ad_dialog";
    public static String ADS_DIALOG_TIME = "ad_dialog_time";
    public static String IS_RAT_DIALOG = "is_rate_dialog";
    public static String IS_USER_DIALOG = "is_user_dialog";
    public static String USER_DIALOG_TEXT = "user_dialog_text";
    public static String USER_DIALOG_URL = "user_dialog_url";
    public static String USER_DIALOG_BTN = "usr_dialog_btn";
    public static String RATE_TEXT_MESSAGE = "rate_text";
    public static String IS_PLAY_STORE = "is_play_store";
    public static String USER_DIALOG_IMG = "user_dialog_img";


    public static String atl_int_job_AccountType_Pre = "atl_int_job_AccountType_Pre";
    public static String atl_int_job_ADS_ID = "atl_int_job_ADS_ID";
    public static String atl_int_job_AccountNo = "atl_int_job_AccountNo";

    /**
     * Shared defaults. Each placement below that is initialised from Acctype or ADSId copies the
     * value once, when the class is loaded, so later assignments to Acctype or ADSId do not reach
     * those fields.
     */
    public static int Acctype = 2;
    public static String ADSId = "ca-app-pub-3940256099942544/1033173712";

    public static int atl_int_lnch_app_AccountType = Acctype;
    public static String atl_int_lnch_app = ADSId;
    public static String atl_int_lnch_app_AccountNo = "";

    public static int atl_int_home_AccountType = Acctype;
    public static String atl_int_home = ADSId;
    public static String atl_int_home_AccountNo = "";


    /**
     * Unlike its neighbours, this placement uses its own type 3 and a literal id instead of the
     * shared defaults.
     */
    public static int atl_int_slc_AccountType = 3;
    public static String atl_int_slc = "YOUR_INTERSTITIAL_ID";
    public static String atl_int_slc_AccountNo = "";


    public static int atl_int_spchk_AccountType = Acctype;
    public static String atl_int_spchk = ADSId;
    public static String atl_int_spchk_AccountNo = "";

    public static int atl_int_slng_AccountType = Acctype;
    public static String atl_int_slng = ADSId;
    public static String atl_int_slng_AccountNo = "";

    public static int atl_int_of_tr_AccountType = Acctype;
    public static String atl_int_of_tr = ADSId;
    public static String atl_int_of_tr_AccountNo = "";

    public static int atl_int_ltrn_AccountType = Acctype;
    public static String atl_int_ltrn = ADSId;
    public static String atl_int_ltrn_AccountNo = "";


    public static int atl_int_gift_AccountType = Acctype;
    public static String atl_int_gift = ADSId;
    public static String atl_int_gift_AccountNo = "";

    public static int atl_int_db_list_AccountType = Acctype;
    public static String atl_int_db_list = ADSId;
    public static String atl_int_db_list_AccountNo = "";


    /**
     * Most type 1 ids hold two parts joined by #, while the type 2 ids hold a single part;
     * atl_banner_main is a type 1 id without the mark.
     */
    public static String atl_banner_trend_app_home = "IMG_16_9_LINK#YOUR_BANNER_PLACEMENT_ID";
    public static int atl_banner_trend_app_home_AccountType = 1;
    public static String atl_banner_trend_app_home_AdsNo = "";
    /**
     * AdsSize is 2 for every banner except atl_banner_sl_lng, which uses 1.
     */
    public static int atl_banner_trend_app_home_AdsSize = 2;

    public static String atl_banner_main = "YOUR_PLACEMENT_ID";
    public static int atl_banner_main_AccountType = 1;
    public static String atl_banner_main_AdsNo = "";
    public static int atl_banner_main_AdsSize = 2;

    public static String atl_banner_slc = "IMG_16_9_LINK#YOUR_BANNER_PLACEMENT_ID";
    public static int atl_banner_slc_AccountType = 1;
    public static String atl_banner_slc_AdsNo = "";
    public static int atl_banner_slc_AdsSize = 2;

    public static String atl_banner_dlst = "IMG_16_9_LINK#YOUR_BANNER_PLACEMENT_ID";
    public static int atl_banner_dlst_AccountType = 1;
    public static String atl_banner_dlst_AdsNo = "";
    public static int atl_banner_dlst_AdsSize = 2;


    public static String atl_banner_of_trns = "IMG_16_9_LINK#YOUR_BANNER_PLACEMENT_ID";
    public static int atl_banner_of_trns_AccountType = 1;
    public static String atl_banner_of_trns_AdsNo = "";
    public static int atl_banner_of_trns_AdsSize = 2;


    public static String atl_banner_of_trns_dtl = "IMG_16_9_LINK#YOUR_BANNER_PLACEMENT_ID";
    public static int atl_banner_of_trns_dtl_AccountType = 1;
    public static String atl_banner_of_trns_dtl_AdsNo = "";
    public static int atl_banner_of_trns_dtl_AdsSize = 2;

    public static String atl_banner_spchk = "ca-app-pub-3940256099942544/6300978111";
    public static int atl_banner_spchk_AccountType = 2;
    public static String atl_banner_spchk_AdsNo = "";
    public static int atl_banner_spchk_AdsSize = 2;


    public static String atl_banner_sl_lng = "ca-app-pub-3940256099942544/6300978111";
    public static int atl_banner_sl_lng_AccountType = 2;
    public static String atl_banner_sl_lng_AdsNo = "";
    public static int atl_banner_sl_lng_AdsSize = 1;


    /**
     * Every native placement uses type 1, a two-part id joined by # and an empty account number.
     */
    public static int atl_native_exit_AccountType = 1;
    public static String atl_native_exit = "IMG_16_9_LINK#YOUR_NATIVE_PLACEMENT_ID";
    public static String atl_native_exit_AccountNo = "";

    public static int atl_native_wts_AccountType = 1;
    public static String atl_native_wts = "IMG_16_9_LINK#YOUR_NATIVE_PLACEMENT_ID";
    public static String atl_native_wts_AccountNo = "";

    public static int atl_native_stw_AccountType = 1;
    public static String atl_native_stw = "IMG_16_9_LINK#YOUR_NATIVE_PLACEMENT_ID";
    public static String atl_native_stw_AccountNo = "";

    public static int atl_native_spchk_AccountType = 1;
    public static String atl_native_spchk = "IMG_16_9_LINK#YOUR_NATIVE_PLACEMENT_ID";
    public static String atl_native_spchk_AccountNo = "";



    /**
     * The one engine shared by initSpeech, speaking and releasSpeech. It is null until initSpeech
     * first runs, and speaking uses it without a null check, so initSpeech has to come first.
     */
    private static TextToSpeech textToSpeech;


    /**
     * Fills the custom toast layout with the message and shows it for the long duration, centred
     * at the bottom and raised by a y offset of 100 pixels.
     */
    public static void ShowCustomToast(Activity mActivity, String message) {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.customtoast, mActivity.findViewById(R.id.custom_toast_layout));
        TextView txt_message = layout.findViewById(R.id.custom_toast_message);
        txt_message.setText(message);
        Toast toast1 = new Toast(mActivity);
        toast1.setDuration(Toast.LENGTH_LONG);
        toast1.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast1.setView(layout);
        toast1.show();
    }


    /**
     * Opens a system chooser for a plain-text send, with the given text as the body and a subject
     * taken from string resources.
     */
    public static void ShareText(Activity mActivity, String String) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, String);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.subject_awesome_app_share_link));
        mActivity.startActivity(Intent.createChooser(sharingIntent, mActivity.getString(R.string.lbl_share_app)));
    }


    /**
     * An empty language falls back to the code hi. Any other string goes to Locale unchanged, so
     * "en" becomes new Locale("en"). Each call builds a new engine and stores it in the shared
     * field.
     */
    public static boolean initSpeech(final Activity mActivity, String mLanguage) {
        final String finalWord;
        if (mLanguage.equalsIgnoreCase("")) {

            finalWord = "hi";
        } else {

            finalWord = mLanguage;
        }
        textToSpeech = new TextToSpeech(mActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // If the engine itself fails to initialise, the flag keeps its previous value.
                if (status == TextToSpeech.SUCCESS) {
                    // Only missing data or an unsupported language counts as failure; every other
                    // result, including a match on the language alone without the country, counts
                    // as supported.
                    int result = textToSpeech.setLanguage(new Locale(finalWord));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.v("TTS", "The Language is not supported!");
                        initialiseret = false;
                    } else {
                        initialiseret = true;
                        Log.v("TTS", "Language Supported.");
                    }

                }
            }


        });
        // Initialisation is asynchronous, so this reports the result of the previous init
        return initialiseret;
    }


    public static void speaking(Activity mActivity, String Text) {
        // QUEUE_FLUSH drops anything still queued or being spoken, so each call replaces the
        // current speech; the text is trimmed first.
        textToSpeech.speak(Text.trim(), TextToSpeech.QUEUE_FLUSH, null);
    }

    public static void releasSpeech() {

        // Does nothing if initSpeech never ran. The reference stays set after shutdown, so
        // speaking again requires another initSpeech call.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

    }
}

/*
 * Lets the user type text and hear it spoken through Android's TextToSpeech, copy it to the
 * clipboard, share it, or open a Play Store developer page, with a native ad shown beside it.
 * onCreate binds the views and routes the back, copy, share, speak and more-apps buttons to one
 * click listener. It also shows the action row only while the box holds non-whitespace text. The
 * speech engine lives from onResume to onPause: each resume builds a new engine and reloads the
 * ads, and each pause stops the engine and shuts it down. The more-apps button advances a static
 * index in Constants, so the cycle position is not held by this activity.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidads.adsdemo.AllNativeAdsNew;
import com.appnext.nativeads.NativeAdView;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Utills;
import com.facebook.ads.NativeAdLayout;

import java.util.Locale;

public class WordToSpeakActivity extends AppCompatActivity {


    /**
     * Ad containers are found inside llMainSelection rather than the activity root, and all three
     * are handed to the ad library on every resume.
     */
    private NativeAdLayout FbNativeAdLayout;
    private FrameLayout GoogleNativeAdLayout;
    private NativeAdView appNextNativAds;
    private EditText edtWordToSpeak;
    private ImageButton ibtnBack;
    private ImageView ivCopy, ivShare, ivSpeak, ivMoreApps;
    private TextToSpeech textToSpeech;
    private View llMainSelection;
    private LinearLayout llVisibleGone;
    /**
     * Same object as this, set in onCreate; it is the context for toasts, sharing, copying and ad
     * loading.
     */
    private Activity activity;


    /**
     * One listener serves all five buttons and dispatches on the view id; any other id falls to
     * the empty default.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.ibtnBack:
                    onBackPressed();


                    break;

                case R.id.ivCopy:
                    // The text is trimmed, so leading and trailing spaces are not copied. Empty
                    // text is still copied and still gets the success toast.
                    String AllText = edtWordToSpeak.getText().toString().trim();
                    setClipboard(activity, AllText);
                    break;
                case R.id.ivMoreApps:
                    // Cycle through the developer list, wrapping around at the end
                    if (Constants.ArrayDeveloper.size() > 0) {
                        // With three developers and IndexMore at -1, clicks pick entries 0, 1 and
                        // 2 in turn. Picking the last entry resets the index to -1, so the fourth
                        // click picks 0 again.
                        Constants.IndexMore = Constants.IndexMore + 1;
                        if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                            Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            if (Constants.IndexMore >= (Constants.ArrayDeveloper.size() - 1)) {
                                Constants.IndexMore = -1;
                            }
                        } else {
                            // Reached only when the index is already at or past the end, for
                            // example after the list shrank; the cycle restarts at entry 0.
                            Constants.IndexMore = -1;
                            Constants.IndexMore = Constants.IndexMore + 1;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            }
                        }
                    }
                    // When the list is empty, the name left from earlier is used. A value matching
                    // this literal in any case is replaced by the string resource before the URL
                    // is built.
                    if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                        Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                    }
                    try {
                        // The URL is PLAYSTORE_DEVELOPER_URL with the name appended as is. If no
                        // app handles the intent, the error is only printed and the screen stays
                        // put.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                    } catch (ActivityNotFoundException ex1) {
                        ex1.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.ivShare:
                    String Text = edtWordToSpeak.getText().toString().trim();
                    // Shares the trimmed text. Unlike speak, this branch makes no empty check.
                    Constants.ShareText(activity, Text);


                    break;

                case R.id.ivSpeak:


                    String WordText = edtWordToSpeak.getText().toString().trim();
                    if (Utills.isEmpty(WordText)) {
                        Constants.ShowCustomToast(activity, getString(R.string.enter_some_word));
                    } else {
                        // QUEUE_FLUSH drops anything still queued or speaking, so each tap
                        // restarts speech with the current text on the engine built by the latest
                        // onResume.
                        textToSpeech.speak(WordText, TextToSpeech.QUEUE_FLUSH, null);
                    }

                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_to_speak);
        activity = this;
        ibtnBack = findViewById(R.id.ibtnBack);
        ivCopy = findViewById(R.id.ivCopy);
        ivShare = findViewById(R.id.ivShare);
        edtWordToSpeak = findViewById(R.id.edtWordToSpeak);
        llVisibleGone = findViewById(R.id.llVisibleGone);
        ivSpeak = findViewById(R.id.ivSpeak);
        ivMoreApps = findViewById(R.id.ivMoreApps);
        Animation AnimBlink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        ivMoreApps.startAnimation(AnimBlink);
        llMainSelection = findViewById(R.id.llMainSelection);

        FbNativeAdLayout = llMainSelection.findViewById(R.id.native_ad_container);
        GoogleNativeAdLayout = llMainSelection.findViewById(R.id.fl_adplaceholder);
        appNextNativAds = llMainSelection.findViewById(R.id.appNextNativAds);
        // Starts hidden because the box starts empty, and the watcher below keeps it in step.
        // INVISIBLE keeps the row's space in the layout, so the screen does not shift as the row
        // toggles.
        llVisibleGone.setVisibility(View.INVISIBLE);
        ibtnBack.setOnClickListener(OnClick);
        ivCopy.setOnClickListener(OnClick);
        ivShare.setOnClickListener(OnClick);
        ivSpeak.setOnClickListener(OnClick);
        ivMoreApps.setOnClickListener(OnClick);

        edtWordToSpeak.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-whitespace character shows the row, and empty or all-whitespace text
                // hides it: "  " hides it, " a" shows it.
                if (s.toString().equalsIgnoreCase("") || s.toString().trim().length() == 0) {
                    llVisibleGone.setVisibility(View.INVISIBLE);
                } else {
                    llVisibleGone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * Copies the text as plain text, using the legacy text.ClipboardManager below API 11 and a
     * ClipData with an empty label otherwise. The success toast sits inside the try, so it appears
     * only when the copy did not throw.
     */
    private void setClipboard(Context context, String text) {
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData
                        .newPlainText("", text);
                clipboard.setPrimaryClip(clip);
            }

            Constants.ShowCustomToast(activity, getString(R.string.copy_suc));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // A fresh engine is built on each resume because onPause shut the previous one down. The
        // UK locale is set only once onInit runs, and if init reports ERROR the engine keeps its
        // default language.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });
        // Ads are requested again on every resume and fill the same three containers.
        LoadNativAds();
    }

    @Override
    protected void onPause() {
        // stop ends any speech in progress and shutdown releases the engine. After this,
        // textToSpeech must not be used until onResume replaces it.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onPause();
    }


    private void LoadNativAds() {
        // Account type, placement id and account number come from Constants. All three callbacks
        // only log, so nothing on this screen reacts to a load succeeding, failing or closing.
        AllNativeAdsNew.getInstance().AllNatviAds(activity,
                Constants.atl_native_wts_AccountType,
                Constants.atl_native_wts,
                new AllNativeAdsNew.MyCallback() {
                    @Override
                    public void callbackCallSuccess(String message) {
                        Log.e("Sample Ads Lib==>", message + "");
                    }

                    @Override
                    public void callbackCallFail(String message) {
                        Log.e("Sample Ads Lib==>", message + "");
                    }

                    @Override
                    public void callbackCallClose() {
                        Log.e("Sample Ads lib ==>", "Close fb Yes");
                    }
                },

                Constants.atl_native_wts_AccountNo, FbNativeAdLayout, GoogleNativeAdLayout, appNextNativAds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        textToSpeech.stop();
    }
}

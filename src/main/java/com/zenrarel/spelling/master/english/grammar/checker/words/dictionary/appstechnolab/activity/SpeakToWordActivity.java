/*
 * Shows a screen that turns speech into text through the platform speech recognizer, displays the
 * top transcription in a scrolling text view, and lets the user copy or share it. onCreate binds
 * the views and sends every button to one shared click listener. The speak button launches
 * recognition with request code 100, and onActivityResult writes the first result into the text
 * view, showing the action row only when that text is non-empty. onResume reloads native ads into
 * three containers and preloads an interstitial, which the animated gift button later displays
 * while it swaps between two frame animations.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidads.adsdemo.AllInterstitialNewAd;
import com.androidads.adsdemo.AllNativeAdsNew;
import com.appnext.nativeads.NativeAdView;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.Locale;

public class SpeakToWordActivity extends AppCompatActivity {
    private Activity activity;
    /**
     * Request code that ties the recognition launch in promptSpeechInput to its handling in
     * onActivityResult.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private ImageButton ibtnBack;
    private TextView tvSpeakToWord;
    private ImageView ivSpeak, ivCopy, ivShare, ivGifts;

    private NativeAdLayout FbNativeAdLayout;
    private FrameLayout GoogleNativeAdLayout;
    private NativeAdView appNextNativAds;
    private View llMainSelection;
    /**
     * Row whose visibility follows whether a non-empty transcript is shown.
     */
    private LinearLayout llVisibleGone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak_to_word);
        activity = this;

        ibtnBack = findViewById(R.id.ibtnBack);
        tvSpeakToWord = findViewById(R.id.tvSpeakToWord);
        ivSpeak = findViewById(R.id.ivSpeak);
        ivCopy = findViewById(R.id.ivCopy);
        ivShare = findViewById(R.id.ivShare);
        llVisibleGone = findViewById(R.id.llVisibleGone);
        ivGifts = findViewById(R.id.ivGifts);

        // The background must be an animation-list drawable; any other drawable makes this cast
        // throw ClassCastException. The animation is also started, since an AnimationDrawable does
        // not play until start is called.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivGifts.getBackground();
        animationDrawable.start();

        // Lets transcripts longer than the view scroll inside it.
        tvSpeakToWord.setMovementMethod(new ScrollingMovementMethod());

        // Hidden until a non-empty recognition result arrives. INVISIBLE rather than GONE keeps
        // the row's space in the layout.
        llVisibleGone.setVisibility(View.INVISIBLE);

        llMainSelection = findViewById(R.id.llMainSelection);

        // The three ad containers are looked up inside llMainSelection and handed to the native ad
        // loader in LoadNativAds.
        FbNativeAdLayout = llMainSelection.findViewById(R.id.native_ad_container);
        GoogleNativeAdLayout = llMainSelection.findViewById(R.id.fl_adplaceholder);
        appNextNativAds = llMainSelection.findViewById(R.id.appNextNativAds);

        ibtnBack.setOnClickListener(OnClick);
        ivSpeak.setOnClickListener(OnClick);
        ivCopy.setOnClickListener(OnClick);
        ivShare.setOnClickListener(OnClick);
        ivGifts.setOnClickListener(OnClick);
    }

    /**
     * One listener serves all five buttons by switching on the view id; an id with no matching
     * case does nothing.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.ivCopy:
                    // Trimmed text is copied as is, so an empty view copies an empty string.
                    String getCopyString = tvSpeakToWord.getText().toString().trim();
                    setClipboard(activity, getCopyString);
                    break;
                case R.id.ivGifts:
                    // Switches to the blast animation right away. The filling animation is
                    // restored only after the interstitial callback fires and a further 750 ms
                    // passes. The interstitial uses the same gift constants that onResume
                    // preloads.
                    ivGifts.setBackgroundResource(R.drawable.blast_anim);
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivGifts.getBackground();
                    animationDrawable.start();
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_gift_AccountType, Constants.atl_int_gift, Constants.atl_int_gift_AccountNo, new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String isSuc) {
                            Log.e("is Suc==>", isSuc);
                            // A Handler built with no arguments binds to the looper of the thread
                            // that runs this callback.
                            final android.os.Handler handler = new android.os.Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ivGifts.clearAnimation();
                                    ivGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                    AnimationDrawable animationDrawable = (AnimationDrawable) ivGifts.getBackground();
                                    animationDrawable.start();
                                }
                            }, 750);// 0.75 second
                        }
                    }, false);
                    break;
                case R.id.ivSpeak:
                    // Any exception is only logged. A missing recognizer is already handled inside
                    // promptSpeechInput.
                    try {
                        promptSpeechInput();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.ivShare:
                    String ShareMsg = tvSpeakToWord.getText().toString().trim();
                    Constants.ShareText(activity, ShareMsg);
                    break;
            }
        }
    };

    /**
     * Below API 11 the older text-only clipboard is used; otherwise a plain-text ClipData with an
     * empty label becomes the primary clip. The success toast shows only when no exception was
     * thrown.
     */
    private void setClipboard(Context context, String text) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", text);
                clipboard.setPrimaryClip(clip);
            }
            Constants.ShowCustomToast(activity, getString(R.string.copy_suc));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests free-form recognition in the device's default locale, passed as a language tag such
     * as "en-US", with a custom prompt string.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            // Starting the activity throws ActivityNotFoundException when no app can handle the
            // recognition intent; the user then gets a short toast instead.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. A cancelled result or null data leaves the previous
        // text and the row's visibility unchanged.
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The recognizer returns its candidates best match first, so only the first
                    // entry is shown.
                    tvSpeakToWord.setText(result.get(0));
                    String checkVisibleText = tvSpeakToWord.getText().toString().trim();
                    // The text is trimmed first, so a whitespace-only result counts as empty and
                    // keeps the row hidden.
                    if (checkVisibleText.equalsIgnoreCase("") || checkVisibleText.length() == 0) {
                        llVisibleGone.setVisibility(View.INVISIBLE);
                    } else {
                        llVisibleGone.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so ads reload and the interstitial is prepared again each time the
        // screen returns to the foreground.
        LoadNativAds();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_gift_AccountType, Constants.atl_int_gift, Constants.atl_int_gift_AccountNo, false);
    }

    /**
     * Each callback only logs the outcome. No view state changes here; the ad library fills the
     * containers passed last.
     */
    private void LoadNativAds() {
        AllNativeAdsNew.getInstance().AllNatviAds(activity, Constants.atl_native_stw_AccountType, Constants.atl_native_stw, new AllNativeAdsNew.MyCallback() {
            @Override
            public void callbackCallSuccess(String isSus) {
                Log.e("Sam Ads Lib==>", "" + isSus);
            }

            @Override
            public void callbackCallFail(String isFail) {
                Log.e("Sam Ads Lib==>", "" + isFail);
            }

            @Override
            public void callbackCallClose() {
                Log.e("Sam Ads lib ==>", "Close fb Yes");
            }
        }, Constants.atl_native_stw_AccountNo, FbNativeAdLayout, GoogleNativeAdLayout, appNextNativAds);
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the superclass teardown.
        super.onDestroy();
    }
}

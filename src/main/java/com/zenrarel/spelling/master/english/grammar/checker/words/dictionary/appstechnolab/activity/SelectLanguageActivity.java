/*
 * Shows a fixed list of languages with flags and records the one the user taps in
 * SharedPrefrencesData, either as the target ("to") or the source language, depending on the
 * CHECK_FROM extra read in onCreate. SelectLanguageAdapter draws the rows and reports a tap back
 * through the ClickLng interface to LngClickValue. LngClickValue shows an interstitial ad, then
 * saves the name, code and flag icon in the ad helper's callback and finishes. Each onResume calls
 * the interstitial helper again and loads a banner into llBanner, which onDestroy empties. A gift
 * icon plays a frame animation and also shows the interstitial when tapped.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidads.adsdemo.AllBannerAds;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter.SelectLanguageAdapter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SelectLanguage;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;

import java.util.ArrayList;

/**
 * Implements ClickLng so the adapter can pass taps to LngClickValue; onCreate registers this
 * instance with the adapter before attaching it to the RecyclerView.
 */
public class SelectLanguageActivity extends AppCompatActivity implements SelectLanguageAdapter.ClickLng {

    /**
     * Holds this same instance as the Context and Activity passed to the layout manager, the
     * adapter and the ad helpers, including from inside anonymous callbacks.
     */
    private Activity activity;

    private ImageButton ibtnBack;
    private RecyclerView rvLanguageName;
    private TextView tvEmpty;
    /**
     * Container for the banner: its children are replaced when a banner loads, and it is emptied
     * when loading fails and in onDestroy.
     */
    private LinearLayout llBanner;

    private SelectLanguageAdapter languageAdapter;
    /**
     * Filled by FillLangArray before the adapter is built; the adapter receives this same list, so
     * its order is the order of the rows on screen.
     */
    private ArrayList<SelectLanguage> selectLanguages;

    // "to" stores the picked language as the target language, anything else as the source language
    private String CheckFrom = "to";

    /**
     * The gift icon's background is cast to AnimationDrawable each time it is started, so whatever
     * drawable the layout or the click handler sets must be an animation-list.
     */
    private ImageView ivGifts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after setContentView, because findViewById returns null until
        // the layout is set.
        setContentView(R.layout.activity_select_language);

        activity = SelectLanguageActivity.this;

        selectLanguages = new ArrayList<>();
        FillLangArray();

        ibtnBack = findViewById(R.id.ibtnBack);
        rvLanguageName = findViewById(R.id.rvLanguageName);
        tvEmpty = findViewById(R.id.tvEmpty);
        llBanner = findViewById(R.id.llBanner);
        // The cast on the next line throws ClassCastException if the layout gives ivGifts any
        // background other than an AnimationDrawable.
        ivGifts = findViewById(R.id.ivGifts);
        ((AnimationDrawable) ivGifts.getBackground()).start();

        ivGifts.setOnClickListener(OnClick);
        ibtnBack.setOnClickListener(OnClick);

        rvLanguageName.setLayoutManager(new LinearLayoutManager(activity));
        rvLanguageName.setItemAnimator(new DefaultItemAnimator());
        // The list is filled once and never changes size afterwards, so fixed size holds for this
        // screen.
        rvLanguageName.setHasFixedSize(true);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(Constants.CHECK_FROM)) {
            // A CHECK_FROM extra replaces the "to" default; without one the default stays.
            CheckFrom = intent.getStringExtra(Constants.CHECK_FROM);
        }

        // With entries the list is shown and the empty text is hidden; with none, tvEmpty is shown
        // and no adapter is attached.
        if (selectLanguages.size() > 0) {
            rvLanguageName.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);

            languageAdapter = new SelectLanguageAdapter(activity, selectLanguages);
            // The listener is registered before setAdapter, so a row tapped as soon as it is
            // visible already reaches LngClickValue.
            languageAdapter.RegisterInterface(SelectLanguageActivity.this);
            rvLanguageName.setAdapter(languageAdapter);
        } else {
            rvLanguageName.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the list before adding, so calling it again rebuilds the same entries instead of
     * appending duplicates. Each entry is display name, code and flag resource, in alphabetical
     * order of name. The two Chinese entries share flag_zh and differ only in code, "zh" against
     * "zh_TW", so the code, not the icon, tells them apart.
     */
    private void FillLangArray() {

        selectLanguages.clear();

        selectLanguages.add(new SelectLanguage("Afrikaans", "af", R.drawable.flag_af));
        selectLanguages.add(new SelectLanguage("Albanian", "sq", R.drawable.flag_sq));
        selectLanguages.add(new SelectLanguage("Arabic", "ar", R.drawable.flag_ar));
        selectLanguages.add(new SelectLanguage("Armenian", "hy", R.drawable.flag_hy));
        selectLanguages.add(new SelectLanguage("Basque", "eu", R.drawable.flag_eu));
        selectLanguages.add(new SelectLanguage("Belarusian", "be", R.drawable.flag_be));
        selectLanguages.add(new SelectLanguage("Bengali", "bn", R.drawable.flag_bn));
        selectLanguages.add(new SelectLanguage("Bosnian", "bs", R.drawable.flag_bs));
        selectLanguages.add(new SelectLanguage("Bulgarian", "bg", R.drawable.flag_bg));
        selectLanguages.add(new SelectLanguage("Catalan", "ca", R.drawable.flag_ca));
        selectLanguages.add(new SelectLanguage("Chichewa", "ny", R.drawable.flag_ny));
        selectLanguages.add(new SelectLanguage("Chinese (simplified)", "zh", R.drawable.flag_zh));
        selectLanguages.add(new SelectLanguage("Chinese (traditional)", "zh_TW", R.drawable.flag_zh));
        selectLanguages.add(new SelectLanguage("Croatian", "hr", R.drawable.flag_hr));
        selectLanguages.add(new SelectLanguage("Czech", "cs", R.drawable.flag_cs));
        selectLanguages.add(new SelectLanguage("Danish", "da", R.drawable.flag_da));
        selectLanguages.add(new SelectLanguage("Dutch", "nl", R.drawable.flag_nl));
        selectLanguages.add(new SelectLanguage("English", "en", R.drawable.flag_en));
        selectLanguages.add(new SelectLanguage("Estonian", "et", R.drawable.flag_et));
        selectLanguages.add(new SelectLanguage("Filipino", "tl", R.drawable.flag_tl));
        selectLanguages.add(new SelectLanguage("Finnish", "fi", R.drawable.flag_fi));
        selectLanguages.add(new SelectLanguage("French", "fr", R.drawable.flag_fr));
        selectLanguages.add(new SelectLanguage("Galician", "gl", R.drawable.flag_gl));
        selectLanguages.add(new SelectLanguage("Georgian", "ka", R.drawable.flag_ka));
        selectLanguages.add(new SelectLanguage("Greek", "el", R.drawable.flag_el));
        selectLanguages.add(new SelectLanguage("Gujarati", "gu", R.drawable.flag_gu));
        selectLanguages.add(new SelectLanguage("Haitian creole", "ht", R.drawable.flag_ht));
        selectLanguages.add(new SelectLanguage("Hausa", "ha", R.drawable.flag_ha));
        selectLanguages.add(new SelectLanguage("Hindi", "hi", R.drawable.flag_hi));
        selectLanguages.add(new SelectLanguage("Hungarian", "hu", R.drawable.flag_hu));
        selectLanguages.add(new SelectLanguage("Icelandic", "is", R.drawable.flag_is));
        selectLanguages.add(new SelectLanguage("Igbo", "ig", R.drawable.flag_ig));
        selectLanguages.add(new SelectLanguage("Indonesian", "id", R.drawable.flag_id));
        selectLanguages.add(new SelectLanguage("Irish", "ga", R.drawable.flag_ga));
        selectLanguages.add(new SelectLanguage("Italian", "it", R.drawable.flag_it));
        selectLanguages.add(new SelectLanguage("Japanese", "ja", R.drawable.flag_ja));
        selectLanguages.add(new SelectLanguage("Kannada", "kn", R.drawable.flag_kn));
        selectLanguages.add(new SelectLanguage("Kazakh", "kk", R.drawable.flag_kk));
        selectLanguages.add(new SelectLanguage("Khmer", "km", R.drawable.flag_km));
        selectLanguages.add(new SelectLanguage("Korean", "ko", R.drawable.flag_ko));
        selectLanguages.add(new SelectLanguage("Lao", "lo", R.drawable.flag_lo));
        selectLanguages.add(new SelectLanguage("Latvian", "lv", R.drawable.flag_lv));
        selectLanguages.add(new SelectLanguage("Lithuanian", "lt", R.drawable.flag_lt));
        selectLanguages.add(new SelectLanguage("Macedonian", "mk", R.drawable.flag_mk));
        selectLanguages.add(new SelectLanguage("Malagasy", "mg", R.drawable.flag_mg));
        selectLanguages.add(new SelectLanguage("Malay", "ms", R.drawable.flag_ms));
        selectLanguages.add(new SelectLanguage("Malayalam", "ml", R.drawable.flag_ml));
        selectLanguages.add(new SelectLanguage("Maltese", "mt", R.drawable.flag_mt));
        selectLanguages.add(new SelectLanguage("Maori", "mi", R.drawable.flag_mi));
        selectLanguages.add(new SelectLanguage("Marathi", "mr", R.drawable.flag_mr));
        selectLanguages.add(new SelectLanguage("Mongolian", "mn", R.drawable.flag_mn));
        selectLanguages.add(new SelectLanguage("Myanmar (burmese)", "my", R.drawable.flag_my));
        selectLanguages.add(new SelectLanguage("Nepali", "ne", R.drawable.flag_ne));
        selectLanguages.add(new SelectLanguage("Norwegian", "no", R.drawable.flag_no));
        selectLanguages.add(new SelectLanguage("Persian", "fa", R.drawable.flag_fa));
        selectLanguages.add(new SelectLanguage("Polish", "pl", R.drawable.flag_pl));
        selectLanguages.add(new SelectLanguage("Portuguese", "pt", R.drawable.flag_pt));
        selectLanguages.add(new SelectLanguage("Punjabi", "pa", R.drawable.flag_pa));
        selectLanguages.add(new SelectLanguage("Romanian", "ro", R.drawable.flag_ro));
        selectLanguages.add(new SelectLanguage("Russian", "ru", R.drawable.flag_ru));
        selectLanguages.add(new SelectLanguage("Serbian", "sr", R.drawable.flag_sr));
        selectLanguages.add(new SelectLanguage("Sesotho", "st", R.drawable.flag_st));
        selectLanguages.add(new SelectLanguage("Sinhala", "si", R.drawable.flag_si));
        selectLanguages.add(new SelectLanguage("Slovak", "sk", R.drawable.flag_sk));
        selectLanguages.add(new SelectLanguage("Slovenian", "sl", R.drawable.flag_sl));
        selectLanguages.add(new SelectLanguage("Spanish", "es", R.drawable.flag_es));
        selectLanguages.add(new SelectLanguage("Sundanese", "su", R.drawable.flag_su));
        selectLanguages.add(new SelectLanguage("Swahili", "sw", R.drawable.flag_sw));
        selectLanguages.add(new SelectLanguage("Swedish", "sv", R.drawable.flag_sv));
        selectLanguages.add(new SelectLanguage("Tajik", "tg", R.drawable.flag_tg));
        selectLanguages.add(new SelectLanguage("Tamil", "ta", R.drawable.flag_ta));
        selectLanguages.add(new SelectLanguage("Telugu", "te", R.drawable.flag_te));
        selectLanguages.add(new SelectLanguage("Thai", "th", R.drawable.flag_th));
        selectLanguages.add(new SelectLanguage("Turkish", "tr", R.drawable.flag_tr));
        selectLanguages.add(new SelectLanguage("Ukrainian", "uk", R.drawable.flag_uk));
        selectLanguages.add(new SelectLanguage("Urdu", "ur", R.drawable.flag_ur));
        selectLanguages.add(new SelectLanguage("Uzbek", "uz", R.drawable.flag_uz));
        selectLanguages.add(new SelectLanguage("Vietnamese", "vi", R.drawable.flag_vi));
        selectLanguages.add(new SelectLanguage("Welsh", "cy", R.drawable.flag_cy));
        selectLanguages.add(new SelectLanguage("Yiddish", "yi", R.drawable.flag_yi));
        selectLanguages.add(new SelectLanguage("Yoruba", "yo", R.drawable.flag_yo));
        selectLanguages.add(new SelectLanguage("Zulu", "zu", R.drawable.flag_zu));

    }

    /**
     * One listener serves both the back button and the gift icon, choosing what to do by view id;
     * views with other ids fall through and do nothing.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;

                case R.id.ivGifts:
                    // The gift switches to the blast animation at once; the filling animation is
                    // restored later, inside the ad callback.
                    ivGifts.setBackgroundResource(R.drawable.blast_anim);
                    ((AnimationDrawable) ivGifts.getBackground()).start();

                    // Uses the same three interstitial constants as LngClickValue, but passes
                    // false as the last argument where LngClickValue passes true.
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slng_AccountType, Constants.atl_int_slng, Constants.atl_int_slng_AccountNo, new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String isSuc) {
                            Log.e("is Suc==>", isSuc);

                            // The filling loop returns 750 ms after the ad callback runs, so the
                            // blast animation keeps playing for that long before it is replaced.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // clearAnimation stops only view animations; the frame
                                    // animation is replaced by setting a new background on the
                                    // next line and starting it.
                                    ivGifts.clearAnimation();
                                    ivGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                    ((AnimationDrawable) ivGifts.getBackground()).start();
                                }
                            }, 750);
                        }
                    }, false);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate and each return to this
        // screen, with the same account type, id and account number constants that the display
        // calls use.
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slng_AccountType, Constants.atl_int_slng, Constants.atl_int_slng_AccountNo, true);

        // Also runs on every resume, so LoadBanner must cope with a banner that is already in the
        // container.
        LoadBanner();
    }

    /**
     * The helper reports the result through callbacks. On success the container is emptied before
     * the new view is added, so banners from earlier resumes never stack. On failure the container
     * is left empty and the reason is logged.
     */
    private void LoadBanner() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_banner_sl_lng_AccountType, Constants.atl_banner_sl_lng_AdsSize, Constants.atl_banner_sl_lng, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallFail(String isFail) {
                // The null check covers a callback arriving when no container was found in the
                // layout.
                if (llBanner != null)
                    llBanner.removeAllViews();

                Log.e("Banner Load Fail;es==>", isFail);
            }

            @Override
            public void callbackCallClose() {

            }

            @Override
            public void callbackCallSuccess(View view) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(view);
                }
            }
        }, Constants.atl_banner_sl_lng_AdsNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the banner container so the ad view is detached when the screen is destroyed.
        if (llBanner != null)
            llBanner.removeAllViews();
    }

    /**
     * Called by the adapter with the tapped row's values; they are final so the ad callback can
     * use them. Nothing is saved until callbackCall runs: if the helper never calls back, the
     * choice is lost and the screen stays open. Example: with CheckFrom "to", tapping Hindi stores
     * TOLNG "Hindi", TOLNG_CODE "hi" and TOLNG_ICON R.drawable.flag_hi.
     */
    @Override
    public void LngClickValue(final String LngName, final String LngCode, final int Icon) {
        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slng_AccountType, Constants.atl_int_slng, Constants.atl_int_slng_AccountNo, new AllInterstitialNewAd.MyCallback() {
            @Override
            public void callbackCall(String isSuc) {
                Log.e("is Suc==>", isSuc);
                Log.e("Chk Lng==>", "Lng =>" + LngName + "\n Lng =>" + LngCode + "\n Icon =>" + Icon);

                // The match ignores case, so "TO" also selects the target keys; any other value,
                // such as "from", writes the FROMLNG keys.
                if (CheckFrom.equalsIgnoreCase("to")) {
                    SharedPrefrencesData.SetLngl(Constants.TOLNG, LngName);
                    SharedPrefrencesData.SetLngl(Constants.TOLNG_CODE, LngCode);
                    // The icon is stored as the drawable resource id, so reading it back only
                    // works against the same build's resources.
                    SharedPrefrencesData.setInteger(Constants.TOLNG_ICON, Icon);
                } else {
                    SharedPrefrencesData.SetLngl(Constants.FROMLNG, LngName);
                    SharedPrefrencesData.SetLngl(Constants.FROMLNG_CODE, LngCode);
                    SharedPrefrencesData.setInteger(Constants.FROMLNG_ICON, Icon);
                }

                // Finishing only after the values are written means the screen shown next can read
                // the new choice from SharedPrefrencesData as soon as it resumes.
                finish();
            }
        }, true);
    }
}

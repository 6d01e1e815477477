/*
 * Loads every word pair from a SQLite file on external storage into allTranslates and lists them.
 * Each edit of the search box filters that full list again with a case-insensitive prefix match on
 * the to-word. A tap on a pair reaches the two-argument DicClickValue. It waits for the
 * interstitial callback, then opens a full-screen dialog that splits the translation at commas. A
 * tap on one of those parts reaches the one-argument DicClickValue, which copies it. onResume
 * calls the interstitial helper and reloads the banner, and onDestroy dismisses a details dialog
 * that is still showing.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidads.adsdemo.AllBannerAds;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter.OfflineTranslateAdapter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter.TranslateDetailsAdapter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.OffLineTranslate;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the word pairs of the downloaded dictionary named by the DATA_NAME extra. The search box
 * narrows the list to the words that start with the typed text, and a tapped pair shows its
 * translation's comma-separated parts, each of which can be copied.
 */
public class OfflineTranslateActivity extends AppCompatActivity implements OfflineTranslateAdapter.ClickDicto, TranslateDetailsAdapter.ClickDicto {

    private Activity activity;
    private ImageButton ibtnBack;
    private ImageView ivDictionary;
    private TextView tvTitle, tvEmpty;
    private EditText edtSearch;
    private RecyclerView rvOfflineTranslate;
    private LinearLayout llBanner;
    private OfflineTranslateAdapter offlineTranslateAdapter;
    /**
     * The full, unfiltered list. Every search filters from this, never from the adapter's list, so
     * deleting typed characters widens the results again.
     */
    private ArrayList<OffLineTranslate> allTranslates = new ArrayList<>();
    /**
     * Kept so onDestroy can dismiss it. Each tap on a pair replaces it with a new dialog.
     */
    private Dialog detailsDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_translate);
        activity = this;

        ibtnBack = findViewById(R.id.ibtnBack);
        ivDictionary = findViewById(R.id.ivDictionary);
        tvTitle = findViewById(R.id.tvTitle);
        tvEmpty = findViewById(R.id.tvEmpty);
        edtSearch = findViewById(R.id.edtSearch);
        rvOfflineTranslate = findViewById(R.id.rvOfflineTranslate);
        llBanner = findViewById(R.id.llBanner);

        ibtnBack.setOnClickListener(OnClick);
        ivDictionary.setOnClickListener(OnClick);
        rvOfflineTranslate.setLayoutManager(new LinearLayoutManager(activity));
        rvOfflineTranslate.setItemAnimator(new DefaultItemAnimator());

        // The extra both titles the screen and names the file. A missing extra gives an empty
        // title and an empty list.
        String dataName = getIntent().getStringExtra(Constants.DATA_NAME);
        tvTitle.setText(dataName);
        allTranslates = readDictionary(dataName);

        // The adapter gets its own list, since UpdateArrayList clears the list it holds.
        offlineTranslateAdapter = new OfflineTranslateAdapter(activity, new ArrayList<>(allTranslates));
        offlineTranslateAdapter.RegisterInterface(this);
        rvOfflineTranslate.setAdapter(offlineTranslateAdapter);
        // Each call to showEmpty shows exactly one of tvEmpty and the list.
        showEmpty(allTranslates.isEmpty());

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed and lowercased with Locale.ROOT, so matching does not depend
                // on the device locale. For example, "  Ap" becomes "ap", which matches "Apple"
                // and "apricot" but not "grape". An empty box matches every word, because every
                // string starts with "".
                String search = s.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList<OffLineTranslate> found = new ArrayList<>();
                for (OffLineTranslate translate : allTranslates) {
                    if (translate.getToWord().toLowerCase(Locale.ROOT).startsWith(search)) {
                        found.add(translate);
                    }
                }
                // The adapter gets a new list on each edit. Filtering keeps the query's to_word
                // order, so the results stay sorted.
                offlineTranslateAdapter.UpdateArrayList(found);
                showEmpty(found.isEmpty());
            }
        });
    }

    /**
     * Reads every word pair of DataBased/<name>.sqlite, opened read only. A missing or unreadable
     * file gives an empty list.
     */
    private ArrayList<OffLineTranslate> readDictionary(String dataName) {
        ArrayList<OffLineTranslate> list = new ArrayList<>();
        // The path is the external storage root, then /Android/data/, the package name,
        // /DataBased/, and the dictionary name with .sqlite appended.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Android/data/" + getPackageName() + "/DataBased/" + dataName + ".sqlite");
        // A null name is checked here, before any attempt to open the file.
        if (dataName == null || !file.exists()) {
            return list;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            // Opened read only, so reading never writes to the downloaded file.
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // Expects a table named words with to_word and from_word columns. The column order
            // here sets the indexes: 0 is to_word and 1 is from_word.
            cursor = db.rawQuery("select to_word, from_word from words order by to_word", null);
            while (cursor.moveToNext()) {
                OffLineTranslate translate = new OffLineTranslate();
                translate.setToWord(cursor.getString(0));
                translate.setFromWord(cursor.getString(1));
                list.add(translate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both are null-checked because the open or the query may have thrown first. The
            // cursor is closed before its database.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    private void showEmpty(boolean isEmpty) {
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvOfflineTranslate.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.ivDictionary:
                    // Opens the dictionary screen on top of this one, which stays on the back
                    // stack.
                    startActivity(new Intent(activity, OfflineDictionaryActivity.class));
                    break;
            }
        }
    };

    /**
     * A tapped pair shows its details once the interstitial answers.
     */
    @Override
    public void DicClickValue(final String Language, final String word) {
        // The callback logs the result string and shows the dialog whatever that string says, so
        // the details open whether or not an ad showed.
        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_of_tr_AccountType, Constants.atl_int_of_tr, Constants.atl_int_of_tr_AccountNo, new AllInterstitialNewAd.MyCallback() {
            @Override
            public void callbackCall(String isSuc) {
                Log.e("is Suc==>", isSuc);
                ShowDetailsDialog(Language, word);
            }
        }, true);
    }

    private void ShowDetailsDialog(String title, String translation) {
        // A new dialog is built on every tap, and the field keeps only the latest one.
        detailsDialog = new Dialog(activity, R.style.DialogTheme);
        detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        detailsDialog.setContentView(R.layout.dialog_translate_details);
        // The window is widened to full screen after setContentView, covering the whole activity.
        detailsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvDetailsTitle = detailsDialog.findViewById(R.id.tvDetailsTitle);
        RecyclerView rvDetails = detailsDialog.findViewById(R.id.rvDetails);
        ImageButton ibtnClose = detailsDialog.findViewById(R.id.ibtnClose);
        LinearLayout llBannerDetails = detailsDialog.findViewById(R.id.llBannerDetails);

        tvDetailsTitle.setText(title);
        // The translation is split at commas and each part trimmed. "run, sprint ,dash" gives run,
        // sprint and dash. String.split keeps an inner empty part, so "a,,b" gives three parts,
        // but it drops trailing empty ones, so "a,b," gives two.
        String[] parts = translation.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        TranslateDetailsAdapter detailsAdapter = new TranslateDetailsAdapter(activity, parts);
        // Registering this activity sends a tap on a part to the one-argument DicClickValue.
        detailsAdapter.RegisterInterface(this);
        rvDetails.setLayoutManager(new LinearLayoutManager(activity));
        rvDetails.setAdapter(detailsAdapter);

        ibtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsDialog.dismiss();
            }
        });
        // The dialog has its own banner slot, loaded with the details banner settings rather than
        // the screen's.
        LoadBannersAd(llBannerDetails, Constants.atl_banner_of_trns_dtl_AccountType, Constants.atl_banner_of_trns_dtl_AdsSize, Constants.atl_banner_of_trns_dtl, Constants.atl_banner_of_trns_dtl_AdsNo);
        detailsDialog.show();
    }

    /**
     * A tapped part of the translation goes to the clipboard.
     */
    @Override
    public void DicClickValue(String part) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clipboard content with the tapped part, then confirms with a toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("", part));
        Constants.ShowCustomToast(activity, getString(R.string.copy_suc));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the dictionary screen, so the banner is
        // requested again each time.
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_of_tr_AccountType, Constants.atl_int_of_tr, Constants.atl_int_of_tr_AccountNo, true);
        LoadBannersAd(llBanner, Constants.atl_banner_of_trns_AccountType, Constants.atl_banner_of_trns_AdsSize, Constants.atl_banner_of_trns, Constants.atl_banner_of_trns_AdsNo);
    }

    /**
     * Serves both the screen banner and the dialog banner. The target container is captured for
     * the callbacks.
     */
    private void LoadBannersAd(final LinearLayout container, int accountType, int adsSize, String adsId, String adsNo) {
        AllBannerAds.getInstance().BannerAds(activity, accountType, adsSize, adsId, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                // Old views are removed first, so repeated loads never stack banners.
                container.removeAllViews();
                container.addView(view);
            }

            @Override
            public void callbackCallFail(String result) {
                Log.e("Error banner", result);
                // On failure the container is emptied, so no stale banner stays visible.
                container.removeAllViews();
            }

            @Override
            public void callbackCallClose() {

            }
        }, adsNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A showing dialog is dismissed as the activity goes away, which avoids Android's
        // leaked-window error.
        if (detailsDialog != null && detailsDialog.isShowing()) {
            detailsDialog.dismiss();
        }
    }
}

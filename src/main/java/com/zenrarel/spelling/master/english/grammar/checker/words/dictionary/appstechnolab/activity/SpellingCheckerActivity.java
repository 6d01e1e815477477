/*
 * Lets the user type one word, sends it to a spell-check API when the check button is tapped, and
 * shows a verdict plus a de-duplicated list of suggestions. onCreate wires the views, one shared
 * click listener and a text watcher. A check tap updates a counter kept in shared preferences, may
 * first show an interstitial ad, and then calls GetSpellCheck. GetSpellCheck opens a progress
 * dialog and passes callBackSpellCheck to ApiClient, and that callback closes the dialog and fills
 * in the result views. Native ads load on resume and after clearing, and a banner loads when
 * suggestions are shown.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidads.adsdemo.AllBannerAds;
import com.androidads.adsdemo.AllInterstitialNewAd;
import com.androidads.adsdemo.AllNativeAdsNew;
import com.appnext.nativeads.NativeAdView;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter.SpellingSuggetionAdapter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.api.ApiClient;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.api.ResponseCallback;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Utills;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.SpellingCheck;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class SpellingCheckerActivity extends BaseActivity implements SpellingSuggetionAdapter.ClickDicto {
    private Activity activity;
    private ImageButton ibtnBack;
    private TextView tvCheck;
    private EditText edtEnterWord;
    private TextView tvCorrectWrong;
    private RecyclerView rvListSpell;
    private SpellingSuggetionAdapter spellingSuggetionAdapter;
    private TextView tvEmpty;
    private ImageView ivCloseClear;
    private RelativeLayout rlMainView;
    private LinearLayout llBanner;
    private ImageView ivMoreApps;
    /**
     * Copy of the check-tap counter stored under the "SPCHK" preference key; it is re-read from
     * preferences on every check tap, so it only carries the value between that read and the
     * write-back.
     */
    private int showint=1;
    /**
     * Single list reused for every response: it is cleared and refilled, then handed to a new
     * adapter.
     */
    private ArrayList<String> SpellingSuggestions = new ArrayList<>();
    private NativeAdView appNextNativAds;
    private NativeAdLayout FbNativeAdLayout;
    private FrameLayout GoogleNativeAdLayout;
    private View llMainSelection;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_checker);
        activity=SpellingCheckerActivity.this;
        ibtnBack=findViewById(R.id.ibtnBack);
        tvCheck=findViewById(R.id.tvCheck);
        edtEnterWord=findViewById(R.id.edtEnterWord);
        tvCorrectWrong=findViewById(R.id.tvCorrectWrong);
        rvListSpell=findViewById(R.id.rvListSpell);
        tvEmpty=findViewById(R.id.tvEmpty);
        ivCloseClear=findViewById(R.id.ivCloseClear);
        rlMainView=findViewById(R.id.rlMainView);
        llBanner=findViewById(R.id.llBanner);
        ivMoreApps=findViewById(R.id.ivMoreApps);
        // Starts the blink animation on the more-apps icon as soon as the screen is built.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        ivMoreApps.startAnimation(anim);
        ivCloseClear.setVisibility(View.GONE);
        llMainSelection=findViewById(R.id.llMainSelection);
        FbNativeAdLayout = llMainSelection.findViewById(R.id.native_ad_container);
        GoogleNativeAdLayout=llMainSelection.findViewById(R.id.fl_adplaceholder);
        appNextNativAds=llMainSelection.findViewById(R.id.appNextNativAds);
        rvListSpell.setLayoutManager(new LinearLayoutManager(activity));
        rvListSpell.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        rvListSpell.setHasFixedSize(true);
        ibtnBack.setOnClickListener(OnClick);
        tvCheck.setOnClickListener(OnClick);
        ivCloseClear.setOnClickListener(OnClick);
        ivMoreApps.setOnClickListener(OnClick);
        edtEnterWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence string, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence string, int start, int before, int count) {
                // Text that is empty or only whitespace hides the clear button, closes the
                // keyboard and hides both the verdict and the suggestion panel, so erasing the
                // word also resets the old result.
                if (!string.toString().equalsIgnoreCase("") && string.toString().trim().length()!=0) {
                    ivCloseClear.setVisibility(View.VISIBLE);
                } else {
                    ivCloseClear.setVisibility(View.GONE);
                    Utills.hideKeyBoard(ivCloseClear,activity);
                    tvCorrectWrong.setVisibility(View.GONE);
                    rlMainView.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Spaces are not allowed: strip them from the entered word
                String Text = editable.toString();
                String lastChar = Text.replaceAll(" ", "");
                // setText below fires this watcher again; the equality check ends that loop
                // because the second pass finds no spaces. Example: "ab c" becomes "abc" and no
                // further change follows.
                if (!editable.toString().equals(lastChar)) {
                    edtEnterWord.setText(lastChar);
                    // setText resets the cursor, so it is put back at the end (position 3 for
                    // "abc").
                    edtEnterWord.setSelection(lastChar.length());
                }
            }
        });
    }

    /**
     * One listener serves all four clickable views and dispatches on the view id.
     */
    private View.OnClickListener OnClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.tvCheck:
                    // An interstitial is shown on every second check
                    showint = SharedPrefrencesData.getInteger("SPCHK");
                    showint++;
                    // Trace: stored 2 becomes 3, is reset to 1 and the ad is shown; on the next
                    // tap 1 becomes 2 and the word is checked at once. The counter therefore
                    // cycles 1, 2, 1.
                    if (showint == 3) {
                        showint = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_spchk_AccountType, Constants.atl_int_spchk,  Constants.atl_int_spchk_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String isSuccess) {
                                Log.e("is Suc==>", isSuccess);
                                // The word is read only when the ad callback runs, so it reflects
                                // the text at that moment, not at the time of the tap.
                                String edt=edtEnterWord.getText().toString().trim();
                                // A word that trims to empty gets a toast instead of an API call;
                                // the same test is repeated in the no-ad branch.
                                if (edt!=null && edt.length()==0 && edt.equalsIgnoreCase("")){
                                    Constants.ShowCustomToast(activity, getString(R.string.type_n_word));
                                }else{
                                    Log.e("Call Api==>", "Yes");
                                    GetSpellCheck(edt);
                                }
                            }
                        },false);
                    } else {
                        String edt=edtEnterWord.getText().toString().trim();
                        if (edt!=null && edt.length()==0 && edt.equalsIgnoreCase("")){
                            Constants.ShowCustomToast(activity, getString(R.string.type_n_word));
                        }else{
                            Log.e("Call Api==>", "Yes");
                            GetSpellCheck(edt);
                        }
                    }
                    // Saved after either branch, and it can be written before the ad callback has
                    // run, so the next tap always sees the updated count.
                    SharedPrefrencesData.setInteger("SPCHK", showint);
                    break;
                case R.id.ivCloseClear:
                    Utills.hideKeyBoard(ivCloseClear,activity);
                    // Clearing the text also triggers the watcher's empty branch; the explicit
                    // hiding here gives the same end state.
                    edtEnterWord.setText("");
                    tvCorrectWrong.setVisibility(View.GONE);
                    rlMainView.setVisibility(View.GONE);
                    // Clearing the word also requests a fresh native ad.
                    LoadNativAds();
                    break;
                case R.id.ivMoreApps:
                    // Walks Constants.ArrayDeveloper in a cycle, and an empty list leaves
                    // DEVELOPER_NAME unchanged. Trace with size 3, starting from -1: the taps pick
                    // entries 0, 1 and 2, and picking entry 2 resets IndexMore to -1, so the next
                    // tap picks 0 again.
                    if (Constants.ArrayDeveloper.size() > 0) {
                        Constants.IndexMore++;
                        if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                            Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            if (Constants.IndexMore >= Constants.ArrayDeveloper.size() - 1) {
                                Constants.IndexMore = -1;
                            }
                        } else {
                            // An index already past the end restarts at entry 0.
                            Constants.IndexMore = -1;
                            Constants.IndexMore++;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            }
                        }
                    }
                    // The literal "developer_name" is replaced by the string resource before the
                    // Play Store URL is built.
                    if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                        Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                    }
                    // Both catches only print the stack trace, so a device with no handler for the
                    // link leaves the screen as it is.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * The progress dialog opened here is closed at the start of both the success and the failure
     * callback.
     */
    private void GetSpellCheck(String edt) {
        ShowProgressDialog(activity,getString(R.string.please_wait));
        ApiClient apiClient=new ApiClient(null,getString(R.string.spell_check));
        apiClient.getSpellCheck(callBackSpellCheck,edt);
    }

    ResponseCallback callBackSpellCheck=new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object arraydata) {
            hideProgressDialog();
            Utills.hideKeyBoard(tvCheck,activity);
            // A payload of any other type goes to Utills.showAlertWithFinis with the generic error
            // string.
            if (arraydata instanceof SpellingCheck){
                SpellingCheck mSpellingCheck=(SpellingCheck)arraydata;
                // Only a response code of "1" is treated as success; any other code shows the
                // server's own message.
                if (mSpellingCheck.getResponseCode().equalsIgnoreCase("1")){
                    int isCorrect=mSpellingCheck.getData().getIsCorrect();
                    int isSuggesion=mSpellingCheck.getData().getIsSuggestionAvail();
                    String Spelllist=mSpellingCheck.getData().getGetSpelling();
                    // An isCorrect of 0 gives the red wrong-spelling text, and any other value
                    // gives the green correct text.
                    if (isCorrect == 0) {
                        tvCorrectWrong.setVisibility(View.VISIBLE);
                        tvCorrectWrong.setText(getString(R.string.you_have_entered_wrong_spelling));
                        tvCorrectWrong.setTextColor(ContextCompat.getColor(activity,R.color.user_red));
                    } else {
                        tvCorrectWrong.setText(getString(R.string.you_have_entered_correct_spelling));
                        tvCorrectWrong.setTextColor(ContextCompat.getColor(activity,R.color.color_gree_play));
                        tvCorrectWrong.setVisibility(View.VISIBLE);
                    }

                    // Suggestions are read only when this flag is exactly 1; otherwise, or when the
                    // suggestion string is "0", the panel is hidden.
                    if (isSuggesion==1){
                        if (Spelllist.equalsIgnoreCase("0")){
                            Log.e("Spekll==>","Note Avilabklwe");
                            rlMainView.setVisibility(View.GONE);
                        }else{
                            rlMainView.setVisibility(View.VISIBLE);
                            LoadBannersAd();
                            // The split does not trim spaces around entries. Example:
                            // "form,from,form" gives three entries, and the HashSet leaves two,
                            // whose order after the set is not kept.
                            String[] arrSplit = Spelllist.split(",");
                            SpellingSuggestions.clear();
                            SpellingSuggestions.addAll(Arrays.asList(arrSplit));
                            HashSet<String> uniqueSet = new HashSet<>();
                            uniqueSet.addAll(SpellingSuggestions);
                            SpellingSuggestions.clear();
                            SpellingSuggestions.addAll(uniqueSet);
                            // Splitting a string of only commas yields no entries; in that case no
                            // new adapter is set, and the list keeps whatever adapter it had
                            // before.
                            if (SpellingSuggestions.size()>0){
                                tvEmpty.setVisibility(View.GONE);
                                rvListSpell.setVisibility(View.VISIBLE);
                                // Each response builds a new adapter and registers this activity
                                // to receive its DicClickValue calls.
                                spellingSuggetionAdapter=new SpellingSuggetionAdapter(activity,SpellingSuggestions);
                                spellingSuggetionAdapter.RegisterInterface(SpellingCheckerActivity.this);
                                rvListSpell.setAdapter(spellingSuggetionAdapter);
                            }else{
                                tvEmpty.setVisibility(View.GONE);
                                rvListSpell.setVisibility(View.VISIBLE);
                            }
                        }

                    }else{
                        rlMainView.setVisibility(View.GONE);
                    }
                }else{
                    Utills.showAlertWithFinis(activity, getString(R.string.app_name),mSpellingCheck.getResponseMessage(), true);
                }
            }else{
                Utills.showAlertWithFinis(activity, getString(R.string.app_name),getString(R.string.something_went_wrong_try_agains), true);
            }
        }

        @Override
        public void ResponseFailCallBack(Object arraydata) {
            hideProgressDialog();
            // A SpellingCheck payload shows its message in a plain alert; any other payload gets
            // the generic error through showAlertWithFinis.
            if (arraydata instanceof SpellingCheck){
                SpellingCheck mSpellingCheck=(SpellingCheck)arraydata;
                Utills.showAlert(activity, getString(R.string.app_name),mSpellingCheck.getResponseMessage());
            }else{
                Utills.showAlertWithFinis(activity, getString(R.string.app_name),getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        LoadNativAds();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity,Constants.atl_int_spchk_AccountType, Constants.atl_int_spchk,  Constants.atl_int_spchk_AccountNo, false);
    }
    private void LoadNativAds() {
        // All three containers found under llMainSelection are passed to the ad library, and its
        // three callbacks only write to the log.
        AllNativeAdsNew.getInstance().AllNatviAds(activity,Constants.atl_native_spchk_AccountType, Constants.atl_native_spchk, new AllNativeAdsNew.MyCallback() {
            @Override
            public void callbackCallSuccess(String response) {
                Log.e("Sample Ads Lib==>",""+response);
            }

            @Override
            public void callbackCallFail(String response) {
                Log.e("Sample Ads Lib==>",""+response);
            }
            @Override
            public void callbackCallClose() {
                Log.e("Sample Ads lib ==>","Close fb Yes");
            }
        },Constants.atl_native_spchk_AccountNo,FbNativeAdLayout,GoogleNativeAdLayout,appNextNativAds);
    }
    /**
     * Called only when suggestions are shown. On success the banner view replaces whatever
     * llBanner held, and on failure llBanner is emptied.
     */
    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity,Constants.atl_banner_spchk_AccountType,Constants.atl_banner_spchk_AdsSize, Constants.atl_banner_spchk, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View templateview) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(templateview);
                }
            }

            @Override
            public void callbackCallFail(String failmsg) {
                Log.e("Error banner", failmsg);
                if (llBanner != null) {
                    llBanner.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {

            }
        },Constants.atl_banner_spchk_AdsNo);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the banner view from its container when the screen is destroyed.
        if (llBanner!=null) {
            llBanner.removeAllViews();
        }
    }

    /**
     * Tapping a suggestion reaches this method, which has an empty body, so a tap has no effect on
     * this screen.
     */
    @Override
    public void DicClickValue(String word) {

    }
}

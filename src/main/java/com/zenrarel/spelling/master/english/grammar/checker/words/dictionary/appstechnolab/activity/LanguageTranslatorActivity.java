/*
 * Runs a translation screen: text typed in the edit box is sent to a web translation endpoint, and
 * the joined result appears in the lower text view, where it can be copied, shared or spoken. The
 * chosen languages live in SharedPrefrencesData as a name, a code and a flag icon for each side.
 * onResume fills in missing ones with defaults, then CallFunctionToFromLanguage copies them into
 * ToLanguage, FromLanguage and the views, so any change to those prefs must be followed by that
 * call. Languages are picked in SelectLanguageActivity and picked up again when this screen
 * resumes. MyAsyncTask reads Searchword and both codes, which the UI thread sets just before
 * execute. An interstitial is preloaded in onResume and shown when a stored tap counter reaches 3.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidads.adsdemo.AllInterstitialNewAd;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Utills;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;

public class LanguageTranslatorActivity extends AppCompatActivity {

    /**
     * Request code passed to startActivityForResult in promptSpeechInput; onActivityResult acts
     * only on results that carry this value.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private ImageButton ibtnBack;
    private ImageView ivToFlag;
    private TextView tvToLng;
    private LinearLayout llReverse;
    private ImageView ivFromFlag;
    private TextView tvFromLng;
    private RelativeLayout llToLng, llFromLng;
    private TextView tvTranslate;
    private ImageView ivCopy, ivMicroPhone;
    private EditText edtWordToSpeak;
    private ImageView ivCopyFrom, ivShareFrom;
    private TextView tvFromWord;
    private ImageView ivSpeakFrom;
    /**
     * This activity's own engine, switched to US English once initialised. Speaking from the
     * button goes through Constants.speaking instead; this engine is created in onCreate and
     * stopped and shut down in onDestroy.
     */
    private TextToSpeech textToSpeech;
    private Activity activity;
    private ImageView ivMoreApps;

    /**
     * Codes placed into the request URL. These starting values are replaced from prefs in
     * onResume, before any tap can start a translation.
     */
    private String ToLanguage = "en";
    private String FromLanguage = "gu";
    /**
     * Both translate paths overwrite this with the trimmed edit-box text before the task runs, so
     * this starting text is never sent.
     */
    private String Searchword = "How are you..";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_translator);
        activity = LanguageTranslatorActivity.this;

        ibtnBack = findViewById(R.id.ibtnBack);
        ivToFlag = findViewById(R.id.ivToFlag);
        tvToLng = findViewById(R.id.tvToLng);
        llReverse = findViewById(R.id.llReverse);
        ivFromFlag = findViewById(R.id.ivFromFlag);
        tvFromLng = findViewById(R.id.tvFromLng);
        llToLng = findViewById(R.id.llToLng);
        llFromLng = findViewById(R.id.llFromLng);
        tvTranslate = findViewById(R.id.tvTranslate);
        ivCopy = findViewById(R.id.ivCopy);
        ivMicroPhone = findViewById(R.id.ivMicroPhone);
        edtWordToSpeak = findViewById(R.id.edtWordToSpeak);
        ivCopyFrom = findViewById(R.id.ivCopyFrom);
        ivShareFrom = findViewById(R.id.ivShareFrom);
        tvFromWord = findViewById(R.id.tvFromWord);
        ivSpeakFrom = findViewById(R.id.ivSpeakFrom);
        ivMoreApps = findViewById(R.id.ivMoreApps);

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        ivMoreApps.startAnimation(anim);

        ibtnBack.setOnClickListener(OnClick);
        llReverse.setOnClickListener(OnClick);
        ivCopy.setOnClickListener(OnClick);
        ivMicroPhone.setOnClickListener(OnClick);
        ivCopyFrom.setOnClickListener(OnClick);
        ivShareFrom.setOnClickListener(OnClick);
        ivSpeakFrom.setOnClickListener(OnClick);
        llToLng.setOnClickListener(OnClick);
        llFromLng.setOnClickListener(OnClick);
        tvTranslate.setOnClickListener(OnClick);
        ivMoreApps.setOnClickListener(OnClick);

        // Initialisation is asynchronous. If it reports ERROR, no language is set and the engine
        // keeps its default.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.US);
                }
            }
        });

    }

    /**
     * Click handler shared by all buttons of this screen
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.llReverse:
                    // All six values are read before any is written back; writing first would
                    // leave both sides holding the same language. Only the languages swap: the
                    // text in the two boxes stays where it is.
                    String To = SharedPrefrencesData.getLng(Constants.TOLNG);
                    String ToCode = SharedPrefrencesData.getLng(Constants.TOLNG_CODE);
                    int ToIcon = SharedPrefrencesData.getInteger(Constants.TOLNG_ICON);
                    String From = SharedPrefrencesData.getLng(Constants.FROMLNG);
                    String FromCode = SharedPrefrencesData.getLng(Constants.FROMLNG_CODE);
                    int FromIcon = SharedPrefrencesData.getInteger(Constants.FROMLNG_ICON);

                    Log.e("Reverse==>", "To==>" + To + "\n" + ToCode + "\n" + ToIcon + "\n\n" + From + "\n" + FromCode + "\n" + FromIcon);

                    SharedPrefrencesData.SetLngl(Constants.TOLNG, From);
                    SharedPrefrencesData.SetLngl(Constants.TOLNG_CODE, FromCode);
                    SharedPrefrencesData.setInteger(Constants.TOLNG_ICON, FromIcon);

                    SharedPrefrencesData.SetLngl(Constants.FROMLNG, To);
                    SharedPrefrencesData.SetLngl(Constants.FROMLNG_CODE, ToCode);
                    SharedPrefrencesData.setInteger(Constants.FROMLNG_ICON, ToIcon);

                    CallFunctionToFromLanguage();
                    break;
                case R.id.ivCopy:
                    String To_Text = edtWordToSpeak.getText().toString().trim();
                    // The text is trimmed first, so a box holding only spaces counts as empty and
                    // shows the nothing-to-copy toast.
                    if (To_Text.equalsIgnoreCase("") || To_Text.length() == 0) {
                        Constants.ShowCustomToast(activity, getString(R.string.nothin_copy));
                    } else {
                        setClipboard(activity, To_Text);
                    }
                    break;
                case R.id.ivCopyFrom:
                    String From_Text = tvFromWord.getText().toString().trim();
                    if (From_Text.equalsIgnoreCase("") || From_Text.length() == 0) {
                        Constants.ShowCustomToast(activity, getString(R.string.nothin_copy));
                    } else {
                        setClipboard(activity, From_Text);
                    }
                    break;
                case R.id.ivMicroPhone:
                    // Any exception from building or launching the speech intent is only printed.
                    // The missing-recognizer case already shows its own toast inside
                    // promptSpeechInput.
                    try {
                        promptSpeechInput();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.ivSpeakFrom:
                    String FromMsg = tvFromWord.getText().toString().trim();
                    if (FromMsg.equalsIgnoreCase("") || FromMsg.length() == 0) {
                        Constants.ShowCustomToast(activity, getString(R.string.nothin_speech));
                    } else {
                        // Constants.speaking uses the shared speech engine prepared by
                        // Constants.initSpeech in onResume, not the textToSpeech field.
                        Constants.speaking(activity, FromMsg);
                    }
                    break;
                case R.id.ivShareFrom:
                    String message = tvFromWord.getText().toString().trim();
                    if (message.equalsIgnoreCase("") || message.length() == 0) {
                        Constants.ShowCustomToast(activity, getString(R.string.nothin_share));
                    } else {
                        Constants.ShareText(activity, message);
                    }
                    break;
                case R.id.llToLng:
                    Intent intentToLng = new Intent(activity, SelectLanguageActivity.class);
                    // The CHECK_FROM extra tells the picker which side to set. The new choice
                    // shows up through onResume when this screen returns.
                    intentToLng.putExtra(Constants.CHECK_FROM, "to");
                    startActivity(intentToLng);
                    break;
                case R.id.llFromLng:
                    Intent intentFromLng = new Intent(activity, SelectLanguageActivity.class);
                    intentFromLng.putExtra(Constants.CHECK_FROM, "from");
                    startActivity(intentFromLng);
                    break;
                case R.id.tvTranslate:
                    // The tap counter is stored under the key "tvTranslate". Trace: stored 2 gives
                    // newCount 3, so the ad is shown and the counter is saved as 1. The next tap
                    // stores 2 and the one after reaches 3 again, so after the first ad every
                    // second tap goes through an ad.
                    int count = SharedPrefrencesData.getInteger("tvTranslate");
                    int newCount = count + 1;
                    if (newCount == 3) {
                        // In this branch the translation runs only when the ad library calls
                        // callbackCall. The edit-box text is read when that callback runs, not at
                        // tap time.
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_ltrn_AccountType, Constants.atl_int_ltrn, Constants.atl_int_ltrn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String result) {
                                Searchword = edtWordToSpeak.getText().toString().trim();
                                Log.e("Lng to  Code==>", ToLanguage);
                                Log.e("Lng from Code==>", FromLanguage);
                                Log.e("Lng trns==>", Searchword);

                                if (Searchword.equalsIgnoreCase("") || Searchword.length() == 0) {
                                    Constants.ShowCustomToast(activity, getString(R.string.writing_text));
                                } else {
                                    new MyAsyncTask().execute();
                                }
                            }
                        }, false);
                        // Resetting to 1 rather than 0 is what makes the next ad come two taps
                        // later.
                        newCount = 1;
                    } else {

                        Searchword = edtWordToSpeak.getText().toString().trim();
                        Log.e("Lng to  Code==>", ToLanguage);
                        Log.e("Lng from Code==>", FromLanguage);
                        Log.e("Lng trns==>", Searchword);

                        if (Searchword.equalsIgnoreCase("") || Searchword.length() == 0) {
                            Constants.ShowCustomToast(activity, getString(R.string.writing_text));
                        } else {
                            new MyAsyncTask().execute();
                        }
                    }
                    // Saved right after either branch, so in the ad branch the new count is stored
                    // before the callback has run.
                    SharedPrefrencesData.setInteger("tvTranslate", newCount);


                    break;

                case R.id.ivMoreApps:

                    // Steps IndexMore through ArrayDeveloper in a loop. Trace with size 3 and
                    // IndexMore 0: it becomes 1 and item 1's name is used; 1 is below 2, so it is
                    // kept. The next tap gives 2 and item 2, and since 2 >= 2 the index is reset
                    // to -1, so the tap after uses item 0. The else branch restarts at item 0 when
                    // the index is already past the end. An empty list leaves DEVELOPER_NAME
                    // unchanged.
                    if (Constants.ArrayDeveloper.size() > 0) {
                        Constants.IndexMore++;
                        if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                            Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();

                            if(Constants.IndexMore >= Constants.ArrayDeveloper.size()-1)
                            {
                                Constants.IndexMore =-1;
                            }
                        } else {
                            Constants.IndexMore = -1;
                            Constants.IndexMore++;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            }
                        }

                    }
                    // The literal placeholder "developer_name" is replaced with the string
                    // resource before the URL is built.
                    if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                        Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                    }

                    try {
                        // Opens the developer store page by adding the name to
                        // PLAYSTORE_DEVELOPER_URL. If no app handles the intent, the exception is
                        // printed and the tap does nothing visible.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
        }
    };

    //    copy Word

    @SuppressWarnings("deprecation")
    private void setClipboard(Context context, String text) {
        try {
            // Before Honeycomb only the text-based clipboard exists; from Honeycomb on, a
            // plain-text ClipData with an empty label is set. The success toast comes only after
            // the write, because any exception jumps past it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("", text);
                clipboard.setPrimaryClip(clip);
            }
            Constants.ShowCustomToast(activity, getString(R.string.copy_suc));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Showing google speech input dialog
     */
    private void promptSpeechInput() {
        // Asks for free-form recognition in the device's default locale, not in the chosen source
        // language. The words come back in onActivityResult under REQ_CODE_SPEECH_INPUT.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preloads an interstitial with the same three ids that the translate tap later displays.
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_ltrn_AccountType, Constants.atl_int_ltrn, Constants.atl_int_ltrn_AccountNo, false);
        {
            // Sets up the shared speech engine used by Constants.speaking. onPause releases it, so
            // it is set up again on every resume.
            Constants.initSpeech(activity, "");
            // An empty stored name or code counts as unset and gets the default: English and "en"
            // for the typed-text side, Gujarati and "gu" for the result side.
            String ToLng = SharedPrefrencesData.getLng(Constants.TOLNG);
            if (ToLng.equalsIgnoreCase("")) {
                SharedPrefrencesData.SetLngl(Constants.TOLNG, getString(R.string.english));
                Log.e("Is to lng==>", "Null");
            }
            String ToLngCode = SharedPrefrencesData.getLng(Constants.TOLNG_CODE);
            if (ToLngCode.equalsIgnoreCase("")) {
                SharedPrefrencesData.SetLngl(Constants.TOLNG_CODE, "en");
                Log.e("Is to code==>", "Null");
            }
            int ToIcon = SharedPrefrencesData.getInteger(Constants.TOLNG_ICON);
            // A stored icon of 1 counts as unset and is replaced by the default flag; any other
            // stored id is kept.
            if (ToIcon == 1) {
                SharedPrefrencesData.setInteger(Constants.TOLNG_ICON, R.drawable.flag_en);
                Log.e("Is to icon==>", "Null");
            }

            String FromLng = SharedPrefrencesData.getLng(Constants.FROMLNG);
            if (FromLng.equalsIgnoreCase("")) {
                SharedPrefrencesData.SetLngl(Constants.FROMLNG, getString(R.string.gujarati));
                Log.e("Is from nm==>", "Null");
            }
            String FromLngCode = SharedPrefrencesData.getLng(Constants.FROMLNG_CODE);
            if (FromLngCode.equalsIgnoreCase("")) {
                SharedPrefrencesData.SetLngl(Constants.FROMLNG_CODE, "gu");
                Log.e("Is from code==>", "Null");
            }
            int FromIcon = SharedPrefrencesData.getInteger(Constants.FROMLNG_ICON);
            if (FromIcon == 1) {
                SharedPrefrencesData.setInteger(Constants.FROMLNG_ICON, R.drawable.flag_gu);
                Log.e("Is from icon==>", "Null");
            }
        }
        // Runs after the defaults are written, so a first launch shows the default languages and
        // flags.
        CallFunctionToFromLanguage();
    }

    private void CallFunctionToFromLanguage() {

        String ToLng = SharedPrefrencesData.getLng(Constants.TOLNG);
        String ToLngCode = SharedPrefrencesData.getLng(Constants.TOLNG_CODE);
        int ToIcon = SharedPrefrencesData.getInteger(Constants.TOLNG_ICON);

        String FromLng = SharedPrefrencesData.getLng(Constants.FROMLNG);
        String FromLngCode = SharedPrefrencesData.getLng(Constants.FROMLNG_CODE);
        int FromIcon = SharedPrefrencesData.getInteger(Constants.FROMLNG_ICON);

        // MyAsyncTask reads these fields. The edit box is hinted with the to-side name because its
        // text is sent as the source language, and the result view is hinted with the from-side
        // name.
        ToLanguage = ToLngCode;
        FromLanguage = FromLngCode;
        tvToLng.setText(ToLng);
        tvFromLng.setText(FromLng);
        ivToFlag.setImageResource(ToIcon);
        ivFromFlag.setImageResource(FromIcon);
        edtWordToSpeak.setHint(ToLng);
        tvFromWord.setHint(FromLng);
    }

    @Override
    protected void onPause() {
        // The shared speech engine is released before the superclass pause runs.
        Constants.releasSpeech();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and shuts down only this activity's own TextToSpeech. The engine shared through
        // Constants is released in onPause instead.
        textToSpeech.stop();
        textToSpeech.shutdown();
    }

    /**
     * Receiving speech input
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled recognition, or one with no data, leaves the edit box unchanged.
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first entry of the result list goes into the edit box. It is not
                    // translated until the translate button is tapped.
                    edtWordToSpeak.setText(result.get(0));
                }
                break;
            }

        }
    }

    /**
     * The HTTP request runs in doInBackground and the JSON is parsed in onPostExecute on the UI
     * thread; the result field carries the body between them. Each tap creates a new instance,
     * since an AsyncTask runs only once.
     */
    class MyAsyncTask extends AsyncTask<String, String, Void> {

        /**
         * A new dialog is created with each task. Cancelling it cancels the task with
         * interruption, and then onPostExecute is not called.
         */
        private ProgressDialog progressDialog = new ProgressDialog(activity);
        InputStream inputStream = null;
        String result = "";

        @Override
        protected Void doInBackground(String... params) {

            // The stored to-side code is sent as the source (sl) and the from-side code as the
            // target (tl). Example: codes "en" and "gu" with "How are you" give
            // ...sl=en&tl=gu&dt=t&ie=UTF-8&oe=UTF-8&q=How%20are%20you.
            String url = Constants.TRANSLATE_URL + "?client=gtx&sl="
                    + ToLanguage + "&tl=" + FromLanguage + "&dt=t&ie=UTF-8&oe=UTF-8" + "&q="
                    + Uri.encode(Searchword);

            HttpClient httpclient = new DefaultHttpClient();
            try {
                HttpGet request = new HttpGet(url);
                HttpResponse response = httpclient.execute(request);
                HttpEntity entity = response.getEntity();
                // If any of these calls throws, the exception is only printed and inputStream
                // stays null.
                inputStream = entity.getContent();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // A null stream makes this constructor throw. The catch below logs it and result
                // stays "", which onPostExecute then handles.
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        inputStream, "utf-8"), 8);

                StringBuilder builder = new StringBuilder();

                String line = null;
                while ((line = reader.readLine()) != null) {
                    // A newline is added after each line. The JSON parser skips whitespace between
                    // tokens, so this does not affect parsing.
                    builder.append(line + "\n");
                }
                inputStream.close();
                result = builder.toString();
            } catch (Exception e) {
                Log.e("StringBuilding & ", "Error converting result " + e.toString());
            } finally {
                // Closes the connection, and with it a stream left open by a failed read.
                httpclient.getConnectionManager().shutdown();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // An empty or non-JSON body throws JSONException here. The dialog is still
                // dismissed, the old translation is cleared and the error toast shows.
                JSONArray jArray = new JSONArray(result);
                String translatedText = "";
                // The first element is an array of segments, and each segment's first string is
                // one translated piece. Example: [[["Hi ",...],["there",...]],...] gives "Hi
                // there".
                for (int i = 0; i < jArray.getJSONArray(0).length(); i++) {
                    translatedText += jArray.getJSONArray(0).getJSONArray(i).getString(0);
                }
                // The keyboard is hidden before the translated text is shown.
                Utills.hideKeyBoard(tvTranslate, activity);
                tvFromWord.setText(translatedText);
                progressDialog.dismiss();
            } catch (JSONException e) {
                progressDialog.dismiss();
                tvFromWord.setText("");
                Constants.ShowCustomToast(activity, getString(R.string.something_went_wrong_try_agains));
            }
        }
    }
}

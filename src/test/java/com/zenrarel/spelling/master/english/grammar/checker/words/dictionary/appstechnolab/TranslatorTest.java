/*
 * Robolectric tests of LanguageTranslatorActivity and SelectLanguageActivity. The chosen
 * languages, codes and flag icons live in SharedPrefrencesData under Constants keys, so a test
 * stores any non-default choice before start() builds the activity. The translator's
 * ActivityController is kept in a field, so pick can stop the translator while the picker is open
 * and then restart and resume it, the way moving between screens would. Every click runs the main
 * looper until it is idle, so work posted by a click has finished before the next assertion.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.LanguageTranslatorActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.SelectLanguageActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    private ActivityController<LanguageTranslatorActivity> controller;
    private LanguageTranslatorActivity a;

    /** English "to" and French "from": a spoken sentence is translated, then copied, shared and spoken. */
    @Test
    public void translatesSpokenSentenceAndCopiesSharesSpeaksResult() throws Exception {
        // Only the "from" side is stored. The "to" side stays at its English default.
        SharedPrefrencesData.SetLngl(Constants.FROMLNG, "French");
        SharedPrefrencesData.SetLngl(Constants.FROMLNG_CODE, "fr");
        SharedPrefrencesData.setInteger(Constants.FROMLNG_ICON, R.drawable.flag_fr);
        start();
        // The microphone click must start a speech recognition intent, and receiveResult answers
        // it with RESULT_OK and the single result "how are you". That text must then appear in the
        // input field.
        click(R.id.ivMicroPhone);
        Intent mic = shadowOf(a).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, mic.getAction());
        shadowOf(a).receiveResult(mic, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("how are you"))));
        assertEquals("how are you", text(R.id.edtWordToSpeak));
        // Passing null taps translate on the input the recognizer filled in, without typing
        // anything.
        assertEquals("comment êtes vous", translate(null));

        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // ivCopy puts the input on the clipboard, and ivCopyFrom puts the translation there.
        click(R.id.ivCopy);
        assertEquals("how are you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.ivCopyFrom);
        assertEquals("comment êtes vous", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.ivShareFrom);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps an inner intent, and the translation is that inner intent's
        // EXTRA_TEXT.
        assertEquals("comment êtes vous", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.ivSpeakFrom);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("comment êtes vous", shadowOf(tts).getLastSpokenText());
    }

    /** First start shows English and Gujarati with flags; empty text on either translate tap or copy shows its toast. */
    @Test
    public void firstStartDefaultsAndEmptyTextToasts() throws Exception {
        start();
        assertSides("English", R.drawable.flag_en, "Gujarati", R.drawable.flag_gu);
        // Both taps must show the toast, so an empty field keeps being refused. ShadowToast.reset
        // clears the toasts shown earlier, so only the toast from this tap can satisfy the check.
        for (int tap = 0; tap < 2; tap++) {
            ShadowToast.reset();
            click(R.id.tvTranslate);
            assertEquals(a.getString(R.string.writing_text), Host.toast());
        }
        for (int id : new int[]{R.id.ivCopy, R.id.ivCopyFrom}) {
            ShadowToast.reset();
            click(id);
            assertEquals(a.getString(R.string.nothin_copy), Host.toast());
        }
    }

    /** The first-start pair translates English into Gujarati; reverse swaps labels, flags and codes, and translates it back. */
    @Test
    public void defaultPairTranslatesAndReverseTranslatesBack() throws Exception {
        start();
        assertEquals("નમસ્તે મારું મિત્ર, કેમ છો તમે?", translate("Hello my friend, how are you?"));
        // Reverse must swap the labels, the flags and the stored codes, and the next translation
        // must run from Gujarati into English.
        click(R.id.llReverse);
        assertSides("Gujarati", R.drawable.flag_gu, "English", R.drawable.flag_en);
        assertEquals("gu", SharedPrefrencesData.getLng(Constants.TOLNG_CODE));
        assertEquals("en", SharedPrefrencesData.getLng(Constants.FROMLNG_CODE));
        assertEquals("thanks my friend", translate("આભાર મારું મિત્ર"));
    }

    /** Each picker lists the 82 flagged languages, stores its own side and closes; the translator then uses both. */
    @Test
    public void pickersStoreEachSideAndTranslatorUsesThem() throws Exception {
        start();
        pick(R.id.llToLng, "to", "French");
        assertEquals("fr", SharedPrefrencesData.getLng(Constants.TOLNG_CODE));
        assertEquals(R.drawable.flag_fr, SharedPrefrencesData.getInteger(Constants.TOLNG_ICON));
        pick(R.id.llFromLng, "from", "Spanish");
        assertEquals("Spanish", SharedPrefrencesData.getLng(Constants.FROMLNG));
        assertEquals("es", SharedPrefrencesData.getLng(Constants.FROMLNG_CODE));
        assertSides("French", R.drawable.flag_fr, "Spanish", R.drawable.flag_es);
        assertEquals("hola amigo", translate("bonjour ami"));

        // opened without a side, the picker keeps its "to" default
        SelectLanguageActivity plain = Host.launch(new Intent(a, SelectLanguageActivity.class));
        Host.row(plain.findViewById(R.id.rvLanguageName), 0).performClick();
        assertEquals("af", SharedPrefrencesData.getLng(Constants.TOLNG_CODE));
    }

    private void start() throws Exception {
        Host.startServer();
        controller = Robolectric.buildActivity(LanguageTranslatorActivity.class).setup();
        a = controller.get();
    }

    /**
     * side is the view to click, and checkFrom is the CHECK_FROM value its intent must carry ("to"
     * or "from"). Rows are scanned by index until one has the label name, and every row passed
     * must show a flag. The picker must finish on the click, and the translator is then restarted
     * and resumed so assertSides sees the new choice.
     */
    private void pick(int side, String checkFrom, String name) throws Exception {
        click(side);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(checkFrom, intent.getStringExtra(Constants.CHECK_FROM));
        controller.pause().stop();
        SelectLanguageActivity picker = Host.launch(intent);
        RecyclerView list = picker.findViewById(R.id.rvLanguageName);
        assertEquals(82, list.getAdapter().getItemCount());
        View row = null;
        for (int i = 0; row == null; i++) {
            View candidate = Host.row(list, i);
            assertTrue(((ImageView) candidate.findViewById(R.id.ivFlag)).getDrawable() != null);
            if (Host.text(candidate, R.id.tvLanguageName).equals(name)) {
                row = candidate;
            }
        }
        row.performClick();
        assertTrue(picker.isFinishing());
        controller.restart().resume();
    }

    /**
     * The result view is emptied first, so the await condition waits for the new translation and
     * not the old one. A null input leaves the current text in place.
     */
    private String translate(String input) {
        TextView result = a.findViewById(R.id.tvFromWord);
        result.setText("");
        if (input != null) {
            ((EditText) a.findViewById(R.id.edtWordToSpeak)).setText(input);
        }
        click(R.id.tvTranslate);
        Host.await(() -> result.length() > 0, 15000);
        return result.getText().toString();
    }

    /**
     * A flag is compared by the resource id its drawable was created from, which the Robolectric
     * shadow records.
     */
    private void assertSides(String to, int toFlag, String from, int fromFlag) {
        assertEquals(to, text(R.id.tvToLng));
        assertEquals(from, text(R.id.tvFromLng));
        assertEquals(toFlag, shadowOf(((ImageView) a.findViewById(R.id.ivToFlag)).getDrawable()).getCreatedFromResId());
        assertEquals(fromFlag, shadowOf(((ImageView) a.findViewById(R.id.ivFromFlag)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Idling the main looper runs the work the click posted before the caller asserts anything.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

/*
 * Covers the two speech screens: WordToSpeak, where typed text controls the llVisibleGone action
 * row and feeds text-to-speech, copy, share and a more-apps button; and SpeakToWord, where the mic
 * starts a recognizer request whose result fills the text view, plus the gift animation. The
 * helpers share one pattern: click performs a click and then idles the main looper, so work the
 * screen posts has run before any assertion. assertCopiedAndShared checks in order the clipboard,
 * the copy toast and a chooser wrapping a SEND intent. Tests that need a missing handler turn on
 * checkActivities only after the steps that must start an activity.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.SpeakToWordActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.WordToSpeakActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeechScreensTest {

    /**
     * Launches the activity through Host from a plain explicit intent on the test application.
     */
    private static <T extends Activity> T open(Class<T> type) throws Exception {
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Idling the main looper after the click lets handlers the click posts run before the caller
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the action row's visibility; the tests expect VISIBLE or INVISIBLE, never GONE.
     */
    private static int row(Activity activity) {
        return activity.findViewById(R.id.llVisibleGone).getVisibility();
    }

    /**
     * Copy must put exactly text on the clipboard and show the copy_suc toast; share must start a
     * chooser whose EXTRA_INTENT is a SEND carrying the same text.
     */
    private static void assertCopiedAndShared(Activity activity, String text) {
        click(activity, R.id.ivCopy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy_suc), Host.toast());
        click(activity, R.id.ivShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Word to speak: the typed text is spoken trimmed, copied and shared, and the action row shows. */
    @Test
    public void wordToSpeakSpeaksCopiesAndShares() throws Exception {
        WordToSpeakActivity activity = open(WordToSpeakActivity.class);
        ((EditText) activity.findViewById(R.id.edtWordToSpeak)).setText("  Good morning ");
        // Setting non-blank text is enough to show the row, with no click needed.
        assertEquals(View.VISIBLE, row(activity));
        // The spoken text must have its leading and trailing spaces dropped, "  Good morning "
        // becoming "Good morning", and copy and share use that trimmed form.
        click(activity, R.id.ivSpeak);
        assertEquals("Good morning", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertCopiedAndShared(activity, "Good morning");
        // with no app for the developer page, more apps opens nothing
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, an intent that no activity resolves is not recorded, so
        // getNextStartedActivity must return null.
        click(activity, R.id.ivMoreApps);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Word to speak: empty or blank text keeps the action row hidden and only shows a toast on speak. */
    @Test
    public void wordToSpeakRefusesBlankText() throws Exception {
        WordToSpeakActivity activity = open(WordToSpeakActivity.class);
        EditText field = activity.findViewById(R.id.edtWordToSpeak);
        // The row starts INVISIBLE before any text is entered.
        assertEquals(View.INVISIBLE, row(activity));
        field.setText("word");
        // Replacing a word with spaces hides the row again, so whitespace-only text counts as
        // empty.
        field.setText("   ");
        assertEquals(View.INVISIBLE, row(activity));
        click(activity, R.id.ivSpeak);
        // No text-to-speech call may happen for blank text, only the enter_some_word toast.
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertEquals(activity.getString(R.string.enter_some_word), Host.toast());
    }

    /** Speak to word: the mic asks the recogniser, its first result shows with the action row, and copy and share use it. */
    @Test
    public void speakToWordShowsRecognisedText() throws Exception {
        SpeakToWordActivity activity = open(SpeakToWordActivity.class);
        // The mic must start an ACTION_RECOGNIZE_SPEECH request for a result.
        click(activity, R.id.ivSpeak);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        // Two candidates are returned; only the first, "good morning", may appear in
        // tvSpeakToWord.
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("good morning", "good mourning")));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
        assertEquals("good morning", ((TextView) activity.findViewById(R.id.tvSpeakToWord)).getText().toString());
        assertEquals(View.VISIBLE, row(activity));
        assertCopiedAndShared(activity, "good morning");
    }

    /** Speak to word: a cancelled or blank recognition leaves the row hidden; no recogniser shows a toast. */
    @Test
    public void speakToWordHandlesNoRecognition() throws Exception {
        SpeakToWordActivity activity = open(SpeakToWordActivity.class);
        click(activity, R.id.ivSpeak);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled result with null data must keep the row hidden.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(View.INVISIBLE, row(activity));
        // A result whose only candidate is blank must also keep the row hidden.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("  "))));
        assertEquals(View.INVISIBLE, row(activity));
        // After checkActivities is turned on, the recognizer intent no longer resolves, so the mic
        // shows speech_not_supported instead of starting anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.ivSpeak);
        assertEquals(activity.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    /** Speak to word: the gift plays the blast animation, and 750 ms after the interstitial the filling one again. */
    @Test
    public void giftBlastsThenRefills() throws Exception {
        SpeakToWordActivity activity = open(SpeakToWordActivity.class);
        View gift = activity.findViewById(R.id.ivGifts);
        // The resting gift animation loops (not one-shot); a click swaps in a one-shot blast.
        assertFalse(((AnimationDrawable) gift.getBackground()).isOneShot());
        gift.performClick();
        assertTrue(((AnimationDrawable) gift.getBackground()).isOneShot());
        // At 749 ms the blast is still set; at 750 ms a looping animation is back and already
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(749));
        assertTrue(((AnimationDrawable) gift.getBackground()).isOneShot());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        AnimationDrawable filling = (AnimationDrawable) gift.getBackground();
        assertFalse(filling.isOneShot());
        assertTrue(filling.isRunning());
    }
}

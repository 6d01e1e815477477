/*
 * Robolectric tests that drive SpellingCheckerActivity only through its views: a word is typed
 * into edtEnterWord, tvCheck is clicked, and the tests read the verdict text and colour in
 * tvCorrectWrong, the suggestion panel rlMainView and its RecyclerView rows. setUp starts the
 * server and builds a fresh activity before every test, so no view state carries over between
 * tests. The check helper is the shared step, and every assertion on a verdict relies on it
 * returning only after a reply or an alert has arrived. Constants.BASE_URL is a static value
 * shared with the app code, so the one test that points it elsewhere puts it back.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.SpellingCheckerActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpellingCheckerTest {

    private SpellingCheckerActivity a;
    private EditText field;
    private TextView verdict;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // setup() takes the activity through create, start and resume, so the views looked up
        // below are already inflated.
        a = Robolectric.buildActivity(SpellingCheckerActivity.class).setup().get();
        field = a.findViewById(R.id.edtEnterWord);
        verdict = a.findViewById(R.id.tvCorrectWrong);
    }

    /** A right word shows green without suggestions; a wrong one red with the server's suggestions. */
    @Test
    public void checksWordsWithVerdictColourAndSuggestions() {
        View panel = a.findViewById(R.id.rlMainView);
        // Trace: "spelling" gives the correct string in green with the panel gone; "speling" gives
        // the wrong string in red, shows the panel and lists "spelling" among the suggestions;
        // checking "spelling" again proves a correct verdict hides a panel that a wrong one left
        // visible.
        check("spelling");
        assertEquals(a.getString(R.string.you_have_entered_correct_spelling), verdict.getText().toString());
        assertEquals(ContextCompat.getColor(a, R.color.color_gree_play), verdict.getCurrentTextColor());
        assertEquals(View.GONE, panel.getVisibility());
        check("speling");
        assertEquals(a.getString(R.string.you_have_entered_wrong_spelling), verdict.getText().toString());
        assertEquals(ContextCompat.getColor(a, R.color.user_red), verdict.getCurrentTextColor());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(suggestions().contains("spelling"));
        check("spelling");
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** Empty word gives the toast, spaces are stripped as typed, and the clear button empties the field and hides the result. */
    @Test
    public void emptyWordSpacesAndClearButton() {
        View clear = a.findViewById(R.id.ivCloseClear);
        assertEquals(View.GONE, clear.getVisibility());
        // The field is still empty here, so the click gives the type_n_word toast instead of a
        // verdict.
        a.findViewById(R.id.tvCheck).performClick();
        assertEquals(a.getString(R.string.type_n_word), Host.toast());
        // The space is removed while the text is set, leaving "abc" with the cursor at its end,
        // position 3.
        field.setText("ab c");
        assertEquals("abc", field.getText().toString());
        assertEquals(3, field.getSelectionEnd());
        // The clear button appears as soon as the field holds text.
        assertEquals(View.VISIBLE, clear.getVisibility());
        // A wrong word makes the verdict and the panel visible, so the clear click below has
        // something to hide.
        check("speling");
        clear.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(View.GONE, verdict.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rlMainView).getVisibility());
    }

    /** An unreachable server shows the generic alert. */
    @Test
    public void unreachableServerShowsGenericAlert() throws Exception {
        // BASE_URL is static, so the finally block restores it even when check throws; later tests
        // would otherwise send their requests to the unreachable address.
        String base = Constants.BASE_URL;
        Constants.BASE_URL = Host.unreachableUrl();
        try {
            check("word");
        } finally {
            Constants.BASE_URL = base;
        }
        assertEquals(a.getString(R.string.something_went_wrong_try_agains), Host.message(alert()));
    }

    /**
     * The verdict is emptied before the click, so the await condition cannot be met by the
     * previous word's result. The condition also counts an alert whose class is exactly
     * AlertDialog, not a subclass of it. The result of Host.await is not checked here; when
     * nothing arrives, the caller's assertions fail instead.
     */
    private void check(String word) {
        field.setText(word);
        verdict.setText("");
        a.findViewById(R.id.tvCheck).performClick();
        Host.await(() -> verdict.length() > 0 || (alert() != null && alert().getClass() == AlertDialog.class), 15000);
    }

    /**
     * Gives the most recently shown AlertDialog, or null when none has been shown.
     */
    private static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Rows are read by adapter position up to getItemCount, and each row's tvWord text is taken
     * through Host.row and Host.text.
     */
    private List<String> suggestions() {
        RecyclerView list = a.findViewById(R.id.rvListSpell);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            words.add(Host.text(Host.row(list, i), R.id.tvWord));
        }
        return words;
    }
}

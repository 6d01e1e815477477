/*
 * Drives the offline-dictionary screens end to end under Robolectric: the list of downloadable
 * dictionaries, a download that writes a file and records the language in the database, and the
 * translate screen that lists, filters and details word pairs. Before each test, setUp calls
 * Host.startServer and Host.grantStorage, so every activity launched afterwards runs with both in
 * place. The helpers chain: openList launches the list and waits for its adapter, and download
 * taps a row, waits for the success dialog, confirms it and returns the intent the list started.
 * Within one test, the downloaded file and the DatabaseHelper rows persist across reopened
 * screens, and later assertions depend on them.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.OfflineDictionaryActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.OfflineTranslateActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.SelectionMenuActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OfflineDictionaryTest {

    /**
     * Robolectric's application, used for the package name, resources, the database helper and the
     * clipboard service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, ahead of any activity launch in the tests below.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.grantStorage();
    }

    /** Jobs 13 and 17: the list shows its states, a tap downloads, records and opens the dictionary. */
    @Test
    public void downloadRecordsAndOpensDictionary() throws Exception {
        OfflineDictionaryActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rvOfflineDictonary);
        // The fresh list must have exactly four rows, and row 0's ivDownlaodCheck view must be
        // visible before anything is downloaded.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, Host.row(rows, 0).findViewById(R.id.ivDownlaodCheck).getVisibility());

        // A completed download of row 0 must pass "French" on in DATA_NAME, leave a non-empty
        // French.sqlite under the app's DataBased folder, and leave exactly one language in the
        // database.
        Intent translate = download(list, 0);
        assertEquals("French", translate.getStringExtra(Constants.DATA_NAME));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/DataBased/French.sqlite").length() > 0);
        assertEquals("[French]", new DatabaseHelper(app).getAllLanguages().toString());

        // Reopening the list rereads the stored state: downloaded row 0 is painted gray and row 1
        // white, and tapping row 0 starts OfflineTranslateActivity directly with no alert dialog
        // showing.
        list = openList();
        rows = list.findViewById(R.id.rvOfflineDictonary);
        assertEquals(app.getColor(R.color.gray), ((ColorDrawable) Host.row(rows, 0).getBackground()).getColor());
        assertEquals(app.getColor(R.color.white), ((ColorDrawable) Host.row(rows, 1).getBackground()).getColor());
        Host.row(rows, 0).performClick();
        assertEquals(OfflineTranslateActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // DicClickValue is called directly with a file name the test server is not set up to
        // provide; the expected outcome is the failure toast and a row count still at 1, so a
        // failed download adds no database row.
        list.DicClickValue("Klingon", Constants.BASE_URL + "Klingon.sqlite");
        assertTrue(Host.await(() -> ShadowToast.getLatestToast() != null, 15000));
        assertEquals(app.getString(R.string.something_went_wrong_try_agains), Host.toast());
        assertEquals(1, new DatabaseHelper(app).numberOfRows());

        // a download that breaks off partway leaves no file to be taken for a dictionary
        ShadowToast.reset();
        // Host.serve is given a 1000-byte body and 2000, and its result is the base of the URL; a
        // toast must appear, and German.sqlite must not exist afterwards.
        list.DicClickValue("German", Host.serve(new byte[1000], 2000) + "German.sqlite");
        assertTrue(Host.await(() -> ShadowToast.getLatestToast() != null, 15000));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/DataBased/German.sqlite").exists());
    }

    /** Job 14: the Offline tile opens the chosen dictionary; search, details, copy and the list. */
    @Test
    public void offlineTranslateListsSearchesAndShowsDetails() throws Exception {
        // Downloading row 0 first puts French in the database, which the Offline tile then opens.
        download(openList(), 0);
        SelectionMenuActivity menu = Host.launch(new Intent(app, SelectionMenuActivity.class));
        menu.findViewById(R.id.rlOffline).performClick();
        OfflineTranslateActivity screen = Host.launch(Host.nextStarted(menu, 2000));
        RecyclerView pairs = screen.findViewById(R.id.rvOfflineTranslate);
        int all = pairs.getAdapter().getItemCount();
        // The full list must hold more than 20 pairs; this count is kept to check that clearing
        // the filter restores it.
        assertTrue(all > 20);

        ((EditText) screen.findViewById(R.id.edtSearch)).setText("fri");
        // Host.settle(200) is called before the filtered count is read; "fri" must narrow the list
        // to one pair whose tvToLanguage reads "friend".
        Host.settle(200);
        assertEquals(1, pairs.getAdapter().getItemCount());
        assertEquals("friend", Host.text(Host.row(pairs, 0), R.id.tvToLanguage));

        // Tapping the pair opens a details dialog titled "friend" whose rvDetails list holds three
        // entries; tapping entry 1 must copy "amie" to the clipboard.
        Host.row(pairs, 0).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("friend", Host.text(details.getWindow().getDecorView(), R.id.tvDetailsTitle));
        RecyclerView parts = details.findViewById(R.id.rvDetails);
        Host.settle(200);
        assertEquals(3, parts.getAdapter().getItemCount());
        Host.row(parts, 1).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("amie", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((EditText) screen.findViewById(R.id.edtSearch)).setText("");
        // Clearing the search must bring back every pair, with no settle between the edit and the
        // count.
        assertEquals(all, pairs.getAdapter().getItemCount());

        // ivDictionary leads back to the list, where French is still marked as downloaded by a
        // gray row 0.
        screen.findViewById(R.id.ivDictionary).performClick();
        OfflineDictionaryActivity list = Host.launch(shadowOf(screen).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.rvOfflineDictonary);
        assertTrue(Host.await(() -> rows.getAdapter() != null, 15000));
        assertEquals(app.getColor(R.color.gray), ((ColorDrawable) Host.row(rows, 0).getBackground()).getColor());
    }

    /**
     * Launches the dictionary list and fails the test unless its RecyclerView gets an adapter
     * within the 15000 limit passed to Host.await.
     */
    private OfflineDictionaryActivity openList() throws Exception {
        OfflineDictionaryActivity list = Host.launch(new Intent(app, OfflineDictionaryActivity.class));
        RecyclerView rows = list.findViewById(R.id.rvOfflineDictonary);
        assertTrue(Host.await(() -> rows.getAdapter() != null, 15000));
        return list;
    }

    /**
     * Taps the row at position, waits for an alert whose message equals the R.string.suc text,
     * presses its positive button, and returns the intent the list then starts.
     */
    private Intent download(OfflineDictionaryActivity list, int position) {
        Host.row(list.findViewById(R.id.rvOfflineDictonary), position).performClick();
        assertTrue(Host.await(() -> Host.message(ShadowAlertDialog.getLatestAlertDialog()).equals(app.getString(R.string.suc)), 15000));
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return Host.nextStarted(list, 2000);
    }
}
